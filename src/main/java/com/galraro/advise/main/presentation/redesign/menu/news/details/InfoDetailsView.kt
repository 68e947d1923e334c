/*
 * Declares the single command a news detail view takes, setData with the post, executed once and
 * not replayed.
 */
package com.galraro.advise.main.presentation.redesign.menu.news.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.News

@StateStrategyType(OneExecutionStateStrategy::class)
interface InfoDetailsView : MvpView {

    fun setData(news: News)
}
