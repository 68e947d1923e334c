/*
 * Declares the commands a Moxy presenter sends to this auth menu screen. The class-level
 * OneExecutionStateStrategy means each command is delivered once, to the attached views or to the
 * next view attached, and then dropped.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReAuthView : MvpView {

    fun showCatData(dataList: List<Category>)

    fun onCatClicked(id: Int)

    fun openProfileFrag()

    fun showMessInvalid(mess: String)

    fun editTextPayment(infoNet: InfoNet)
}
