/*
 * Koin scope setup that gives each scope one MainActivityPresenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.activity.MainActivityPresenter
import org.koin.dsl.ScopeSet

val mainActivityScope: ScopeSet.() -> Unit = {
    scoped { MainActivityPresenter() }
}
