/*
 * Connects HomeFragment's presenter field to the MVP library. getPresenterFields returns one
 * PresenterField named "presenter", whose providePresenter defers to
 * HomeFragment.providePresenter. Its bind casts the created presenter to HomePresenter and assigns
 * it to the lateinit field before setUp uses it.
 */
package com.galraro.advise.main.presentation.home

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : PresenterBinder<HomeFragment>() {
    override fun getPresenterFields(): List<PresenterField<HomeFragment>> {
        val result: MutableList<PresenterField<HomeFragment>> = ArrayList(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<HomeFragment>(
        "presenter",
        null,
        HomePresenter::class.java
    ) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HomePresenter
        }

        override fun providePresenter(target: HomeFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
