/*
 * Stands between the presenter and the attached views. setData wraps the item in a command, queues
 * it, calls each attached view and then lets the strategy drop it.
 */
package com.galraro.advise.main.presentation.details.news

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.NewsDetails

class `NewsDetailsView$$State` : MvpViewState<NewsDetailsView>(), NewsDetailsView {
    override fun setData(newsDetails: NewsDetails) {
        val command = SetDataCommand(newsDetails)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued, and SetDataCommand.apply replays it
        // when a view attaches.
        if (hasNotView()) return
        for (view in mViews) view.setData(newsDetails)
        mViewCommands.afterApply(command)
    }

    inner class SetDataCommand(val newsDetails: NewsDetails) :
        ViewCommand<NewsDetailsView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailsView) = view.setData(newsDetails)
    }
}
