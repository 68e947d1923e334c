/*
 * Declares the two commands a news-list presenter sends, show posts and open one post's details,
 * each executed once.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.News

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReNewsView : MvpView {

    fun showNewsData(news: List<News>)

    fun openDetails(news: News)
}
