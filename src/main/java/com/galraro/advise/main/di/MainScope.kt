/*
 * Holds the string names that qualify the main feature's Koin scopes; MainModuleScopes wraps them
 * with named() when declaring scopes, and distinct values keep each scope's definitions apart.
 */
package com.galraro.advise.main.di

object MainScope {
    const val MAIN_ACTIVITY_SCOPE = "MainActivityScope"
    const val RE_MAIN_ACTIVITY_SCOPE = "ReMainActivityScope"
    const val HOME_SCOPE = "HomeScope"
    const val AUTH_FRAGMENT_SCOPE = "AuthFragmentScope"
    const val VIDEO_FRAGMENT_SCOPE = "VideoFragmentScope"
    const val VIDEO_DETAILS_FRAGMENT_SCOPE = "VideoDetailsFragmentScope"
    const val SETTING_FRAGMENT_SCOPE = "SettingFragmentScope"
    const val FEEDBACK_FRAGMENT_SCOPE = "FeedbackFragmentScope"
    const val NEWS_FRAGMENT_SCOPE = "NewsFragmentScope"
    const val NEWS_DETAILS_FRAGMENT_SCOPE = "NewsDetailsFragmentScope"
    const val PROFILE_SCOPE = "ProfileScope"
    /**
     * The RE_ constants put Re after the base name, so their values stay distinct from the plain
     * scope names; INFO_DETAILS_SCOPE and LESSON_DETAILS_SCOPE also end in Re.
     */
    const val RE_PROFILE_SCOPE = "ProfileScopeRe"
    const val RE_NEWS_SCOPE = "NewsScopeRe"
    const val RE_MAIN_SCOPE = "MainScopeRe"
    const val RE_FAQ_SCOPE = "FaqScopeRe"
    const val RE_COURSE_SCOPE = "CourseScopeRe"
    const val RE_AUTH_SCOPE = "AuthScopeRe"
    const val INFO_DETAILS_SCOPE = "InfoDetailsScopeRe"
    const val LESSON_DETAILS_SCOPE = "LessonDetailsScopeRe"
}
