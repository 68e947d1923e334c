/*
 * View contract for MainActivity. Under OneExecutionStateStrategy, any command declared here runs
 * once and is not replayed on reattach.
 */
package com.galraro.advise.main.presentation.activity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface MainActivityView : MvpView
