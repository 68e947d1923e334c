/*
 * Sits between a presenter and the VideoView screens attached to it, turning each view call into a
 * command object kept in a shared queue. Every method follows the same order: build the command,
 * hand it to the queue, stop if no view is attached, otherwise call every attached view directly,
 * then tell the queue the command ran. Under OneExecutionStateStrategy, a command that arrives
 * while no view is attached stays queued and runs through its inner class's apply once a view
 * attaches. A command that has already run is dropped, so a recreated screen does not repeat it.
 */
package com.galraro.advise.main.presentation.video

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.CategoryData
import com.galraro.advise.entity.Product

/**
 * Implements VideoView itself so a presenter can call it like a real view; mViews and
 * mViewCommands come from MvpViewState.
 */
class `VideoView$$State` : MvpViewState<VideoView>(), VideoView {
    override fun showVideoData(dataList: List<Product>, category: String) {
        var command = ShowVideoDataCommand(dataList, category)
        // Queueing comes first so the command is kept even when the early return below skips
        // delivery.
        mViewCommands.beforeApply(command)
        // With no view attached, afterApply is never reached, so the command stays queued and runs
        // later through ShowVideoDataCommand.apply.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the same list and category string; with two views attached, both
        // are updated.
        for (view in mViews) {
            view.showVideoData(dataList, category)
        }
        // Marks the command as executed, which under the one-execution strategy removes it from
        // the queue so it is not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of a deferred showVideoData call; the name string and strategy class
     * identify it in the command queue.
     */
    inner class ShowVideoDataCommand (
        val dataList: List<Product>,
        val category: String ): ViewCommand<VideoView>(
                "showVideoData",
                OneExecutionStateStrategy::class.java
        ){
        /**
         * Runs when the queue replays this command onto a view that attached after the original
         * call.
         */
        override fun apply(view: VideoView) {
            view.showVideoData(dataList, category)
        }
    }

    /**
     * Same queue-then-deliver sequence as showVideoData, carrying the category list.
     */
    override fun showCatData(dataList: List<Category>) {
        val command = ShowCatDataCommand(dataList)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCatData(dataList)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowCatDataCommand (
            val dataList: List<Category>):ViewCommand<VideoView>(
            "showCatData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.showCatData(dataList)
        }
    }

    /**
     * The id is captured by value, so a replayed OpenVideoDataCommand opens the id that was passed
     * at call time.
     */
    override fun openVideoData(videoId: Int) {
        val command = OpenVideoDataCommand(videoId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openVideoData(videoId)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenVideoDataCommand (
            val videoId: Int):ViewCommand<VideoView>(
            "openVideoData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.openVideoData(videoId)
        }
    }

    override fun openCatData(catId: Int) {
        val command = OpenCatDataCommand(catId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCatData(catId)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCatDataCommand (
            val catId: Int):ViewCommand<VideoView>(
            "openCatData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.openCatData(catId)
        }
    }

    /**
     * Takes no arguments, so its command carries only its name and strategy.
     */
    override fun emptyVideoData() {
        val command = EmptyVideoDataCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.emptyVideoData()
        }
        mViewCommands.afterApply(command)
    }

    inner class EmptyVideoDataCommand : ViewCommand<VideoView>(
            "emptyVideoData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.emptyVideoData()
        }
    }

    override fun changeVariantOfVideos() {
        val command = ChangeVariantOfVideosCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.changeVariantOfVideos()
        }
        mViewCommands.afterApply(command)
    }

    inner class ChangeVariantOfVideosCommand : ViewCommand<VideoView>(
            "changeVariantOfVideos",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.changeVariantOfVideos()
        }
    }

    /**
     * The Category reference is kept in OpenDialogCommand, so a dialog requested while detached
     * opens with that same object once a view attaches.
     */
    override fun openDialog(category: Category) {
        val command = OpenDialogCommand(category)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openDialog(category)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenDialogCommand ( val category: Category): ViewCommand<VideoView>(
            "openDialog",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.openDialog(category)
        }
    }

    override fun changeVariant() {
        val command = ChangeVariantCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.changeVariant()
        }
        mViewCommands.afterApply(command)
    }

    inner class ChangeVariantCommand : ViewCommand<VideoView>(
            "changeVariant",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.changeVariant()
        }
    }

    /**
     * Like the others, this call is delivered at once when a view is attached and is kept in the
     * queue only until it has run once.
     */
    override fun setCatData(data: List<CategoryData>) {
        val command = SetCatDataCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCatData(data)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetCatDataCommand (val data: List<CategoryData>  ): ViewCommand<VideoView>(
            "setCatData",
            OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: VideoView) {
            view.setCatData(data)
        }
    }
}
