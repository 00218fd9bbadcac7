/*
 * Serializable image URL and user name, both nullable and defaulting to null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class PayedUserBean(
    val imgUrl: String? = null,
    val userName: String? = null
) : Serializable
