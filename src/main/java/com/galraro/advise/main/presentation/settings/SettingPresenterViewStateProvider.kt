/*
 * Supplies Moxy with the SettingView$$State instance that SettingPresenter uses as its viewState.
 */
package com.galraro.advise.main.presentation.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SettingView$$State`()
}
