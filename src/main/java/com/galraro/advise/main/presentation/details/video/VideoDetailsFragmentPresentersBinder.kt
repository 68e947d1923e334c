/*
 * Lets Moxy manage the fragment's single presenter field. getPresenterFields returns one
 * PresenterField named "presenter" with no tag; its providePresenter defers to the fragment's
 * Koin-backed providePresenter, and its bind writes the result into the fragment.
 */
package com.galraro.advise.main.presentation.details.video

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VideoDetailsFragment$$PresentersBinder` :
    PresenterBinder<VideoDetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<VideoDetailsFragment>> {
        val presenterFields = ArrayList<PresenterField<VideoDetailsFragment>>(1)
        presenterFields.add(
            presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<VideoDetailsFragment>(
            "presenter", null,
            VideoDetailsPresenter::class.java
        ) {
        override fun bind(target: VideoDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter that providePresenter built for this field.
            target.presenter = presenter as VideoDetailsPresenter
        }

        override fun providePresenter(delegated: VideoDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
