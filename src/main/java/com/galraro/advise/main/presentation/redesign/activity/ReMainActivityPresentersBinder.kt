/*
 * Tells Moxy that ReMainActivity has one presenter field, named presenter. The instance comes from
 * the activity's own providePresenter, which resolves it from Koin. bind then casts it to
 * ReMainActivityPresenter and stores it in that field.
 */
package com.galraro.advise.main.presentation.redesign.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress("ClassName")
class `ReMainActivity$$PresentersBinder`: PresenterBinder<ReMainActivity>() {

    inner class presenterBinder: PresenterField<ReMainActivity>(
        "presenter",
        null,
        ReMainActivityPresenter::class.java
    ) {
        override fun bind(target: ReMainActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReMainActivityPresenter
        }

        override fun providePresenter(delegateTarget: ReMainActivity): MvpPresenter<*> = delegateTarget.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<ReMainActivity>>().apply {
        add(presenterBinder())
    }
}
