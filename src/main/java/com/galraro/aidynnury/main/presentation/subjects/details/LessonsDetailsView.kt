/*
 * Declares the two calls a presenter makes to fill a lesson details screen, one for the lesson and
 * one for its homework, each delivered once.
 */
package com.galraro.aidynnury.main.presentation.subjects.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.LessonItem

@StateStrategyType(OneExecutionStateStrategy::class)
interface LessonsDetailsView :MvpView {
    fun setLessonData(lesson: LessonItem)
    fun setLessonHomeWorkData(lesson: LessonItem)
}
