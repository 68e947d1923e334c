/*
 * View state for MainActivityView. With no view methods declared, it has no commands to record.
 */
package com.galraro.advise.main.presentation.activity

import com.arellomobile.mvp.viewstate.MvpViewState

class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView
