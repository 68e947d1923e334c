package com.galraro.advise.main.presentation.auth

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.User
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class AuthPresenter(private val userInteractor: UserInteractor) :
    BasePresenter<AuthView>() {

    var user: User? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    fun getInfo() {
    }

    fun auth(email: String, password: String, deviceId: String) {
    }
}
