/*
 * Keeps the user's access token, contact details, consultation phone and app flags in the
 * EasyPrefs Prefs store, which wraps Android SharedPreferences. The accessToken, name, phone, push
 * and update properties delegate to the function pairs, so both forms read and write the same
 * keys.
 */
package com.galraro.advise.main.utils

import com.pixplicity.easyprefs.library.Prefs

object LocalStorage {

    // All Shared Preferences Keys
    const val PREF_NO_VAL = "toke"

    private const val PREF_ACCESS_TOKEN = "access_token"
    private const val PREF_FIRST_TIME_LAUNCHED = "first_time_launched"
    private const val PREF_PUSH = "push_notification"
    private const val PREF_NAME = "PREF_NAME"
    private const val PREF_PHONE = "PREF_PHONE"

    fun setAccessToken(accessToken: String) {
        Prefs.putString(PREF_ACCESS_TOKEN, accessToken)
    }

    fun getAccessToken(): String = Prefs.getString(PREF_ACCESS_TOKEN, PREF_NO_VAL)

    fun setConsultationPhone(phone: String) {
        Prefs.putString("CONSULTATION", phone)
    }

    fun getConsultationPhone(): String = Prefs.getString("CONSULTATION", PREF_NO_VAL)

    fun setFirstTimeLaunched(isFirstTime: Boolean) {
        Prefs.putBoolean(PREF_FIRST_TIME_LAUNCHED, isFirstTime)
    }

    /**
     * Defaults to true, so a fresh install reads as a first launch until false is stored.
     */
    fun isFirstTimeLaunched() = Prefs.getBoolean(PREF_FIRST_TIME_LAUNCHED, true)



    fun setName(name: String) {
        Prefs.putString(PREF_NAME, name)
    }

    fun getName(): String = Prefs.getString(PREF_NAME, "1")

    fun setPhone(phone: String) {
        Prefs.putString(PREF_PHONE, phone)
    }

    fun getPhone(): String = Prefs.getString(PREF_PHONE, "1")

    fun setPush(push: Boolean) {
        Prefs.putBoolean(PREF_PUSH, push)
    }

    fun getPush() = Prefs.getBoolean(PREF_PUSH, true)

    fun getUpdate() = Prefs.getInt("Update", 10)

    // The same values as properties, for the callers that read and write them so.
    var accessToken: String
        /**
         * JvmName is needed because this getter would otherwise compile to getAccessToken() and
         * clash with the function above; the same holds for the other properties.
         */
        @JvmName("accessTokenProperty") get() = getAccessToken()
        @JvmName("accessTokenProperty") set(value) = setAccessToken(value)

    var name: String
        @JvmName("nameProperty") get() = getName()
        @JvmName("nameProperty") set(value) = setName(value)

    var phone: String
        @JvmName("phoneProperty") get() = getPhone()
        @JvmName("phoneProperty") set(value) = setPhone(value)

    var push: Boolean
        @JvmName("pushProperty") get() = getPush()
        @JvmName("pushProperty") set(value) = setPush(value)

    val update: Int
        @JvmName("updateProperty") get() = getUpdate()

    /**
     * clear() removes every key in the store, not only the token, and apply() writes
     * asynchronously.
     */
    fun deleteAccessToken() = Prefs.edit().clear().apply()

}
