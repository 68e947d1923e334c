/*
 * Lets Moxy inject ProfileFragment's single presenter field. The field entry names the presenter
 * class, providePresenter hands creation to the fragment's own factory, and bind stores the
 * instance in the field.
 */
package com.galraro.advise.main.presentation.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<ProfileFragment>> {
    val presenters=ArrayList<PresenterField<ProfileFragment>>(1)
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder(): PresenterField<ProfileFragment>("presenter", null,
      ProfilePresenter::class.java) {
    override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
      // The cast holds because this field is declared for ProfilePresenter.
      target.presenter = presenter as ProfilePresenter
    }

    override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
