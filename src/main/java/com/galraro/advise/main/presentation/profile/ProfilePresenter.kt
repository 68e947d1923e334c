/*
 * Supplies the profile menu: setData sends three fixed categories with ids 1, 2 and 3 to the view,
 * and clicks are sent back to the view by id.
 */
package com.galraro.advise.main.presentation.profile

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Category
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor

@InjectViewState
class ProfilePresenter(private val userInteractor: UserInteractor) : BasePresenter<ProfileView>() {
    fun setData() {
        viewState.showCatData(
            listOf(
                Category(name = "Менің сабақтарым", id = 1),
                Category(name = "Баптаулар", id = 2),
                Category(name = "Шығу", id = 3),
            )
        )
    }

    fun getData() {
    }

    fun onCatItemClicked(category: Category) {
        // A category with a null id is dropped.
        category.id?.let { viewState.onCatClicked(it) }
    }
}
