package com.galraro.advise.global.service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.lang.reflect.Type

object ApiModelHelper {

    /**
     * The items of the body's "result" array.
     */
    fun <T> getArray(jsonObject: JsonObject, dataClass: Class<T>): List<T> =
        Gson().fromJson(jsonObject.getAsJsonArray("result"), getType(MutableList::class.java, dataClass))

    fun getType(rawClass: Class<*>, parameterClass: Class<*>): Type =
        TypeToken.getParameterized(rawClass, parameterClass).type

    /**
     * The "message" of a failed call's error body, or null when the error has none.
     */
    fun getErrorMessage(error: Throwable): String? = try {
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        body?.let { JsonParser().parse(it).asJsonObject.get("message")?.asString }
    } catch (e: Exception) {
        null
    }
}
