/*
 * Declares the main feature's named Koin scopes on a module, pairing each MainScope name with a
 * function that fills that scope's ScopeSet of definitions.
 */
package com.galraro.advise.main.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object MainModuleScopes : (Module) -> Unit {

    override operator fun invoke(module: Module) {
        // apply makes every scope call below register onto the module passed in, which this object
        // does not create or return.
        module.apply {

            scope(named(MainScope.MAIN_ACTIVITY_SCOPE), mainActivityScope)

            scope(named(MainScope.SETTING_FRAGMENT_SCOPE), SettingScopeDefinition)

            scope(named(MainScope.FEEDBACK_FRAGMENT_SCOPE), FeedbackScopeDefinition)

            scope(named(MainScope.NEWS_FRAGMENT_SCOPE), NewsScopeDefinition)

            scope(named(MainScope.NEWS_DETAILS_FRAGMENT_SCOPE), newsDetailsScope)

            // Each qualifier here must match the name used when the scope instance is created,
            // because Koin looks up definitions by that name.
            scope(named(MainScope.PROFILE_SCOPE), profileScope)
            scope(named(MainScope.RE_PROFILE_SCOPE), profileReScope)
            scope(named(MainScope.RE_NEWS_SCOPE), reNewsScope)
            scope(named(MainScope.RE_MAIN_SCOPE), ReMainPresenterDefinition)
            scope(named(MainScope.RE_FAQ_SCOPE), ReFAQPresenterDefinition)
            scope(named(MainScope.RE_COURSE_SCOPE), ReCoursePresenterDefinition)
            scope(named(MainScope.RE_AUTH_SCOPE), ReAuthPresenterDefinition)
            scope(named(MainScope.INFO_DETAILS_SCOPE), InfoDetailsPresenterDefinition)
            scope(named(MainScope.LESSON_DETAILS_SCOPE), LessonDetailsPresenterDefinition)
        }
    }
}
