/*
 * Gives ReMainPresenter a new `ReMainView$$State` on each call, which queues view commands and
 * forwards them to attached views.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReMainView$$State`()
}
