/*
 * Acts as SettingView for the presenter's viewState. Each showQuestionData call becomes a
 * ShowQuestionDataCommand that is recorded in mViewCommands and forwarded to every attached view.
 * beforeApply runs first, so the command is held even when no view is attached. afterApply runs
 * only after delivery, which lets the strategy drop it.
 */
package com.galraro.advise.main.presentation.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Question

class `SettingView$$State` : MvpViewState<SettingView>(), SettingView {
    override fun showQuestionData(list: List<Question>?) {
        val command: ViewCommand<SettingView> = ShowQuestionDataCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            for (view in mViews) {
                view.showQuestionData(list)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class ShowQuestionDataCommand(val dataList: List<Question>?) :
        ViewCommand<SettingView>(
            "showQuestionData",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * This is how a held command hands its list to a view that attaches later.
         */
        override fun apply(view: SettingView) {
            view.showQuestionData(dataList)
        }
    }
}
