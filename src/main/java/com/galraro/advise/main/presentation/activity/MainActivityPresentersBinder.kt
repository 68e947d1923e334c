/*
 * Connects MainActivity to its presenter. getPresenterFields returns a single field binder, which
 * asks the activity's providePresenter for the instance and bind stores it in the presenter field.
 */
package com.galraro.advise.main.presentation.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    inner class presenterBinder : PresenterField<MainActivity>( "presenter", null, MainActivityPresenter::class.java) {
        override fun bind(activity: MainActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a MainActivityPresenter. Any other
            // presenter type would throw ClassCastException here.
            activity.presenter =  presenter as MainActivityPresenter
        }

        override fun providePresenter(activity: MainActivity): MvpPresenter<*> = activity.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> = mutableListOf<PresenterField<MainActivity>>(presenterBinder())
}
