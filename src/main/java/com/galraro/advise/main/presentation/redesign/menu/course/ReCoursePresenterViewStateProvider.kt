/*
 * Found by MoxyReflector through the ReCoursePresenter$$ViewStateProvider name; each call returns
 * a new ReCourseView$$State.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReCoursePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReCourseView$$State`()
}
