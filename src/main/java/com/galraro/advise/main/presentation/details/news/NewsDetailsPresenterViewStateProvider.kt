/*
 * Gives Moxy a new NewsDetailsView$$State object to serve as the presenter's viewState, which
 * queues setData calls for the fragment.
 */
package com.galraro.advise.main.presentation.details.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `NewsDetailsView$$State`()
}
