/*
 * Loads news for NewsView and turns a tapped item into an open-details command sent through
 * viewState.
 */
package com.galraro.advise.main.presentation.news

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.News
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class NewsPresenter(
    private val userInteractor: UserInteractor
) : BasePresenter<NewsView>() {

    fun getNews() {
        userInteractor.getNews()
            .subscribe({ viewState.showNewsData(it) }, {})
            .connect()
    }

    fun onNewsItemClicked(news: News) {
        // Items without an id are ignored, so no detail screen opens for them.
        news.id?.let { viewState.openDetails(it) }
    }
}
