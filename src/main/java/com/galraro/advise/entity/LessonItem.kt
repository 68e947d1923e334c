/*
 * Body of the items/{id} call; all fields null by default.
 */
package com.galraro.advise.entity

data class LessonItem(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val link: String? = null,
    val homework: String? = null
)
