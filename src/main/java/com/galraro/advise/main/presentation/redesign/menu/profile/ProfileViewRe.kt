/*
 * Declares the commands the profile presenter sends to its fragment; under
 * OneExecutionStateStrategy each command runs once and is not replayed when the view reattaches.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileViewRe: MvpView {
    fun showCatData(dataList: List<Category>)
    fun setInfoNet(infonet: InfoNet)
}
