/*
 * Implements ReNewsView by turning each call into a queued command, applying it to every attached
 * view and then removing it under the one-execution strategy. When no view is attached, the early
 * return keeps the command queued until a view attaches.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.News

class `ReNewsView$$State` : MvpViewState<ReNewsView>(), ReNewsView {

    override fun showNewsData(news: List<News>) {
        val command = ShowNewsDataCommand(news)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showNewsData(news) }

        mViewCommands.afterApply(command)
    }

    inner class ShowNewsDataCommand(
        val news: List<News>
    ) : ViewCommand<ReNewsView>("showNewsData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReNewsView) {
            view.showNewsData(news)
        }
    }

    override fun openDetails(news: News) {
        val command = OpenDetailsCommand(news)
        mViewCommands.beforeApply(command)

        // Without this return, afterApply would drop the command before any view had run it.
        if (hasNotView()) return

        mViews.forEach { it.openDetails(news) }

        mViewCommands.afterApply(command)
    }

    inner class OpenDetailsCommand(
        val news: News
    ) : ViewCommand<ReNewsView>("openDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReNewsView) {
            view.openDetails(news)
        }
    }
}
