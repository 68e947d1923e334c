/*
 * Body of the update call, holding one nullable Int named android.
 */
package com.galraro.advise.entity

data class Update(
    val android: Int? = null
)
