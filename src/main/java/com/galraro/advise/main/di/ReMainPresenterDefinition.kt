package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.redesign.menu.main.ReMainPresenter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeSet

/**
 * Registers ReMainPresenter in the scope set it is applied to. Each instance is built by
 * ReMainPresenterFactory.
 */
internal object ReMainPresenterDefinition : Function1<ScopeSet, Unit> {
  override fun invoke(receiver: ScopeSet) {
    val definition: Function2<Scope, DefinitionParameters,
        ReMainPresenter> = reMainPresenterFactory
    // There is no qualifier, so lookups find this bean by type alone within the scope.
    val qualifier: Qualifier? = null
    val factory = DefinitionFactory
    val qualifier1 = receiver.qualifier
    // Scoped means one presenter per open scope, reused until that scope closes.
    val kind = Kind.Scoped
    val beanDefinition = BeanDefinition<ReMainPresenter>(qualifier, qualifier1, ReMainPresenter::class)
    beanDefinition.definition = definition
    beanDefinition.kind = kind
    // Options(false, false) means it is not created eagerly at start and not flagged as an
    // override.
    receiver.declareDefinition(beanDefinition, Options(false, false))
    if(receiver.definitions.contains(beanDefinition)) {
      throw DefinitionOverrideException("Can't add definition ${beanDefinition} for scope ${receiver.qualifier} as it already exists")
    }
    else {
      receiver.definitions.add(beanDefinition)
    }
  }
}
