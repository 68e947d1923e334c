/*
 * Lets the MVP library find and fill the fragment's presenter field. It reports a single field,
 * named presenter, of type VideoPresenter, gets the instance from the fragment's providePresenter,
 * and assigns the bound instance to target.presenter.
 */
package com.galraro.advise.main.presentation.video

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VideoFragment$$PresentersBinder` :
    PresenterBinder<VideoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<VideoFragment>> {
        val presenters = ArrayList<PresenterField<VideoFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<VideoFragment>("presenter", null, VideoPresenter::class.java) {

        override fun bind(target: VideoFragment, presenter: MvpPresenter<*>?) {
            // The field is declared as VideoPresenter, so the bound instance is cast back to that
            // type.
            target.presenter = presenter as VideoPresenter
        }

        override fun providePresenter(target: VideoFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
