/*
 * single makes each definition one shared instance; Gson parses bodies, RxJava 2 turns calls into
 * Single, and UserInteractor receives the ApiService through get().
 */
package com.galraro.advise.global.di

import com.galraro.advise.R
import com.galraro.advise.global.service.ApiService
import com.galraro.advise.main.interactor.UserInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST server (its address is the string resource server_url) and the UserInteractor over it.
 */
val serviceModule = module {
    // androidContext() throws unless Koin was started with one, as App does; Retrofit also rejects
    // a base URL without a trailing slash.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    single { UserInteractor(get()) }
}
