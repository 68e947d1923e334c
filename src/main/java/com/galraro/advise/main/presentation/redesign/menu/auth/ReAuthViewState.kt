/*
 * Implements ReAuthView as a Moxy view state that sits between the presenter and the real views.
 * Each interface call wraps its arguments in a ViewCommand and hands it to the command queue. It
 * then forwards the call to every attached view and reports the command applied. Under
 * OneExecutionStateStrategy the queue keeps a command only until it has run once. A call made
 * while no view is attached therefore waits for the next attach and is then discarded.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet

class `ReAuthView$$State` : MvpViewState<ReAuthView>(), ReAuthView {

    override fun showCatData(dataList: List<Category>) {
        val command = ShowCatDataCommand(dataList)
        // beforeApply runs before the view check so the strategy queues the command even when
        // nobody is there to receive it.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the queued command in place for the next
        // attached view.
        if (hasNotView()) return

        // Calls each attached view directly with the same arguments the command holds, so a live
        // view does not need the queue.
        mViews.forEach { it.showCatData(dataList) }

        // Marks the command as executed; under this strategy that removes it from the queue, so a
        // later attach will not repeat it.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so the queue can repeat the call later through apply. The name string
     * and strategy class identify the command to the queue.
     */
    inner class ShowCatDataCommand(
        val dataList: List<Category>
    ) : ViewCommand<ReAuthView>("showCatData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReAuthView) {
            view.showCatData(dataList)
        }
    }

    override fun onCatClicked(id: Int) {
        val command = OnCatClickedCommand(id)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.onCatClicked(id) }

        mViewCommands.afterApply(command)
    }

    inner class OnCatClickedCommand(
        val id: Int
    ) : ViewCommand<ReAuthView>("onCatClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReAuthView) {
            view.onCatClicked(id)
        }
    }

    override fun openProfileFrag() {
        val command = OpenProfileFragCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openProfileFrag() }

        mViewCommands.afterApply(command)
    }

    /**
     * Has no fields because openProfileFrag takes no arguments, so every instance repeats the same
     * navigation call.
     */
    inner class OpenProfileFragCommand(
    ) : ViewCommand<ReAuthView>("openProfileFrag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReAuthView) {
            view.openProfileFrag()
        }
    }

    override fun showMessInvalid(mess: String) {
        val command = ShowMessInvalidCommand(mess)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessInvalid(mess) }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessInvalidCommand(
        val mess: String
    ) : ViewCommand<ReAuthView>("showMessInvalid", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReAuthView) {
            view.showMessInvalid(mess)
        }
    }

    override fun editTextPayment(infoNet: InfoNet) {
        val command = EditTextPaymentCommand(infoNet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.editTextPayment(infoNet) }

        mViewCommands.afterApply(command)
    }

    inner class EditTextPaymentCommand(
        val infoNet: InfoNet
    ) : ViewCommand<ReAuthView>("editTextPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReAuthView) {
            view.editTextPayment(infoNet)
        }
    }


}
