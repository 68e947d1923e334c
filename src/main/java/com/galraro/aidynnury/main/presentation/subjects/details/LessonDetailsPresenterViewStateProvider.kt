/*
 * Gives LessonDetailsPresenter a new `LessonsDetailsView$$State` on each call, which queues its
 * commands for attached views.
 */
package com.galraro.aidynnury.main.presentation.subjects.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LessonDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LessonsDetailsView$$State`()
}
