/*
 * Gives MainActivityPresenter its view state, building a new MainActivityView$$State on every
 * getViewState call.
 */
package com.galraro.advise.main.presentation.activity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView> = `MainActivityView$$State`()
}
