/*
 * Declares the three commands a presenter sends to this view: show a lesson list, open one
 * lesson's detail and open a dialog for an InfoNet. OneExecutionStateStrategy on the interface
 * applies to all three, so each one runs once.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.CourseLessons
import com.galraro.advise.entity.InfoNet

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReMainView : MvpView {

    fun showLessonData(dataList: List<CourseLessons>)

    fun openLessonDetailFrag(lesson: CourseLessons)

    fun openDialog(infoNet: InfoNet)
}
