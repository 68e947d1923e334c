/*
 * Koin scope setup that gives each scope one NewsDetailsPresenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.details.news.NewsDetailsPresenter
import org.koin.dsl.ScopeSet

val newsDetailsScope: ScopeSet.() -> Unit = {
    scoped { NewsDetailsPresenter(get()) }
}
