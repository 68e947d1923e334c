/*
 * Connects ReCourseFragment's presenter property to Moxy through one PresenterField. That field
 * gives the property name, a null tag and the presenter class. Moxy obtains a new presenter
 * through the fragment's providePresenter and passes it to bind, which stores it on the fragment.
 */
package com.galraro.advise.main.presentation.redesign.menu.course

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ReCourseFragment$$PresentersBinder` : PresenterBinder<ReCourseFragment>() {

    inner class presenterBinder : PresenterField<ReCourseFragment>(
        "presenter",
        null,
        ReCoursePresenter::class.java
    ) {
        public override fun bind(target: ReCourseFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over anything other than a ReCoursePresenter.
            target.presenter = presenter as ReCoursePresenter
        }

        public override fun providePresenter(delegated: ReCourseFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    public override fun getPresenterFields(): List<PresenterField<ReCourseFragment>> {
        return listOf(
           presenterBinder()
        )
    }
}
