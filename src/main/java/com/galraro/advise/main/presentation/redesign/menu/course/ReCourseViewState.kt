/*
 * The presenter calls this state in place of a real ReCourseView. Each method wraps its arguments
 * in a command and lets the command queue's beforeApply record it. With no view attached it
 * returns early, so the queued command is applied when a view attaches. Otherwise it calls every
 * attached view, then lets afterApply drop the command. Each command's apply repeats the call with
 * the saved arguments, for a view that attaches later.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Lesson
import com.galraro.advise.entity.Update

class `ReCourseView$$State` : MvpViewState<ReCourseView>(), ReCourseView {

    override fun showLessonData(dataList: List<Lesson>) {
        val command = ShowLessonDataCommand(dataList)
        // Queuing must come before the view check, or a call made with no view attached would be
        // lost.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // mViews may hold several views; each receives the same list instance.
        mViews.forEach { it.showLessonData(dataList) }

        mViewCommands.afterApply(command)
    }

    inner class ShowLessonDataCommand(
        val dataList: List<Lesson>
    ) : ViewCommand<ReCourseView>("showLessonData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReCourseView) {
            view.showLessonData(dataList)
        }
    }

    override fun openLessonDetailFrag(lesson: Lesson) {
        val command = OpenLessonDetailFragCommand(lesson)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view opens the same Lesson object.
        mViews.forEach { it.openLessonDetailFrag(lesson) }

        mViewCommands.afterApply(command)
    }

    inner class OpenLessonDetailFragCommand(
        val lesson: Lesson
    ) : ViewCommand<ReCourseView>("openLessonDetailFrag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReCourseView) {
            view.openLessonDetailFrag(lesson)
        }
    }

    override fun getUpdate(update: Update) {
        val command = GetUpdateCommand(update)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // The same Update reaches every attached view.
        mViews.forEach { it.getUpdate(update) }

        mViewCommands.afterApply(command)
    }

    inner class GetUpdateCommand(
        val update: Update
    ) : ViewCommand<ReCourseView>("getUpdate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReCourseView) {
            view.getUpdate(update)
        }
    }
}
