/*
 * Declares the three calls AuthPresenter makes on the sign-in screen.
 */
package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Info

/**
 * With OneExecutionStateStrategy, a command is delivered once and is not replayed when a view
 * attaches again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface AuthView : MvpView {

    fun openHomeFragment(email: String)

    fun showMess(mess: String)
    fun setInfo(info: Info)
}
