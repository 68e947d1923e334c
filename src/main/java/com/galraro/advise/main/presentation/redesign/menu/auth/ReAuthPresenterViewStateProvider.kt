/*
 * Gives Moxy a new `ReAuthView$$State` each time it asks for this presenter's view state.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReAuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReAuthView$$State`();
    }
}
