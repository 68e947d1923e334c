/*
 * Loads a video product and turns its link into a playable id. getVideoById fetches with the
 * stored access token, caches the result in video and forwards it to showData; makeLink, called
 * later by the fragment, reads that cache.
 */
package com.galraro.advise.main.presentation.details.video

import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.Product
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class VideoDetailsPresenter(private val userInteractor: UserInteractor) :
    BasePresenter<VideoDetailsView>() {
    var video: Product? = null

    fun getVideoById(id: Int?) {
        // A null id sends no request, and a failed request is ignored, leaving the screen as it
        // was.
        id?.let {
            userInteractor.getVideo(LocalStorage.accessToken, it)
                .subscribe({ product ->
                    video = product
                    viewState.showData(product)
                }, {})
                .connect()
        }
    }

    fun makeLink() {
        video?.let {
            it.link?.let {
                // Strip the short-link prefix to leave the bare video id
                val videoCode = it.replace("https://youtu.be/", "")
                viewState.makeLink(videoCode)
            }
        }
    }
}
