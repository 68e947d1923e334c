/*
 * An image id and path, parceled by @Parcelize inside Pikir.
 */
package com.galraro.advise.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PikirImage(
    val id: Int? = null,
    val path: String? = null
) : Parcelable
