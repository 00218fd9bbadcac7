/*
 * Groups a list of city entries under one string key.
 */
package com.galmero.weihai.bean

data class CityInfo(
    val key: String,
    val items: List<CityItem>
)
