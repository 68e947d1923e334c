/*
 * Tells Moxy that SettingFragment holds exactly one presenter field. The entry names the field
 * "presenter", gives a null tag and declares the type SettingPresenter. providePresenter gets the
 * instance through the fragment's Koin scope, and bind then writes it into the lateinit field.
 */
package com.galraro.advise.main.presentation.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SettingFragment$$PresentersBinder` : PresenterBinder<SettingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingFragment>> {
        val presenterFields = ArrayList<PresenterField<SettingFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<SettingFragment>(
            "presenter",
            null,
            SettingPresenter::class.java,
        ) {
        override fun bind(view: SettingFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as SettingPresenter
        }

        override fun providePresenter(fragment: SettingFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
