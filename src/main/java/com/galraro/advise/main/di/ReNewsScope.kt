/*
 * Koin scope setup that gives each scope one ReNewsPresenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.news.ReNewsPresenter
import org.koin.dsl.ScopeSet

val reNewsScope: ScopeSet.() -> Unit = {
    scoped { ReNewsPresenter(get()) }
}
