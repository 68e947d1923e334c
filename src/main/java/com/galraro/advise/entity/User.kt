/*
 * Body of the auth and user calls; all fields null by default.
 */
package com.galraro.advise.entity

data class User(
    val name: String? = null,
    val phone: String? = null,
    val token: String? = null
)
