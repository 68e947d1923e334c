/*
 * Declares SettingPresenter as scoped, built by SettingPresenterFactory, so each scope instance
 * reuses one presenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.settings.SettingPresenter
import org.koin.dsl.ScopeSet

internal object SettingScopeDefinition : (ScopeSet) -> Unit {

    override operator fun invoke(scopeSet: ScopeSet) {
        scopeSet.scoped<SettingPresenter>(definition = SettingPresenterFactory)
    }
}
