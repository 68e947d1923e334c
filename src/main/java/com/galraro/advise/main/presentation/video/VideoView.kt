/*
 * Declares the calls a presenter can make on the video screen: showing video and category lists,
 * opening an item, switching display variants, showing a category dialog and setting category
 * data.
 */
package com.galraro.advise.main.presentation.video

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.CategoryData
import com.galraro.advise.entity.Product

/**
 * With OneExecutionStateStrategy on the whole interface, each call reaches an attached view once
 * and is not replayed after it has run.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface VideoView :MvpView {
    fun showVideoData(dataList: List<Product>, category: String)
    fun showCatData(dataList: List<Category>)
    fun openVideoData(videoId: Int)
    fun openCatData(catId: Int)
    fun emptyVideoData()
    fun changeVariantOfVideos()
    fun openDialog(category: Category)
    fun changeVariant()
    fun setCatData(data: List<CategoryData>)
}
