/*
 * With OneExecutionStateStrategy, each call reaches an attached view once and is then dropped, so
 * it is not replayed on a later reattach.
 */
package com.galraro.advise.main.presentation.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Question

@StateStrategyType(OneExecutionStateStrategy::class)
interface SettingView : MvpView {

    fun showQuestionData(dataList: List<Question>?)

}
