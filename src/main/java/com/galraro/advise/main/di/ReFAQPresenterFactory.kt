/*
 * Creates the ReFAQPresenter that ReFAQPresenterDefinition registers as a scoped Koin bean,
 * passing it a UserInteractor.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.presentation.redesign.menu.faq.ReFAQPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReFAQPresenterFactory : (Scope, DefinitionParameters) -> ReFAQPresenter {
  override fun invoke(receiver: Scope, params: DefinitionParameters): ReFAQPresenter {
    // The interactor is resolved from the same scope that will hold this presenter.
    return ReFAQPresenter(receiver.get<UserInteractor>())
  }
}
