/*
 * Item of the lessons call, parceled by @Parcelize; isSelected is mutable and parceled too,
 * defaulting to false.
 */
package com.galraro.advise.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Lesson(
    val id: Int? = null,
    val index: Int? = null,
    val title: String? = null,
    val image: String? = null,
    val price: Int? = null,
    val description: String? = null,
    var isSelected: Boolean = false
) : Parcelable
