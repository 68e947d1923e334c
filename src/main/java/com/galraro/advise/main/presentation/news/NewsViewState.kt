/*
 * Implements NewsView for NewsPresenter's viewState. Each method wraps its argument in a command
 * and queues it. If a view is attached, it forwards the call to every such view and then removes
 * the command. Otherwise it keeps the command so apply replays it on the next view to attach.
 */
package com.galraro.advise.main.presentation.news

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.News

class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {

    inner class ShowNewsDataCommand(val news: List<News>) :
        ViewCommand<NewsView>("showNewsData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showNewsData(news)
        }
    }

    override fun showNewsData(news: List<News>) {
        val command = ShowNewsDataCommand(news)
        // Queuing must precede the view check so a news list sent while detached is not lost.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command queued for the next attached view.
        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.showNewsData(news)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenDetailsCommand(val id: Int) :
        ViewCommand<NewsView>("openDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.openDetails(id)
        }
    }

    override fun openDetails(id: Int) {
        val command = OpenDetailsCommand(id)
        // A tap handled while detached stays queued and opens the details once a view attaches.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.openDetails(id)
        }
        mViewCommands.afterApply(command)
    }

}
