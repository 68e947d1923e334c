/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields returns its one field; that
 * field's providePresenter asks the fragment's own factory, and its bind assigns the result.
 */
package com.galraro.advise.main.presentation.details.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `NewsDetailsFragment$$PresentersBinder` : PresenterBinder<NewsDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NewsDetailsFragment>> {
        val presenters = ArrayList<PresenterField<NewsDetailsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }


    inner class presenterBinder :
        PresenterField<NewsDetailsFragment>("presenter", null, NewsDetailsPresenter::class.java) {
        override fun bind(target: NewsDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter type.
            target.presenter = presenter as NewsDetailsPresenter
        }

        override fun providePresenter(delegated: NewsDetailsFragment): MvpPresenter<*> =
            delegated.providePresenter()

    }
}
