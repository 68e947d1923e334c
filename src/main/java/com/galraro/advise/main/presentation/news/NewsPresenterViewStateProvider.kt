/*
 * Gives NewsPresenter its viewState, a new NewsView$$State per call, which queues each command and
 * forwards it to attached views.
 */
package com.galraro.advise.main.presentation.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsView$$State`()
    }
}
