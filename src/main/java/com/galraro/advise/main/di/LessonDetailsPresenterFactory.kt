/*
 * Creates the LessonDetailsPresenter that LessonDetailsPresenterDefinition registers as a scoped
 * Koin bean, passing it a UserInteractor.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.aidynnury.main.presentation.subjects.details.LessonDetailsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LessonDetailsPresenterFactory : (Scope, DefinitionParameters) -> LessonDetailsPresenter {
  override fun invoke(receiver: Scope, params: DefinitionParameters): LessonDetailsPresenter {
    // Koin calls this once per scope, so all callers in one scope share the presenter built here.
    return LessonDetailsPresenter(receiver.get<UserInteractor>())
  }
}
