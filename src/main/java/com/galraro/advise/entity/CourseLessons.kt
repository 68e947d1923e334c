/*
 * Item of the lessons/{id}/items call; allowed is false unless set.
 */
package com.galraro.advise.entity

data class CourseLessons(
    val id: Int? = null,
    val title: String? = null,
    val show: Int? = null,
    val allowed: Boolean = false
)
