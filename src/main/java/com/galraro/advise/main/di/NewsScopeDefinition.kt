/*
 * Fills a ScopeSet with one scoped NewsPresenter, built by NewsPresenterFactory once per scope
 * instance.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.news.NewsPresenter
import org.koin.dsl.ScopeSet

internal object NewsScopeDefinition : (ScopeSet) -> Unit {

    override operator fun invoke(scopeSet: ScopeSet) {
        scopeSet.scoped<NewsPresenter>(definition = NewsPresenterFactory)
    }
}
