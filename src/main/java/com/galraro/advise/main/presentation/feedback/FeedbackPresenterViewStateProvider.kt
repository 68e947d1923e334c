/*
 * Gives Moxy the view-state object for FeedbackPresenter: each call returns a new
 * `FeedbackView$$State`.
 */
package com.galraro.advise.main.presentation.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `FeedbackView$$State`()
}
