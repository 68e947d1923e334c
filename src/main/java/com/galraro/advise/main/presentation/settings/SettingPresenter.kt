/*
 * Loads the questions once, when the first view attaches, and pushes them to the view. Toggling an
 * item's selection re-sends the list. questionList is cleared and refilled on each load, and both
 * calls hand the view that same instance.
 */
package com.galraro.advise.main.presentation.settings

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Question
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class SettingPresenter(private val userInteractor: UserInteractor) : BasePresenter<SettingView>() {
    val TAG = "SettingPresenter"
    private var questionList = arrayListOf<Question>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getQuestion()
    }

    fun getQuestion() {
        userInteractor.getQuestions()
            .subscribe({
                questionList.clear()
                questionList.addAll(it)
                viewState.showQuestionData(questionList)
            }, {})
            .connect()
    }

    fun onQuestionItemClicked(question: Question?) {
        question?.let {
            // The toggle changes the Question in place, so the re-sent list shows the change only
            // if the clicked item is one of questionList's elements.
            it.isSelected = !it.isSelected
            viewState.showQuestionData(questionList)
        }

    }


}
