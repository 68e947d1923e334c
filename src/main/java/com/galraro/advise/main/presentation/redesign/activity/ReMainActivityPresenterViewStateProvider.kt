/*
 * Gives Moxy a new ReMainActivityView$$State each time a view state is requested for the
 * presenter.
 */
package com.galraro.advise.main.presentation.redesign.activity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReMainActivityPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReMainActivityView$$State`()
}
