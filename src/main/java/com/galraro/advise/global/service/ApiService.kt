/*
 * Retrofit builds the implementation and UserInteractor wraps every method. A Single over a plain
 * body type emits the parsed body once, or fails with HttpException on a non-2xx status. A Single
 * over Response succeeds on any status and leaves the code check to the caller. getPosts and
 * getVideos return raw JsonObject, left for the caller to parse.
 */
package com.galraro.advise.global.service

import com.galraro.advise.entity.Category
import com.galraro.advise.entity.CategoryData
import com.galraro.advise.entity.CourseLessons
import com.galraro.advise.entity.Info
import com.galraro.advise.entity.InfoNet
import com.galraro.advise.entity.Lesson
import com.galraro.advise.entity.LessonItem
import com.galraro.advise.entity.News
import com.galraro.advise.entity.NewsDetails
import com.galraro.advise.entity.Pikir
import com.galraro.advise.entity.Product
import com.galraro.advise.entity.Question
import com.galraro.advise.entity.Update
import com.galraro.advise.entity.User
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The REST server's calls. The token, where a call takes one, is the stored access token
 * (LocalStorage.PREF_NO_VAL while signed out).
 */
interface ApiService {

    /**
     * page goes out as a query parameter, so page 2 requests posts?page=2.
     */
    @GET("posts")
    fun getPosts(@Header("Authorization") token: String, @Query("page") page: Int): Single<Response<JsonObject>>

    /**
     * Fields are form-encoded in the body; the Kotlin parameter login is sent as the email field.
     */
    @FormUrlEncoded
    @POST("auth")
    fun auth(@Field("email") login: String, @Field("password") password: String, @Field("device_id") deviceId: String): Single<User>

    /**
     * The token is sent in the Authorization header exactly as given; no prefix is added here.
     */
    @GET("user")
    fun getUser(@Header("Authorization") token: String): Single<User>

    /**
     * Response wrapper: a 4xx or 5xx still arrives as success, with body() null.
     */
    @GET("info")
    fun getInfo(): Single<Response<InfoNet>>

    @GET("contacts")
    fun getContacts(): Single<Info>

    @GET("update")
    fun getUpdate(): Single<Update>

    /**
     * type and variant become query parameters, so type 1 with variant 2 requests
     * lessons?type=1&variant=2.
     */
    @GET("lessons")
    fun getLessons(@Header("Authorization") token: String, @Query("type") type: Int, @Query("variant") variant: Int): Single<List<Lesson>>

    /**
     * {id} is replaced by the encoded id, so id 7 requests lessons/7/items.
     */
    @GET("lessons/{id}/items")
    fun getCourseLessons(@Header("Authorization") token: String, @Path("id") id: Int): Single<List<CourseLessons>>

    @GET("items/{id}")
    fun getLessonItem(@Header("Authorization") token: String, @Path("id") id: Int): Single<LessonItem>

    @GET("categories")
    fun getCategories(@Header("Authorization") token: String, @Query("variant") variant: Int): Single<List<Category>>

    @GET("my-lessons")
    fun getMyLessons(@Header("Authorization") token: String): Single<List<CategoryData>>

    /**
     * Returns a raw JsonObject rather than a list, unlike the other list calls here.
     */
    @GET("categories/{id}/videos")
    fun getVideos(@Header("Authorization") token: String, @Path("id") id: Int): Single<JsonObject>

    @GET("videos/{id}")
    fun getVideo(@Header("Authorization") token: String, @Path("id") id: Int): Single<Product>

    /**
     * This call and the three below send no Authorization header.
     */
    @GET("news")
    fun getNews(): Single<List<News>>

    @GET("news/{id}")
    fun getNewsById(@Path("id") id: Int): Single<NewsDetails>

    @GET("reviews")
    fun getReviews(): Single<List<Pikir>>

    @GET("questions")
    fun getQuestions(): Single<List<Question>>
}
