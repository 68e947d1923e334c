/*
 * Proxies ProfileView calls. Each call wraps its arguments in a command, lets the queue's strategy
 * record it, forwards it to every attached view, then lets the strategy finish. Under the
 * one-execution strategy, a command sent while no view is attached stays queued and runs once when
 * a view attaches.
 */
package com.galraro.advise.main.presentation.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Category

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
  override fun showCatData(dataList: List<Category>?) {
    val viewCommand: ViewCommand<ProfileView> = ShowCatDataCommand(dataList)
    mViewCommands.beforeApply(viewCommand)
    // Returning here skips afterApply, so the command stays queued for the next view.
    if (hasNotView()) {
        return
    }
    for (view in mViews) {
      view.showCatData(dataList)
    }
    mViewCommands.afterApply(viewCommand)
  }

  override fun onCatClicked(id: Int) {
    val viewCommand: ViewCommand<ProfileView> = OnCatClickedCommand(id)
    mViewCommands.beforeApply(viewCommand)
    if (hasNotView()) {
        return
    }
    for (view in mViews) {
      view.onCatClicked(id)
    }
    mViewCommands.afterApply(viewCommand)
  }

  /**
   * The command objects hold the arguments so the call can be replayed on a view that attaches
   * later.
   */
  inner class ShowCatDataCommand(
    val dataList: List<Category>?
  ) : ViewCommand<ProfileView>("showCatData", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ProfileView) {
      view.showCatData(dataList)
    }
  }

  inner class OnCatClickedCommand(
    val id: Int
  ) : ViewCommand<ProfileView>("onCatClicked", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ProfileView) {
      view.onCatClicked(id)
    }
  }
}
