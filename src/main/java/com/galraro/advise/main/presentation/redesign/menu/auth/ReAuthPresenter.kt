/*
 * Runs the sign-in and info requests through UserInteractor and reports their outcome to the view.
 * Each subscription is handed to connect. A sign-in reply saves name, phone and token to
 * LocalStorage and then opens the profile. An info reply fills the payment text only for HTTP 200.
 * Errors become view messages only when ApiModelHelper yields one.
 */
package com.galraro.advise.main.presentation.redesign.menu.auth

import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.global.service.ApiModelHelper
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

/**
 * With this annotation, viewState is supplied by Moxy through the matching ViewStateProvider.
 */
@InjectViewState
class ReAuthPresenter(private val userInteractor: UserInteractor) : BasePresenter<ReAuthView>(){

    val TAG ="ReAuthPresenter"
    fun auth(login: String, password: String, device_id: String) {
        val authSubscriber = userInteractor.auth(login, password,device_id)
            .subscribe({
                Log.i(TAG,it.toString())
                // A null reply skips both saving and navigation.
                it?.let {
                    // toString stores a null field as the text "null".
                    LocalStorage.name =  it.name.toString()
                    LocalStorage.phone =  it.phone.toString()
                    LocalStorage.accessToken = it.token.toString()
                    Log.i(TAG,it.name.toString())
                    // Navigation happens only after all three values are stored.
                    viewState.openProfileFrag()
                }
            }, {
                it?.printStackTrace()
                val errorMessage = ApiModelHelper.getErrorMessage(it)
                // If the helper yields no message, the error is only printed.
                errorMessage?.apply {
                    viewState.showMessInvalid(this)
                }
            })
        connect(authSubscriber)
    }

    fun getInfo() {
        val authSubscriber = userInteractor.getInfo()
            .subscribe({
                // Replies other than 200 arrive on the success path and are ignored without a
                // message.
                if(it.code() == 200){
                    val net = it.body()
                    net?.apply {
                        viewState.editTextPayment(this)
                    }
                }
            }, {
                it?.printStackTrace()
                val errorMessage = ApiModelHelper.getErrorMessage(it)
                errorMessage?.apply {
                    viewState.showMessInvalid(this)
                }
            })
        connect(authSubscriber)
    }

}
