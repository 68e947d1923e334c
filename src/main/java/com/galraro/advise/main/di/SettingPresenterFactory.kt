/*
 * Creates a SettingPresenter whose UserInteractor is resolved from the given Koin scope; the
 * definition parameters it receives go unused.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.presentation.settings.SettingPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingPresenterFactory : (Scope, DefinitionParameters) -> SettingPresenter {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ) = SettingPresenter(
        userInteractor = scope.get<UserInteractor>()
    )
}
