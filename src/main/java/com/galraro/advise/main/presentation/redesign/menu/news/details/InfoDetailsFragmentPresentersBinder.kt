/*
 * Connects InfoDetailsFragment's presenter field to Moxy. The single PresenterField obtains the
 * presenter through the fragment's providePresenter, and bind assigns it back cast to
 * InfoDetailsPresenter, a cast that throws for any other type.
 */
package com.galraro.advise.main.presentation.redesign.menu.news.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `InfoDetailsFragment$$PresentersBinder` : PresenterBinder<InfoDetailsFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<InfoDetailsFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<InfoDetailsFragment>("presenter", null, InfoDetailsPresenter::class.java) {
        override fun bind(view: InfoDetailsFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as InfoDetailsPresenter
        }

        override fun providePresenter(view: InfoDetailsFragment) = view.providePresenter()
    }
}
