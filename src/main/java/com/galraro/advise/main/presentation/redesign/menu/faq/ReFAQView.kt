/*
 * showQuestionData, like any method added here, uses OneExecutionStateStrategy: it waits until a
 * view attaches, runs once, and is then dropped.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Question

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReFAQView : MvpView {

    fun showQuestionData(dataList: List<Question>)
}
