/*
 * Gives ProfilePresenterRe a new `ProfileViewRe$$State` on each call, which queues its commands
 * for attached views.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenterRe$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileViewRe$$State`()
}
