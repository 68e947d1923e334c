package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.faq.ReFAQPresenter
import org.koin.dsl.ScopeSet

/**
 * Registers ReFAQPresenter in the scope set it is applied to. Each instance is built by
 * ReFAQPresenterFactory.
 */
internal object ReFAQPresenterDefinition : (ScopeSet) -> Unit {
  override fun invoke(receiver: ScopeSet) {
    // There is no qualifier, so lookups find this bean by type alone within the scope.
    // Scoped means one presenter per open scope, reused until that scope closes.
    receiver.scoped<ReFAQPresenter>(definition = ReFAQPresenterFactory)
  }
}
