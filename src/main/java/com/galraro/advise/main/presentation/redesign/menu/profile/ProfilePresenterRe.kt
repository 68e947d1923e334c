/*
 * Holds the profile screen's logic: setData sends a fixed list of three menu categories to the
 * view, and getInfo loads contact info through UserInteractor and hands it to the view on success.
 */
package com.galraro.advise.main.presentation.redesign.menu.profile

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class ProfilePresenterRe(private val userInteractor: UserInteractor): BasePresenter<ProfileViewRe>() {

    fun setData() {
        viewState.showCatData(
                listOf(
                        Category(title = "Менің сабақтарым", position = 1),
                        Category(title = "Баптаулар", position = 2),
                        Category(title = "Шығу", position = 3)
                )
        )
    }

    fun getData() {

    }

    fun getInfo() {
        val disposable = userInteractor.getInfo().subscribe(
                {
                    // Any other code, a null body or an error ends with no call to the view.
                    if (it.code() == 200) {
                        it.body()?.let { it -> viewState.setInfoNet(it) }
                    }
                }, {}
        )
        disposable.connect()
    }
}
