/*
 * Fetches posts for the activity and opens the details of the post whose id matches the requested
 * one. Results reach the activity only through viewState.
 */
package com.galraro.advise.main.presentation.redesign.activity

import android.util.Log
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.InjectViewState
import com.galraro.advise.entity.News
import com.galraro.advise.global.presentation.BasePresenter
import com.galraro.advise.global.service.ApiModelHelper
import com.galraro.advise.main.interactor.UserInteractor
import com.galraro.advise.main.utils.LocalStorage

@InjectViewState
class ReMainActivityPresenter(val userInteractor: UserInteractor): BasePresenter<ReMainActivityView>() {

	val TAG = "MainActivityPresenter"

	fun onFragmentAttach(fragment: Fragment) {}
	fun onFragmentDetach(fragment: Fragment) {}



	fun getPostById(id: Int) {
		connect(this.userInteractor.getPosts(LocalStorage.getAccessToken(), 1)
				.subscribe({ userResponse ->
					Log.i("FMService", "1 " + id )
					// Only a 200 response is read. Any other code, a null body or an empty list
					// leaves the view unchanged.
					if (userResponse.code() == 200) {
						Log.i("FMService", " 2" + id )
						val posts = userResponse.body()?.let { ApiModelHelper.getArray(it, News::class.java) }
						if (posts!=null&&!posts.isEmpty()) {
							Log.i("FMService", " 3" + id )
							// The whole list is scanned and every match opens details. For posts
							// with ids 3, 7 and 7 and a request for 7, openNewsDetails runs twice.
							posts.forEach { post ->
								Log.i("forEach", " 3" + post.id )
								if (post.id == id) {
									Log.i("FMService", " 4 " + id )
									viewState.openNewsDetails(post)
								}
							}
						}

					}
				}, { error ->

				}))
	}
}
