/*
 * Presenter for MainActivity. Its fragment attach and detach hooks take a fragment but do nothing
 * with it.
 */
package com.galraro.advise.main.presentation.activity

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.global.presentation.BasePresenter

@InjectViewState
class MainActivityPresenter : BasePresenter<MainActivityView>() {

    val TAG = "MainActivityPresenter"

    fun onFragmentAttach(fragment: Fragment) {

    }

    fun onFragmentDetach(fragment: Fragment) {

    }
}
