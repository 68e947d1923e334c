package com.galraro.aidynnury.main.presentation.subjects.details

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class LessonDetailsPresenter(private val userInteractor: UserInteractor) : BasePresenter<LessonsDetailsView>() {

    /**
     * The one item fills both the lesson part and the homework part of the view.
     */
    fun getLessonItem(id: Int) {
        connect(userInteractor.getLessonItem(LocalStorage.getAccessToken(), id)
            .subscribe({
                viewState.setLessonData(it)
                viewState.setLessonHomeWorkData(it)
            }, {}))
    }
}
