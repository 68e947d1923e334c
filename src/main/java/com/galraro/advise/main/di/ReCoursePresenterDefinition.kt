package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.course.ReCoursePresenter
import org.koin.dsl.ScopeSet

/**
 * Registers ReCoursePresenter in the scope set it is applied to. Each instance is built by
 * ReCoursePresenterFactory.
 */
internal object ReCoursePresenterDefinition : (ScopeSet) -> Unit {
  override fun invoke(receiver: ScopeSet) {
    // There is no qualifier, so lookups find this bean by type alone within the scope.
    // Scoped means one presenter per open scope, reused until that scope closes.
    receiver.scoped<ReCoursePresenter>(definition = ReCoursePresenterFactory)
  }
}
