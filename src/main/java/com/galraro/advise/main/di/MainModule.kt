package com.galraro.advise.main.di

import com.galraro.advise.main.presentation.auth.AuthFragment
import com.galraro.advise.main.presentation.auth.AuthPresenter
import com.galraro.advise.main.presentation.details.video.VideoDetailsFragment
import com.galraro.advise.main.presentation.details.video.VideoDetailsPresenter
import com.galraro.advise.main.presentation.home.HomeFragment
import com.galraro.advise.main.presentation.home.HomePresenter
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivity
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivityPresenter
import com.galraro.advise.main.presentation.settings.SettingFragment
import com.galraro.advise.main.presentation.settings.SettingPresenter
import com.galraro.advise.main.presentation.video.VideoFragment
import com.galraro.advise.main.presentation.video.VideoPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each screen gets its own scope holding a presenter built on the shared UserInteractor.
val mainModule = module {
    // The qualifier is the screen class, so only a scope created under that type resolves this
    // presenter; a scope opened under another name fails to find it.
    scope(named<ReMainActivity>()) {
        // One presenter per open scope, discarded when the scope closes; get() resolves its
        // argument from this scope or root definitions.
        scoped { ReMainActivityPresenter(get()) }
    }

    scope(named<HomeFragment>()) {
        scoped { HomePresenter(get()) }
    }

    scope(named<AuthFragment>()) {
        scoped { AuthPresenter(get()) }
    }

    scope(named<VideoFragment>()) {
        scoped { VideoPresenter(get()) }
    }

    scope(named<VideoDetailsFragment>()) {
        scoped { VideoDetailsPresenter(get()) }
    }

    scope(named<SettingFragment>()) {
        scoped { SettingPresenter(get()) }
    }
}
