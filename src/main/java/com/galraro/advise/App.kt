/*
 * On creation, builds Prefs over the default shared preferences in private mode, then starts Koin
 * with this Application as its Android context and the main and service modules, so both are ready
 * before any activity runs.
 */
package com.galraro.advise

import android.app.Application
import com.galraro.advise.global.di.serviceModule
import com.galraro.advise.main.di.mainModule
import com.pixplicity.easyprefs.library.Prefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        startKoin {
            androidContext(this@App)
            modules(listOf(mainModule, serviceModule))
        }
    }
}
