package com.galraro.advise.main.presentation.redesign.menu.news.details

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.News
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class InfoDetailsPresenter(private val userInteractor: UserInteractor) : BasePresenter<InfoDetailsView>() {

    /**
     * The post handed to the screen already holds every detail shown, so no call is made.
     */
    fun showNews(news: News) {
        viewState.setData(news)
    }
}
