/*
 * Wraps a single brand name in a Serializable value for Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class BrandsRequest(
    val brandName: String
) : Serializable
