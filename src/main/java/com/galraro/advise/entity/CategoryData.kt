/*
 * Item of the my-lessons call; all fields nullable, null by default.
 */
package com.galraro.advise.entity

data class CategoryData(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val price: Int? = null,
    val whatsapp: String? = null
)
