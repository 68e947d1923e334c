/*
 * Relays FeedbackView calls from the presenter to every attached view while recording them in
 * mViewCommands. Each method wraps its argument in a command and lets the queue record it through
 * beforeApply. It then returns early when no view is attached, or else calls each view and lets
 * afterApply apply the strategy.
 */
package com.galraro.advise.main.presentation.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Pikir

class `FeedbackView$$State` : MvpViewState<FeedbackView>(), FeedbackView {
    override fun setData(pikirler: List<Pikir>) {
        val setDataPikirCommand: ViewCommand<FeedbackView> = SetDataCommand(pikirler)
        mViewCommands.beforeApply(setDataPikirCommand)
        // Returning here skips afterApply, so the command stays queued for a view that attaches
        // later.
        if (hasNotView()) return
        mViews.forEach {
            it.setData(pikirler)
        }
        mViewCommands.afterApply(setDataPikirCommand)
    }

    override fun openPhotoGallery(pikir: Pikir) {
        val openGalleryCommand = OpenPhotoGalleryCommand(pikir)
        mViewCommands.beforeApply(openGalleryCommand)
        if (hasNotView()) return
        mViews.forEach {
            it.openPhotoGallery(pikir)
        }
        mViewCommands.afterApply(openGalleryCommand)
    }

    /**
     * When a queued command is delivered later, apply passes the same list that was captured at
     * the call.
     */
    inner class SetDataCommand(val pikirler: List<Pikir>): ViewCommand<FeedbackView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.setData(pikirler)
        }
    }

    inner class OpenPhotoGalleryCommand(val pikir: Pikir) : ViewCommand<FeedbackView>("openPhotoGallery", OneExecutionStateStrategy::class.java){
        override fun apply(view: FeedbackView) {
            view.openPhotoGallery(pikir)
        }
    }
}
