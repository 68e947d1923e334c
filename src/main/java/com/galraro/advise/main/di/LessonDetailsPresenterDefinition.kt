package com.galraro.advise.main.di

import com.galraro.aidynnury.main.presentation.subjects.details.LessonDetailsPresenter
import org.koin.dsl.ScopeSet

/**
 * Registers LessonDetailsPresenter, imported from a different package root, in the scope set it is
 * applied to. Each instance is built by LessonDetailsPresenterFactory.
 */
internal object LessonDetailsPresenterDefinition : (ScopeSet) -> Unit {
  override fun invoke(receiver: ScopeSet) {
    // There is no qualifier, so lookups find this bean by type alone within the scope.
    // Scoped means one presenter per open scope, reused until that scope closes.
    receiver.scoped<LessonDetailsPresenter>(definition = LessonDetailsPresenterFactory)
  }
}
