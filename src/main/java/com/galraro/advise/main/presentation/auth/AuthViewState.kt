/*
 * Stands between AuthPresenter and the attached AuthView instances. Each method wraps its call in
 * a ViewCommand, records it in the command queue, forwards it to every attached view and then
 * marks it applied. All three commands use OneExecutionStateStrategy. A call made while no view is
 * attached is therefore kept until a view attaches, and it is dropped after running once.
 */
package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Info

class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {
  override fun openHomeFragment(email: String) {
    val command: ViewCommand<AuthView> = OpenHomeFragmentCommand(email)
    mViewCommands.beforeApply(command)
    // Returning before afterApply leaves the command queued, so it runs when a view next attaches.
    if (hasNotView()) return
    for (view in mViews) {
      view.openHomeFragment(email)
    }
    mViewCommands.afterApply(command)
  }

  override fun showMess(mess: String) {
    val command: ViewCommand<AuthView> = ShowMessCommand(mess)
    mViewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in mViews) {
      view.showMess(mess)
    }
    mViewCommands.afterApply(command)
  }

  override fun setInfo(info: Info) {
    val command: ViewCommand<AuthView> = SetInfoCommand(info)
    mViewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in mViews) {
      view.setInfo(info)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Keeps the email so that apply can repeat the call later on a view that attaches.
   */
  inner class OpenHomeFragmentCommand(val email: String) :
      ViewCommand<AuthView>(
      "openHomeFragment", 
      OneExecutionStateStrategy::class.java
      ) {
    override fun apply(mvpView: AuthView) {
      mvpView.openHomeFragment(email)
    }
  }

  inner class ShowMessCommand(val mess: String) :
      ViewCommand<AuthView>(
      "showMess", 
      OneExecutionStateStrategy::class.java
      ) {
    override fun apply(mvpView: AuthView) {
      mvpView.showMess(mess)
    }
  }

  /**
   * Holds the Info object so the contact text can be delivered to a view that attaches later.
   */
  inner class SetInfoCommand(val info: Info) :
      ViewCommand<AuthView>(
      "setInfo", 
      OneExecutionStateStrategy::class.java
      ) {
    override fun apply(mvpView: AuthView) {
      mvpView.setInfo(info)
    }
  }
}
