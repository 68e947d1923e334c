/*
 * Body of the videos/{id} call; VideoAdapter shows name and show_count.
 */
package com.galraro.advise.entity

data class Product(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val show_count: Int? = null,
    val link: String? = null,
    val prev: Int? = null,
    val next: Int? = null
)
