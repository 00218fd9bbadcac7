/*
 * Holds one non-null responseDate string and does not implement Serializable.
 */
package com.galmero.weihai.bean

data class Additional(
    val responseDate: String
)
