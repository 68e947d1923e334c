/*
 * Loads contact info and performs sign-in through UserInteractor, sending the results to AuthView
 * via viewState. Each Rx subscription is passed to connect from BasePresenter. Errors are turned
 * into text by ApiModelHelper, and when it returns null nothing is shown.
 */
package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.User
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.global.service.ApiModelHelper
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class AuthPresenter(private val userInteractor: UserInteractor) :
    BasePresenter<AuthView>() {

    /**
     * Holds the user from the last successful auth. It stays null until one succeeds.
     */
    var user: User? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    fun getInfo() {
        val infoSubscriber = userInteractor.getContacts()
            .subscribe({
                viewState.setInfo(it)
            }, {
                // A null message from ApiModelHelper means the error is dropped without any
                // feedback on screen.
                ApiModelHelper.getErrorMessage(it)?.apply { viewState.showMess(this) }
            })
        connect(infoSubscriber)
    }

    /**
     * On success, name, phone and token go into LocalStorage (as ReAuthPresenter stores them)
     * before home opens.
     */
    fun auth(email: String, password: String, deviceId: String) {
        val authSubscriber = userInteractor.auth(email, password, deviceId)
            .subscribe({
                user = it
                // toString on a null field gives the text "null". For example, a user without a
                // phone stores "null" in LocalStorage.phone, never a Kotlin null.
                LocalStorage.name = it.name.toString()
                LocalStorage.phone = it.phone.toString()
                LocalStorage.accessToken = it.token.toString()
                viewState.openHomeFragment(email)
            }, {
                ApiModelHelper.getErrorMessage(it)?.apply { viewState.showMess(this) }
            })
        connect(authSubscriber)
    }
}
