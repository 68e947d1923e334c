/*
 * Implements InfoDetailsView. setData becomes a SetDataCommand that runs on every attached view
 * and is then dropped. With no view attached, it stays queued and runs once a view attaches.
 */
package com.galraro.advise.main.presentation.redesign.menu.news.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.News

class `InfoDetailsView$$State` : MvpViewState<InfoDetailsView>(), InfoDetailsView {

    override fun setData(news: News) {
        val command = SetDataCommand(news)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setData(news) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the post for that later run.
     */
    inner class SetDataCommand(
        val news: News
    ) : ViewCommand<InfoDetailsView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InfoDetailsView) {
            view.setData(news)
        }
    }
}
