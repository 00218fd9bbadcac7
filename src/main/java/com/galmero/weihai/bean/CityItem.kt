/*
 * Data class pairing an integer cityId with city and firstName strings.
 */
package com.galmero.weihai.bean

data class CityItem(
    val cityId: Int,
    val city: String,
    val firstName: String
)
