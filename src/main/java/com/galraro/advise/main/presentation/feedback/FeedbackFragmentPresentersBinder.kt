/*
 * Connects FeedbackFragment's presenter field to Moxy: it exposes one PresenterField named
 * "presenter" whose providePresenter delegates to the fragment's Koin-backed providePresenter and
 * whose bind writes the result into the lateinit field.
 */
package com.galraro.advise.main.presentation.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedbackFragment$$PresentersBinder` : PresenterBinder<FeedbackFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedbackFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder: PresenterField<FeedbackFragment>("presenter", null, FeedbackPresenter::class.java) {

        override fun bind(
            target: FeedbackFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if a presenter of another type is supplied.
            target.presenter = presenter as FeedbackPresenter
        }

        override fun providePresenter(delegated: FeedbackFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
