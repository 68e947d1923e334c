/*
 * The one call the presenter makes on the fragment. Under OneExecutionStateStrategy, Moxy delivers
 * each setData once and does not replay it to a reattached view.
 */
package com.galraro.advise.main.presentation.details.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.NewsDetails

@StateStrategyType(OneExecutionStateStrategy::class)
interface NewsDetailsView : MvpView {
    fun setData(newsDetails: NewsDetails)
}
