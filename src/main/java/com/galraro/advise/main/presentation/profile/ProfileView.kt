/*
 * Declares the two commands the profile presenter sends to its view. Under the one-execution
 * strategy each command is delivered once and is not replayed when a view reattaches.
 */
package com.galraro.advise.main.presentation.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Category

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileView : MvpView {

    fun showCatData(dataList: List<Category>?)

    fun onCatClicked(id: Int)
}
