/*
 * OneExecutionStateStrategy covers every method: a command sent while no view is attached waits
 * for one, runs once, and is then dropped, never replayed.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Lesson
import com.galraro.advise.entity.Update

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReCourseView : MvpView {

    fun showLessonData(dataList: List<Lesson>)

    fun openLessonDetailFrag(lesson: Lesson)

    fun getUpdate(update: Update)
}
