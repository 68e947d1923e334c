/*
 * Koin definition lambda that builds a new ReMainPresenter each time it is invoked.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.main.ReMainPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val reMainPresenterFactory: Scope.(DefinitionParameters) -> ReMainPresenter = {
    ReMainPresenter(get())
}
