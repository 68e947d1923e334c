/*
 * Body of the info call; @Parcelize writes its Parcelable code from these fields.
 */
package com.galraro.advise.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoNet(
    val info: String? = null,
    val whatsapp: String? = null,
    val whatsapp_link: String? = null,
    val kaspi: String? = null,
    val qiwi: String? = null
) : Parcelable
