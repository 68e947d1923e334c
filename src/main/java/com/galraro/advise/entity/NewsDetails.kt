/*
 * Body of the news/{id} call; images defaults to an empty list, other fields to null.
 */
package com.galraro.advise.entity

data class NewsDetails(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val show_count: Int? = null,
    val created_at: String? = null,
    val images: List<PikirImage> = emptyList(),
    val prev: Int? = null,
    val next: Int? = null
)
