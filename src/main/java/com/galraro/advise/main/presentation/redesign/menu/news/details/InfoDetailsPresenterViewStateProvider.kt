/*
 * Gives InfoDetailsPresenter a new `InfoDetailsView$$State` on each call, which queues the setData
 * command for attached views.
 */
package com.galraro.advise.main.presentation.redesign.menu.news.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InfoDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InfoDetailsView$$State`()
}
