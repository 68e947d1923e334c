/*
 * Body of the contacts call; all fields nullable, null by default.
 */
package com.galraro.advise.entity

data class Info(
    val info: String? = null,
    val whatsapp: String? = null,
    val kiwi: String? = null,
    val kaspi: String? = null
)
