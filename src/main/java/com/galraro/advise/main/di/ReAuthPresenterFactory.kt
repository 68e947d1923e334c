/*
 * Creates the ReAuthPresenter that ReAuthPresenterDefinition registers as a scoped Koin bean,
 * passing it a UserInteractor.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.presentation.redesign.menu.auth.ReAuthPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReAuthPresenterFactory : (Scope, DefinitionParameters) -> ReAuthPresenter {
  override fun invoke(receiver: Scope, params: DefinitionParameters): ReAuthPresenter {
    // No qualifier is passed, so this resolves the unqualified UserInteractor definition.
    return ReAuthPresenter(receiver.get<UserInteractor>())
  }
}
