/*
 * Loads a course's lessons, opens lesson details and fetches the info for ReMainView's dialog.
 * Every request goes through connect, so onDestroy disposes it, and every error is ignored.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.CourseLessons
import com.galraro.advise.entity.Lesson
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class ReMainPresenter(private val userInteractor: UserInteractor) : BasePresenter<ReMainView>() {

    fun getLessonData(lesson: Lesson) {
        // A lesson without an id makes no request.
        lesson.id?.let { id ->
            connect(userInteractor.getCourseLessons(LocalStorage.getAccessToken(), id)
                .subscribe({ viewState.showLessonData(it) }, {}))
        }
    }

    fun onLessonItemClick(lesson: CourseLessons) {
        viewState.openLessonDetailFrag(lesson)
    }

    /**
     * Only an HTTP 200 response with a body opens the payment dialog.
     */
    fun getInfo() {
        connect(userInteractor.getInfo()
            .subscribe({
                // Only an exact 200 passes; another 2xx code such as 204 opens nothing.
                if (it.code() == 200) {
                    it.body()?.let { infoNet -> viewState.openDialog(infoNet) }
                }
            }, {}))
    }
}
