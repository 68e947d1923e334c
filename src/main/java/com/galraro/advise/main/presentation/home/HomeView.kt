/*
 * Declares the commands a home presenter sends to its screen: category list, category opening,
 * user name, update data, FAQ and video screens, and consultation text. The class-level
 * OneExecutionStateStrategy means each command reaches a view once and is then dropped.
 */
package com.galraro.advise.main.presentation.home

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.Update

@StateStrategyType(OneExecutionStateStrategy::class)
interface HomeView : MvpView {

    fun showCategoryData(dataList: List<Category>)

    fun openCategoryData(id: Int)

    fun getNameUser(name: String)

    fun getUpdate(update: Update)

    fun openFragmentFAQ()

    fun openFragmentVideo(variant: Int)

    fun setConsultation(consult: String)

}
