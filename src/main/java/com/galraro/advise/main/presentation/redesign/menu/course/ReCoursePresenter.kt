/*
 * Fetches course lists and the update record for ReCourseView and forwards lesson clicks to it.
 * Subscriptions go through connect, so onDestroy disposes pending requests and no result reaches a
 * destroyed view. Errors are swallowed, and the view stays as it was.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Lesson
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class ReCoursePresenter(private val userInteractor: UserInteractor) : BasePresenter<ReCourseView>() {

    /**
     * Type 1 lists all courses of the tab variant, type -1 the user's own courses.
     */
    fun getLessonData(type: Int, variant: Int) {
        // The token is read each time the method runs, so a token stored after an earlier call is
        // used on the next one.
        connect(userInteractor.getLessons(LocalStorage.getAccessToken(), type, variant)
            .subscribe({ viewState.showLessonData(it) }, {}))
    }

    fun onLessonClick(lesson: Lesson) {
        viewState.openLessonDetailFrag(lesson)
    }

    fun getUpdatePresenter() {
        connect(userInteractor.getUpdate()
            .subscribe({ viewState.getUpdate(it) }, {}))
    }
}
