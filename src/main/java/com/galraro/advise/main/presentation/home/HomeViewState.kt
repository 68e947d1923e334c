/*
 * Implements HomeView on the presenter side, so the presenter never calls the screen directly.
 * Each of the seven methods follows the same steps: it wraps its arguments in a command, queues it
 * through mViewCommands, forwards the call to every attached view, and then lets the strategy
 * remove it. A call made while no view is attached stays queued. When a view attaches, the queued
 * command is replayed through its apply method.
 */
package com.galraro.advise.main.presentation.home

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.Update

class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    /**
     * Holds the list so the call can be replayed through apply on a view that attaches after the
     * command was queued.
     */
    inner class ShowCategoryDataCommand(val dataList: List<Category>) :
        ViewCommand<HomeView>("showCategoryData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.showCategoryData(dataList)
        }
    }

    override fun showCategoryData(dataList: List<Category>) {
        val command = ShowCategoryDataCommand(dataList)
        // OneExecutionStateStrategy adds the command to the queue here. This has to happen before
        // the view check, or a call made while detached would be lost.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the command stays queued
        // and is delivered once a view attaches.
        if (hasNotView()) {
            return
        }
        // Calls each view directly rather than through command.apply, which has the same effect.
        mViews.forEach {
            it.showCategoryData(dataList)
        }
        // For OneExecutionStateStrategy, afterApply removes the command, so a view attached later
        // does not receive it a second time.
        mViewCommands.afterApply(command)
    }

    inner class OpenCategoryDataCommand(val id: Int) :
        ViewCommand<HomeView>("openCategoryData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.openCategoryData(id)
        }
    }

    /**
     * Same queue, check, deliver and remove sequence as showCategoryData, carrying the category id
     * to open.
     */
    override fun openCategoryData(id: Int) {
        val command = OpenCategoryDataCommand(id)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.openCategoryData(id)
        }
        mViewCommands.afterApply(command)
    }

    inner class GetNameUserCommand(val name: String) :
        ViewCommand<HomeView>("getNameUser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.getNameUser(name)
        }
    }

    override fun getNameUser(name: String) {
        val command = GetNameUserCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.getNameUser(name)
        }
        mViewCommands.afterApply(command)
    }

    inner class GetUpdateCommand(val update: Update) :
        ViewCommand<HomeView>("getUpdate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.getUpdate(update)
        }
    }

    override fun getUpdate(update: Update) {
        val command = GetUpdateCommand(update)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.getUpdate(update)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but each call while detached still queues its own command, so each one
     * is replayed.
     */
    inner class OpenFragmentFAQCommand() :
        ViewCommand<HomeView>("openFragmentFAQ", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.openFragmentFAQ()
        }
    }

    override fun openFragmentFAQ() {
        val command = OpenFragmentFAQCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.openFragmentFAQ()
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenFragmentVideoCommand(val variant: Int) :
        ViewCommand<HomeView>("openFragmentVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.openFragmentVideo(variant)
        }
    }

    /**
     * The variant value is passed through unchanged; how it is interpreted is up to the view.
     */
    override fun openFragmentVideo(variant: Int) {
        val command = OpenFragmentVideoCommand(variant)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.openFragmentVideo(variant)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetConsultationCommand(val consult: String) :
        ViewCommand<HomeView>("setConsultation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            view.setConsultation(consult)
        }
    }

    override fun setConsultation(consult: String) {
        val command = SetConsultationCommand(consult)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.setConsultation(consult)
        }
        mViewCommands.afterApply(command)
    }

}
