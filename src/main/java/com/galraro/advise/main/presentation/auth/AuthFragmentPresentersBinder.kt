/*
 * Tells Moxy which presenter fields AuthFragment has and how to fill them. The only entry is the
 * field named presenter, which has no tag. Its instance is built by AuthFragment.providePresenter,
 * so it comes from the Koin scope. bind then stores that instance in the fragment's lateinit
 * field.
 */
package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AuthFragment$$PresentersBinder` : PresenterBinder<AuthFragment>() {
  override fun getPresenterFields():
      MutableList<PresenterField<AuthFragment>> {
    val presenterFields = ArrayList<PresenterField<AuthFragment>>(1)
    presenterFields.add(presenterBinder())
    return presenterFields
  }

  inner class presenterBinder :
      PresenterField<AuthFragment>(
      "presenter", 
      null,
      AuthPresenter::class.java
      ) {
    override fun bind(target: AuthFragment, presenter: MvpPresenter<*>?) {
      target.presenter = presenter as AuthPresenter
    }

    override fun providePresenter(delegated: AuthFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
