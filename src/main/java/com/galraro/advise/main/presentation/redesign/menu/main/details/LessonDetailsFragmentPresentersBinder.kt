/*
 * Connects LessonDetailsFragment's presenter field to Moxy. Its single PresenterField gets the
 * instance from the fragment's providePresenter, and bind assigns it back to the field, cast to
 * LessonDetailsPresenter.
 */
package com.galraro.advise.main.presentation.redesign.menu.main.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.galraro.aidynnury.main.presentation.subjects.details.LessonDetailsPresenter

class `LessonDetailsFragment$$PresentersBinder` : PresenterBinder<LessonDetailsFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<LessonDetailsFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<LessonDetailsFragment>("presenter", null, LessonDetailsPresenter::class.java) {
        override fun bind(view: LessonDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            view.presenter = presenter as LessonDetailsPresenter
        }

        override fun providePresenter(view: LessonDetailsFragment) = view.providePresenter()
    }
}
