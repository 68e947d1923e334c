/*
 * Item of the news call, parceled by @Parcelize; images is a nullable list of strings.
 */
package com.galraro.advise.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class News(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val images: List<String>? = null,
    val show: Int? = null,
    val created_at: String? = null
) : Parcelable
