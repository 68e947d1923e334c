package com.galraro.advise.main.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object MainModuleScopes : (Module) -> Unit {

    override operator fun invoke(module: Module) {
        module.apply {

            // Each MainScope string is the qualifier a caller must pass when creating the scope.
            // The paired definition set decides what that scope can provide.
            scope(named(MainScope.MAIN_ACTIVITY_SCOPE), MainActivityScopeDefinition)
            scope(named(MainScope.RE_MAIN_ACTIVITY_SCOPE), ReMainActivityScopeDefinition)

            scope(named(MainScope.HOME_SCOPE), HomeScopeDefinition)

            scope(named(MainScope.AUTH_FRAGMENT_SCOPE), AuthFragmentScopeDefinition)

            scope(named(MainScope.VIDEO_FRAGMENT_SCOPE), VideoFragmentScopeDefinition)

            scope(named(MainScope.VIDEO_DETAILS_FRAGMENT_SCOPE), VideoDetailsFragmentScopeDefinition)

            scope(named(MainScope.SETTING_FRAGMENT_SCOPE), SettingScopeDefinition)

            scope(named(MainScope.FEEDBACK_FRAGMENT_SCOPE), FeedbackScopeDefinition)

            scope(named(MainScope.NEWS_FRAGMENT_SCOPE), NewsScopeDefinition)

            scope(named(MainScope.NEWS_DEATIALS_FRAGMENT_SCOPE), NewsDetailsScopeDefinition)

            scope(named(MainScope.PROFILE_SCOPE), ProfileScopeDefinition)
            // The Re variants use their own qualifier strings, so their instances are held apart
            // from the plain-named scopes above.
            scope(named(MainScope.RE_PROFILE_SCOPE), ProfileScopeReDefinition)
            scope(named(MainScope.RE_NEWS_SCOPE), NewsScopeReDefinition)
            scope(named(MainScope.RE_MAIN_SCOPE), MainScopeReDefinition)
            scope(named(MainScope.RE_FAQ_SCOPE), FaqScopeReDefinition)
            scope(named(MainScope.RE_COURSE_SCOPE), CourseScopeReDefinition)
            scope(named(MainScope.RE_AUTH_SCOPE), AuthScopeReDefinition)
            scope(named(MainScope.INFO_DETAILS_SCOPE), InfoDetailsScopeReDefinition)
            scope(named(MainScope.LESSON_DETAILS_SCOPE), LessonDetailsScopeReDefinition)
        }
    }
}
