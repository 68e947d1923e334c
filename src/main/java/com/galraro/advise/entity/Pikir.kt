/*
 * Item of the reviews call, parceled by @Parcelize together with its PikirImage list and
 * isSelected.
 */
package com.galraro.advise.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pikir(
    val id: Int? = null,
    val name: String? = null,
    val avatar: String? = null,
    val images: List<PikirImage> = emptyList(),
    var isSelected: Boolean = false
) : Parcelable
