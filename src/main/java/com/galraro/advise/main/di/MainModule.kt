package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.auth.AuthPresenter
import com.galraro.advise.main.presentation.details.video.VideoDetailsPresenter
import com.galraro.advise.main.presentation.home.HomePresenter
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivityPresenter
import com.galraro.advise.main.presentation.video.VideoPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each screen gets its own scope, named as in MainScope, holding a presenter built on the shared
 * UserInteractor. Instances are built lazily on first request; redeclaring an existing definition
 * fails instead of replacing it.
 */
val mainModule = module(createdAtStart = false, override = false) {
    scope(named(MainScope.RE_MAIN_ACTIVITY_SCOPE)) {
        // One presenter per open scope, discarded when the scope closes; get() resolves its
        // argument from this scope or root definitions.
        scoped { ReMainActivityPresenter(get()) }
    }

    scope(named(MainScope.HOME_SCOPE)) {
        scoped { HomePresenter(get()) }
    }

    scope(named(MainScope.AUTH_FRAGMENT_SCOPE)) {
        scoped { AuthPresenter(get()) }
    }

    scope(named(MainScope.VIDEO_FRAGMENT_SCOPE)) {
        scoped { VideoPresenter(get()) }
    }

    scope(named(MainScope.VIDEO_DETAILS_FRAGMENT_SCOPE)) {
        scoped { VideoDetailsPresenter(get()) }
    }

    MainModuleScopes(this)
}
