/*
 * MoxyReflector finds this provider by its HomePresenter$$ViewStateProvider name; each call
 * returns a new HomeView$$State.
 */
package com.galraro.advise.main.presentation.home

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HomeView$$State`()
    }
}
