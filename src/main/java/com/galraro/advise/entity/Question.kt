/*
 * Item of the questions call; isSelected decides whether its answer shows.
 */
package com.galraro.advise.entity

data class Question(
    val id: Int? = null,
    val question: String? = null,
    val answer: String? = null,
    var isSelected: Boolean = false
)
