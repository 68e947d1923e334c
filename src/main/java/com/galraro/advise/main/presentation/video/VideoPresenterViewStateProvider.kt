/*
 * Supplies VideoPresenter's view state: each call creates a new `VideoView$$State`, the object
 * that the presenter's viewState calls go through.
 */
package com.galraro.advise.main.presentation.video

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideoPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideoView$$State`()
    }

}
