/*
 * Stands between the presenter and the attached views. Each method wraps its call in a command,
 * hands it to mViewCommands before applying it, calls every attached view directly, then hands it
 * back afterwards. All three commands use OneExecutionStateStrategy, so a command stays queued
 * only until it has been applied, and one issued with no view attached waits to be replayed
 * through apply.
 */
package com.galraro.advise.main.presentation.details.video

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Product

class `VideoDetailsView$$State` : MvpViewState<VideoDetailsView>(),
    VideoDetailsView {
    inner class ShowDataCommand(@JvmField val product: Product?) :
        ViewCommand<VideoDetailsView>("showData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoDetailsView) {
            view.showData(product)
        }
    }

    override fun showData(product: Product?) {
        val command = ShowDataCommand(product)
        mViewCommands.beforeApply(command)

        // With no view attached, the command stays queued from beforeApply. For example, a
        // showData issued while the fragment is detached reaches it after it reattaches.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showData(product)
        }
        // Lets the strategy drop the command now that the views have received it, so a reattached
        // view doesn't get it again.
        mViewCommands.afterApply(command)
    }

    inner class MakeLinkCommand(@JvmField val link: String) :
        ViewCommand<VideoDetailsView>("makeLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoDetailsView) {
            view.makeLink(link)
        }
    }

    override fun makeLink(link: String) {
        val command = MakeLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.makeLink(link)
        }
        mViewCommands.afterApply(command)
    }

    inner class HideButtonAndDescCommand :
        ViewCommand<VideoDetailsView>("hideButtonAndDesc", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoDetailsView) {
            view.hideButtonAndDesc()
        }
    }

    override fun hideButtonAndDesc() {
        val command = HideButtonAndDescCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideButtonAndDesc()
        }
        mViewCommands.afterApply(command)
    }
}
