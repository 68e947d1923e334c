/*
 * Loads one news item by id through UserInteractor and hands it to the view state. A failed
 * request reaches an empty handler, so the view is left unchanged.
 */
package com.galraro.advise.main.presentation.details.news

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class NewsDetailsPresenter (private val userInteractor: UserInteractor) :
    BasePresenter<NewsDetailsView>() {
    fun getNewsById(id: Int) {
        userInteractor.getNewsById(id)
            .subscribe({ viewState.setData(it) }, {})
            .connect()
    }
}
