package com.arellomobile.mvp

/**
 * Moxy's reflector, which its annotation processor normally generates: finds the hand-written
 * `X$$ViewStateProvider` of a presenter and `X$$PresentersBinder` of a view by their names, and
 * keeps one instance of each state strategy.
 */
class MoxyReflector {
    companion object {
        private val strategies = HashMap<Class<*>, Any>()

        @JvmStatic
        fun getViewState(presenterClass: Class<*>): Any? =
            (create(presenterClass.name + "\$\$ViewStateProvider") as ViewStateProvider?)?.viewState

        @JvmStatic
        fun getPresenterBinders(delegated: Class<*>): List<Any>? =
            create(delegated.name + "\$\$PresentersBinder")?.let { listOf(it) }

        @JvmStatic
        fun getStrategy(strategyClass: Class<*>): Any =
            strategies.getOrPut(strategyClass) { strategyClass.newInstance() }

        private fun create(className: String): Any? = try {
            Class.forName(className).newInstance()
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
