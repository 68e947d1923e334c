/*
 * Links the fragment's presenter field to Moxy. getPresenterFields returns a single PresenterField
 * for the field named "presenter" of type ReAuthPresenter. That field creates the instance through
 * the fragment's providePresenter and stores it with bind.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReAuthFragment$$PresentersBinder` : PresenterBinder<ReAuthFragment>() {

    inner class presenterBinder : PresenterField<ReAuthFragment>("presenter", null, ReAuthPresenter::class.java) {

        override fun bind(target: ReAuthFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter below always returns a ReAuthPresenter.
            target.presenter = presenter as ReAuthPresenter
        }

        override fun providePresenter(delegateTarget: ReAuthFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<ReAuthFragment>> {
        // Capacity 1 matches the single annotated presenter field.
        val presenterBinders = ArrayList<PresenterField<ReAuthFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

}
