/*
 * Koin scope setup that gives each scope one ProfilePresenterRe.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.profile.ProfilePresenterRe
import org.koin.dsl.ScopeSet

val profileReScope: ScopeSet.() -> Unit = {
    scoped { ProfilePresenterRe(get()) }
}
