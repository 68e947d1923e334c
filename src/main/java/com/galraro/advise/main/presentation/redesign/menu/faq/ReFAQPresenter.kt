/*
 * Loads the questions when the first view attaches and keeps the last list in questionList, so a
 * click can toggle one question and resend that same list. Request errors are dropped, and the
 * list stays as it was.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Question
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class ReFAQPresenter(private val userInteractor: UserInteractor) : BasePresenter<ReFAQView>() {

    /**
     * Holds the same Question objects the adapter shows and hands back on click.
     */
    private var questionList = listOf<Question>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getQuestion()
    }

    fun getQuestion() {
        connect(userInteractor.getQuestions()
            .subscribe({
                questionList = it
                viewState.showQuestionData(questionList)
            }, {}))
    }

    /**
     * Null clicks are ignored; the flag is flipped in place, then the list is sent again to
     * redraw.
     */
    fun onQuestionItemClicked(question: Question?) {
        question?.let {
            it.isSelected = !it.isSelected
            viewState.showQuestionData(questionList)
        }
    }
}
