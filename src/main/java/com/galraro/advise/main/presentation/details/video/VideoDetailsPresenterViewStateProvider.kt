/*
 * Supplies the presenter's viewState as a new VideoDetailsView$$State, so every view call goes
 * through its command queue.
 */
package com.galraro.advise.main.presentation.details.video

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideoDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideoDetailsView$$State`()
    }
}
