/*
 * Contract the presenter drives through its viewState. OneExecutionStateStrategy on the interface
 * applies to both methods, so each command reaches a view once and is not replayed afterwards.
 */
package com.galraro.advise.main.presentation.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Pikir

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FeedbackView: MvpView {
    fun setData(pikirler: List<Pikir>)
    fun openPhotoGallery(pikir: Pikir)
}
