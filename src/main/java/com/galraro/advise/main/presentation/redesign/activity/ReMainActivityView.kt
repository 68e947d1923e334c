/*
 * Declares the commands the presenter sends to the activity. The OneExecutionStateStrategy on the
 * interface applies each command once and does not replay it when a view attaches again.
 */
package com.galraro.advise.main.presentation.redesign.activity

import android.view.View
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.News

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ReMainActivityView: MvpView {

	fun showProgressBar(show: Boolean)
	fun showFullScreen(fullScreen: View)
	fun removeFullScreen()
	fun openNewsDetails(news: News)
}
