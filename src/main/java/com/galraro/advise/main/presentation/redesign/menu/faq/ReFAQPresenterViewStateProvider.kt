/*
 * Found by MoxyReflector through the ReFAQPresenter$$ViewStateProvider name; each call returns a
 * new ReFAQView$$State.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReFAQPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReFAQView$$State`()
}
