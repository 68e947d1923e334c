/*
 * Connects ReNewsFragment's presenter field to Moxy. Its single PresenterField gets the instance
 * from the fragment's providePresenter, and bind stores it in the field.
 */
package com.galraro.advise.main.presentation.redesign.menu.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReNewsFragment$$PresentersBinder` : PresenterBinder<ReNewsFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<ReNewsFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ReNewsFragment>("presenter", null, ReNewsPresenter::class.java) {
        override fun bind(view: ReNewsFragment, presenter: MvpPresenter<*>) {
            // Cast to ReNewsPresenter; a presenter of any other type makes it throw.
            view.presenter = presenter as ReNewsPresenter
        }

        override fun providePresenter(view: ReNewsFragment) = view.providePresenter()
    }
}
