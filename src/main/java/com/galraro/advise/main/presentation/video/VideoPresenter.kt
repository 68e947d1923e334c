/*
 * Loads lesson categories and videos for VideoFragment and decides what each tap leads to.
 * getCats, called from the fragment's setUp, picks the data source by variant: getCategories for
 * variants 0 and 1, and getMyLessons for variant 2. A category tap then either fetches that
 * category's videos, parsed from the result.products array, or asks the view to show the payment
 * dialog. The variant recorded by getCats is the state that later click handling depends on.
 * Results reach the fragment only through viewState.
 */
package com.galraro.advise.main.presentation.video

import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galraro.advise.entity.Category
import com.galraro.advise.entity.CategoryData
import com.galraro.advise.entity.Product
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.global.service.ApiModelHelper
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class VideoPresenter(private val userInteractor: UserInteractor) : BasePresenter<VideoView>() {

    /**
     * Hold the most recently loaded categories and videos.
     */
    var category: List<Category> = emptyList()
    var product: List<Product> = emptyList()
    val TAG: String = "VideoPresenter"

    /**
     * Stays null until getCats runs with a variant other than 2.
     */
    var variantPresenter: Int? = null

    /**
     * Variant 2 switches the view and returns early, so variantPresenter is not set. Variants 0
     * and 1 are recorded and their categories loaded.
     */
    fun getCats(variant: Int) {
        when (variant) {
            1 -> {
                viewState.changeVariantOfVideos()
            }
            2 -> {
                viewState.changeVariant()
                getData()
                return
            }
        }
        variantPresenter = variant
        // Example: getCats(1) sets the title, records 1 and requests the variant-1 categories, so
        // a later tap on a category with resolution 0 opens the dialog. getCats(0) records 0, so
        // no tap opens the dialog. The empty error handler means a failed request leaves the view
        // unchanged.
        userInteractor.getCategories(LocalStorage.accessToken, variant)
            .subscribe({
                category = it
                viewState.showCatData(it)
            }, {})
            .connect()
    }

    fun getData() {
        // The result goes to setCatData, which fills the list that changeVariant attached.
        userInteractor.getMyLessons(LocalStorage.accessToken)
            .subscribe({ viewState.setCatData(it) }, {})
            .connect()
    }

    fun onCatDataItemClicked(category: CategoryData) {
        getVideos(category.id, category.name)
    }

    /**
     * Shows the category's videos, or the empty text when it has none.
     */
    private fun getVideos(categoryId: Int?, name: String?) {
        // A null id skips the request, so nothing changes on screen.
        categoryId?.let {
            userInteractor.getVideos(LocalStorage.accessToken, it)
                .subscribe({ json ->
                    product = getArray(json, Product::class.java)
                    if (product.isEmpty()) viewState.emptyVideoData()
                    else viewState.showVideoData(product, name.orEmpty())
                }, {})
                .connect()
        }
    }

    fun onVideoItemClicked(product: Product) {
        // Products without an id are ignored.
        product.id?.let {
            viewState.openVideoData(it)
        }
    }

    fun onCatItemClicked(category: Category) {
        // The dialog opens only when resolution is 0 and the variant is 1 (a locked category).
        // Every other category shows its videos.
        if (category.resolution==0 && variantPresenter==1){
            viewState.openDialog(category)
        } else {
            getVideos(category.id, category.name)
        }
    }
    /**
     * Reads the array under result.products in the response and turns it back into JSON text. Gson
     * then parses that text into a list of dataClass, using the type built by
     * ApiModelHelper.getType.
     */
    private fun <T> getArray(
        jsonObject: JsonObject,
        dataClass: Class<T>
    ): List<T> {
        return Gson().fromJson(
            jsonObject.getAsJsonObject("result").getAsJsonArray("products").toString(),
            ApiModelHelper.getType(
                MutableList::class.java,
                dataClass
            )
        )
    }
}
