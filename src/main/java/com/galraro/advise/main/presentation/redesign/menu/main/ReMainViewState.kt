/*
 * Implements ReMainView by turning each call into a command and handing it to every attached view.
 * Each method builds its command and registers it with beforeApply. It then returns early if no
 * view is attached. Otherwise it calls each view and then afterApply, which under the
 * one-execution strategy removes the command so it is not replayed when a view attaches later.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.CourseLessons
import com.galraro.advise.entity.InfoNet

class `ReMainView$$State` : MvpViewState<ReMainView>(), ReMainView {

    override fun showLessonData(dataList: List<CourseLessons>) {
        val command = ShowLessonDataCommand(dataList)
        mViewCommands.beforeApply(command)

        // With no view attached, the early return skips afterApply, so the command stays queued
        // and runs once when a view attaches.
        if (hasNotView()) return

        mViews.forEach { it.showLessonData(dataList) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list so that a queued call can still be applied to a view that attaches after the
     * call was made.
     */
    inner class ShowLessonDataCommand(
        val dataList: List<CourseLessons>
    ) : ViewCommand<ReMainView>("showLessonData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReMainView) {
            view.showLessonData(dataList)
        }
    }

    override fun openLessonDetailFrag(lesson: CourseLessons) {
        val command = OpenLessonDetailFragCommand(lesson)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openLessonDetailFrag(lesson) }

        mViewCommands.afterApply(command)
    }

    inner class OpenLessonDetailFragCommand(
        val lesson: CourseLessons
    ) : ViewCommand<ReMainView>("openLessonDetailFrag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReMainView) {
            view.openLessonDetailFrag(lesson)
        }
    }

    override fun openDialog(infoNet: InfoNet) {
        val command = OpenDialogCommand(infoNet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openDialog(infoNet) }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the InfoNet so a dialog requested while no view was attached opens once a view
     * appears.
     */
    inner class OpenDialogCommand(
        val infoNet: InfoNet
    ) : ViewCommand<ReMainView>("openDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReMainView) {
            view.openDialog(infoNet)
        }
    }
}
