/*
 * Creates the InfoDetailsPresenter that InfoDetailsPresenterDefinition registers as a scoped Koin
 * bean, passing it a UserInteractor.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.presentation.redesign.menu.news.details.InfoDetailsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InfoDetailsPresenterFactory : (Scope, DefinitionParameters) -> InfoDetailsPresenter {
  override fun invoke(receiver: Scope, params: DefinitionParameters): InfoDetailsPresenter {
    // Koin throws here if no UserInteractor definition can be reached from this scope.
    return InfoDetailsPresenter(receiver.get<UserInteractor>())
  }
}
