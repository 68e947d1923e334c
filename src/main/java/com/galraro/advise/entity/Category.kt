/*
 * One item of the categories call; every field is nullable and null by default.
 */
package com.galraro.advise.entity

data class Category(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val price: Int? = null,
    val whatsapp: String? = null,
    val resolution: Int? = null
)
