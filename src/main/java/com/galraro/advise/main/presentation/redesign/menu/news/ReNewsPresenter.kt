/*
 * Loads the first page of news posts for the stored access token and turns a tapped post into an
 * open-details command. Both results go out through the view state.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.News
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.global.service.ApiModelHelper
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class ReNewsPresenter(private val userInteractor: UserInteractor) : BasePresenter<ReNewsView>() {

    /**
     * Only the first page of posts is shown, and only from an HTTP 200 response with a body.
     */
    fun getPosts() {
        connect(userInteractor.getPosts(LocalStorage.getAccessToken(), 1)
            .subscribe({
                // A non-200 answer and any error, whose handler is empty, leave the shown list as
                // it was.
                if (it.code() == 200) {
                    it.body()?.let { body -> viewState.showNewsData(ApiModelHelper.getArray(body, News::class.java)) }
                }
            }, {}))
    }

    /**
     * Routing through viewState lets the open command wait while no view is attached.
     */
    fun onNewsItemClicked(news: News) {
        viewState.openDetails(news)
    }
}
