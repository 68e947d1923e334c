/*
 * Stands between the presenter and the activity. Each of the four view methods wraps its arguments
 * in a command object, lets the command queue record it, and forwards the call to every attached
 * view. The inner command classes keep the arguments so the queue can apply a call later through
 * apply.
 */
package com.galraro.advise.main.presentation.redesign.activity

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.News

class `ReMainActivityView$$State` : MvpViewState<ReMainActivityView>(),
	ReMainActivityView {
	override fun showProgressBar(show: Boolean) {
		val command = ShowProgressBarCommand(show)
		// beforeApply comes before the view check. A call made while no view is attached therefore
		// stays queued and reaches the view once it attaches.
		this.mViewCommands.beforeApply(command)

		if (hasNotView()) return

		this.mViews.forEach { it.showProgressBar(show) }

		// afterApply lets the one-execution strategy drop the command now that every attached view
		// has run it.
		this.mViewCommands.afterApply(command)
	}

	inner class ShowProgressBarCommand(val show: Boolean) :
		ViewCommand<ReMainActivityView>(
			"showProgressBar",
			OneExecutionStateStrategy::class.java
		) {
		/**
		 * Replays the stored argument. The queue calls this for commands it held while no view was
		 * attached.
		 */
		override fun apply(view: ReMainActivityView) = view.showProgressBar(this.show)
	}

	override fun showFullScreen(fullScreen: View) {
		val command = ShowFullScreenCommand(fullScreen)
		this.mViewCommands.beforeApply(command)

		if (hasNotView()) return

		this.mViews.forEach { it.showFullScreen(fullScreen) }

		this.mViewCommands.afterApply(command)
	}

	inner class ShowFullScreenCommand(val fullScreen: View) :
		ViewCommand<ReMainActivityView>(
			"showFullScreen",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: ReMainActivityView) = view.showFullScreen(this.fullScreen)
	}


	override fun removeFullScreen() {
		val command = RemoveFullScreenCommand()
		this.mViewCommands.beforeApply(command)

		if (hasNotView()) return

		this.mViews.forEach { it.removeFullScreen() }

		this.mViewCommands.afterApply(command)
	}

	inner class RemoveFullScreenCommand :
		ViewCommand<ReMainActivityView>(
			"removeFullScreen",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: ReMainActivityView) = view.removeFullScreen()
	}



	override fun openNewsDetails(news: News) {
		val command = OpenNewsDetailsCommand(news)
		this.mViewCommands.beforeApply(command)

		if (hasNotView()) return

		this.mViews.forEach { it.openNewsDetails(news) }

		this.mViewCommands.afterApply(command)
	}

	inner class OpenNewsDetailsCommand(val news: News) :
		ViewCommand<ReMainActivityView>(
			"openNewsDetails",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: ReMainActivityView) = view.openNewsDetails(this.news)
	}

}
