/*
 * MoxyReflector finds this binder by the ReFAQFragment$$PresentersBinder name. Its single
 * PresenterField gets the presenter through the fragment's providePresenter and writes it into the
 * fragment's presenter field.
 */
package com.galraro.advise.main.presentation.redesign.menu.faq

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReFAQFragment$$PresentersBinder` : PresenterBinder<ReFAQFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<ReFAQFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ReFAQFragment>("presenter", null, ReFAQPresenter::class.java) {
        override fun bind(view: ReFAQFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as ReFAQPresenter
        }

        override fun providePresenter(view: ReFAQFragment) = view.providePresenter()
    }
}
