package com.galraro.advise.main.presentation.home

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Category
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class HomePresenter(private val userInteractor: UserInteractor) : BasePresenter<HomeView>() {

    /**
     * The contacts' whatsapp number is the consultation phone.
     */
    fun getInfo() {
        userInteractor.getContacts()
            .subscribe({ info -> info.whatsapp?.let { viewState.setConsultation(it) } }, {})
            .connect()
    }

    fun getUpdate() {
        userInteractor.getUpdate()
            .subscribe({ viewState.getUpdate(it) }, {})
            .connect()
    }

    /**
     * A failed call (as while signed out) leaves the initial unset.
     */
    fun getRealUser() {
        userInteractor.getUser(LocalStorage.accessToken)
            .subscribe({ user -> user.name?.let { viewState.getNameUser(it) } }, {})
            .connect()
    }

    fun openFragmentVideo(variant: Int) {
        viewState.openFragmentVideo(variant)
    }

    fun openFragmentFAQ() {
        viewState.openFragmentFAQ()
    }

    fun onCategoryItemClicked(category: Category) {
        // A category with a null id opens nothing.
        category.id?.let { viewState.openCategoryData(it) }
    }
}
