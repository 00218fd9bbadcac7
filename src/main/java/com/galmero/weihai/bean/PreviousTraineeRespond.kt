/*
 * Serializable data holder that pairs an id with a brand's logo and name.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class PreviousTraineeRespond(
    val id: String,
    val brandLogo: String,
    val brandName: String
) : Serializable
