/*
 * Relays presenter calls to attached LessonsDetailsView screens and queues them as commands while
 * none is attached. Each method queues its command and returns early when no view is attached.
 * Otherwise it calls every view and marks the command executed, which removes it from the queue.
 */
package com.galraro.aidynnury.main.presentation.subjects.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.LessonItem

class `LessonsDetailsView$$State` : MvpViewState<LessonsDetailsView>(), LessonsDetailsView {
    override fun setLessonData(lesson: LessonItem) {
        val command = SetLessonDataCommand(lesson)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setLessonData(lesson)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the LessonItem so setLessonData can be applied to a view that attaches after the call.
     */
    inner class SetLessonDataCommand (val lesson: LessonItem  ):ViewCommand<LessonsDetailsView>(
            "setLessonData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: LessonsDetailsView) {
            view.setLessonData(lesson)
        }
    }

    /**
     * Homework data takes the same path; a separate command type lets both calls wait in the queue
     * side by side.
     */
    override fun setLessonHomeWorkData(lesson: LessonItem) {
        val command = SetLessonHomeWorkDataCommand(lesson)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setLessonHomeWorkData(lesson)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetLessonHomeWorkDataCommand (val lesson: LessonItem  ):ViewCommand<LessonsDetailsView>(
            "setLessonHomeWorkData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: LessonsDetailsView) {
            view.setLessonHomeWorkData(lesson)
        }
    }

}
