/*
 * Calls the presenter makes on the video details screen. With OneExecutionStateStrategy, each call
 * runs once and is held only while no view is attached.
 */
package com.galraro.advise.main.presentation.details.video

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Product

@StateStrategyType(OneExecutionStateStrategy::class)
interface VideoDetailsView : MvpView {

    fun showData(product: Product?)

    fun makeLink(link: String)

    fun hideButtonAndDesc()
}
