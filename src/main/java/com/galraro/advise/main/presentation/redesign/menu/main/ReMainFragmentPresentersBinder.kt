/*
 * Lets Moxy fill ReMainFragment's presenter. It declares one field named "presenter", gets each
 * instance from the fragment's providePresenter, and writes it back into the fragment with a cast.
 */
package com.galraro.advise.main.presentation.redesign.menu.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReMainFragment$$PresentersBinder` : PresenterBinder<ReMainFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<ReMainFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ReMainFragment>("presenter",  null, ReMainPresenter::class.java) {
        override fun bind(view: ReMainFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as ReMainPresenter
        }

        override fun providePresenter(view: ReMainFragment) = view.providePresenter()
    }
}
