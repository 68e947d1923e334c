/*
 * Gives ReNewsPresenter a new `ReNewsView$$State` on each call, which queues its commands for
 * attached views.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReNewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReNewsView$$State`()
}
