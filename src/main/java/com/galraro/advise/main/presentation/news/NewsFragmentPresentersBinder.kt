/*
 * Connects NewsFragment's presenter field to the Moxy presenter machinery. It declares one
 * presenter field, creates the presenter through the fragment's providePresenter, and writes the
 * instance back into the field.
 */
package com.galraro.advise.main.presentation.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NewsFragment>> {
        val presenters = ArrayList<PresenterField<NewsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Tagged "presenter" with a null presenter id. The cast in bind holds because providePresenter
     * returns a NewsPresenter.
     */
    inner class presenterBinder : PresenterField<NewsFragment>(
        "presenter",
        null,
        NewsPresenter::class.java
    ) {
        override fun bind(view: NewsFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as NewsPresenter
        }

        override fun providePresenter(view: NewsFragment): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
