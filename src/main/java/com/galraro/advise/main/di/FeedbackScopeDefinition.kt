/*
 * Registers FeedbackPresenterFactory as the scoped FeedbackPresenter definition, so each scope
 * instance keeps a single presenter.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.feedback.FeedbackPresenter
import org.koin.dsl.ScopeSet

internal object FeedbackScopeDefinition : (ScopeSet) -> Unit {

    override operator fun invoke(scopeSet: ScopeSet) {
        scopeSet.scoped<FeedbackPresenter>(definition = FeedbackPresenterFactory)
    }
}
