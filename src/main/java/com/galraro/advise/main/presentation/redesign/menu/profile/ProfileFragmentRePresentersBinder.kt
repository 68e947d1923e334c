/*
 * Connects ProfileFragmentRe's presenter field to Moxy. Its single PresenterField asks the
 * fragment's providePresenter for the instance, and bind stores it in the field cast to
 * ProfilePresenterRe, which throws for any other type.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProfileFragmentRe$$PresentersBinder` : PresenterBinder<ProfileFragmentRe>() {

    override fun getPresenterFields() = ArrayList<PresenterField<ProfileFragmentRe>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ProfileFragmentRe>("presenter", null, ProfilePresenterRe::class.java) {
        override fun bind(view: ProfileFragmentRe, presenter: MvpPresenter<*>) {
            view.presenter = presenter as ProfilePresenterRe
        }

        override fun providePresenter(view: ProfileFragmentRe) = view.providePresenter()
    }
}
