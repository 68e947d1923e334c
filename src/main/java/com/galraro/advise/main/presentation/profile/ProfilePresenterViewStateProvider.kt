/*
 * Gives Moxy the view-state proxy that stands between ProfilePresenter and its attached views.
 */
package com.galraro.advise.main.presentation.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `ProfileView$$State`()
  }
}
