/*
 * Commands NewsPresenter sends to the news screen: show the news list and open one item's details
 * by id. Each is delivered once.
 */
package com.galraro.advise.main.presentation.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.News

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface NewsView : MvpView {

    fun showNewsData(news: List<News>)

    fun openDetails(id: Int)
}
