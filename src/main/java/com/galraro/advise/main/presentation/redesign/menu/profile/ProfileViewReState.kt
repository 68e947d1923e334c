/*
 * Implements ProfileViewRe by queuing each call, showCatData with a category list and setInfoNet
 * with an InfoNet, as a command. The command runs on every attached view and is then dropped.
 * Commands sent while no view is attached stay queued, run once when a view attaches, and are then
 * dropped.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet

class `ProfileViewRe$$State` : MvpViewState<ProfileViewRe>(), ProfileViewRe {

    override fun showCatData(dataList: List<Category>) {
        val command = ShowCatDataCommand(dataList)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showCatData(dataList) }

        mViewCommands.afterApply(command)
    }

    inner class ShowCatDataCommand(
        val dataList: List<Category>
    ) : ViewCommand<ProfileViewRe>("showCatData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileViewRe) {
            view.showCatData(dataList)
        }
    }

    override fun setInfoNet(infonet: InfoNet) {
        val command = SetInfoNetCommand(infonet)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what keeps the command queued.
        if (hasNotView()) return

        mViews.forEach { it.setInfoNet(infonet) }

        mViewCommands.afterApply(command)
    }

    inner class SetInfoNetCommand(
        val infonet: InfoNet
    ) : ViewCommand<ProfileViewRe>("setInfoNet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileViewRe) {
            view.setInfoNet(infonet)
        }
    }
}
