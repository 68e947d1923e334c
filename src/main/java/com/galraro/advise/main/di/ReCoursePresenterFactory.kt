/*
 * Creates the ReCoursePresenter that ReCoursePresenterDefinition registers as a scoped Koin bean,
 * passing it a UserInteractor.
 */
package com.galraro.advise.main.di

import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.presentation.redesign.menu.course.ReCoursePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReCoursePresenterFactory : (Scope, DefinitionParameters) -> ReCoursePresenter {
  override fun invoke(receiver: Scope, params: DefinitionParameters): ReCoursePresenter {
    // Each call builds a new presenter, and reuse comes only from the scoped registration that
    // invokes this.
    return ReCoursePresenter(receiver.get<UserInteractor>())
  }
}
