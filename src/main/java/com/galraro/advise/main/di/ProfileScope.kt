/*
 * Koin scope setup that gives each scope one ProfilePresenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.profile.ProfilePresenter
import org.koin.dsl.ScopeSet

val profileScope: ScopeSet.() -> Unit = {
    scoped { ProfilePresenter(get()) }
}
