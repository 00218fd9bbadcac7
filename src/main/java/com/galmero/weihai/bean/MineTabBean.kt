/*
 * Pairs a display name with an int id; equality compares both.
 */
package com.galmero.weihai.bean

data class MineTabBean(val name: String, val id: Int)
