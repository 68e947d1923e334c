/*
 * Gives Moxy a new AuthView$$State each time it needs a view state for AuthPresenter.
 */
package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `AuthView$$State`()
  }
}
