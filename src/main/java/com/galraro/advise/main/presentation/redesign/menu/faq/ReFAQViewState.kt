/*
 * Stands in for ReFAQView on the presenter side. showQuestionData queues a command and stops there
 * while no view is attached, so the queued command runs on attach. Otherwise it calls every
 * attached view before afterApply drops the command.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Question

class `ReFAQView$$State` : MvpViewState<ReFAQView>(), ReFAQView {

    override fun showQuestionData(dataList: List<Question>) {
        val command = ShowQuestionDataCommand(dataList)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showQuestionData(dataList) }

        mViewCommands.afterApply(command)
    }

    inner class ShowQuestionDataCommand(
        val dataList: List<Question>
    ) : ViewCommand<ReFAQView>("showQuestionData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReFAQView) {
            view.showQuestionData(dataList)
        }
    }
}
