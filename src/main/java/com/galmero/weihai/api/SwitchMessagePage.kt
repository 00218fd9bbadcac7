/*
 * Data class holding a requestId string with pageIndex and position, compared by value.
 */
package com.galmero.weihai.api

data class SwitchMessagePage(val requestId: String, val pageIndex: Int, val position: Int)
