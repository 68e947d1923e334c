/*
 * Each public method passes its arguments unchanged to the ApiService method of the same name and
 * adds only onMain. The Singles are cold: nothing is sent until a presenter subscribes, and each
 * subscription sends its own request.
 */
package com.galraro.advise.main.interactor

import com.galraro.advise.global.service.ApiService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every call of the REST server that the presenters make: run on the io scheduler, delivered on
 * Android's main thread.
 */
class UserInteractor(private val api: ApiService) {

    fun getPosts(token: String, page: Int) = api.getPosts(token, page).onMain()

    fun auth(login: String, password: String, deviceId: String) = api.auth(login, password, deviceId).onMain()

    fun getUser(token: String) = api.getUser(token).onMain()

    /**
     * Keeps the Retrofit Response, so a non-2xx status also arrives as success.
     */
    fun getInfo() = api.getInfo().onMain()

    fun getContacts() = api.getContacts().onMain()

    fun getUpdate() = api.getUpdate().onMain()

    fun getLessons(token: String, type: Int, variant: Int) = api.getLessons(token, type, variant).onMain()

    fun getCourseLessons(token: String, lessonId: Int) = api.getCourseLessons(token, lessonId).onMain()

    fun getLessonItem(token: String, id: Int) = api.getLessonItem(token, id).onMain()

    fun getCategories(token: String, variant: Int) = api.getCategories(token, variant).onMain()

    fun getMyLessons(token: String) = api.getMyLessons(token).onMain()

    fun getVideos(token: String, categoryId: Int) = api.getVideos(token, categoryId).onMain()

    fun getVideo(token: String, id: Int) = api.getVideo(token, id).onMain()

    fun getNews() = api.getNews().onMain()

    fun getNewsById(id: Int) = api.getNewsById(id).onMain()

    fun getReviews() = api.getReviews().onMain()

    fun getQuestions() = api.getQuestions().onMain()

    /**
     * subscribeOn picks where the request is made and observeOn where results arrive, so presenter
     * callbacks can update view state directly; the order of the two calls doesn't change that.
     */
    private fun <T> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
