/*
 * Hosts the app's single fragment container and picks the first screen. If no access token is
 * stored, it adds the auth screen. Otherwise it puts the home screen in the container. The
 * presenter comes from the Koin scope named MAIN_ACTIVITY_SCOPE, and the Moxy binder class assigns
 * it to the presenter field.
 */
package com.galraro.advise.main.presentation.activity

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.galraro.advise.R
import com.galraro.advise.global.extension.addFragmentWithBackStack
import com.galraro.advise.global.extension.replaceFragment
import com.galraro.advise.main.di.MainScope
import com.galraro.advise.main.presentation.auth.AuthFragment
import com.galraro.advise.main.presentation.home.HomeFragment
import com.galraro.advise.main.utils.LocalStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class MainActivity : MvpAppCompatActivity(), MainActivityView {

    private val TAG = "MainActivity"

    @InjectPresenter
    lateinit var presenter: MainActivityPresenter

    @ProvidePresenter
    fun providePresenter(): MainActivityPresenter = getKoin().getOrCreateScope(MainScope.MAIN_ACTIVITY_SCOPE, named(MainScope.MAIN_ACTIVITY_SCOPE)).get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Only on a first start; a recreated activity keeps the fragments it restores.
        if (savedInstanceState == null) setUp()

    }

    private fun setUp() {
        // PREF_NO_VAL means no access token is stored, so the user has to log in first
        if (LocalStorage.getAccessToken() == LocalStorage.PREF_NO_VAL) {
            // The fragment is added to the still-empty container and recorded on the back stack
            // under AuthFragment.TAG.
            addFragmentWithBackStack(supportFragmentManager, R.id.container, AuthFragment.newInstance(), AuthFragment.TAG)
        } else {
            // Replacing rather than adding leaves the home screen as the container's only
            // fragment. "Zen" is passed unchanged to HomeFragment.newInstance.
            replaceFragment(supportFragmentManager, R.id.container, HomeFragment.newInstance("Zen"), HomeFragment.TAG)
        }

    }

    fun onClickEmpty(view: View) {

    }


}
