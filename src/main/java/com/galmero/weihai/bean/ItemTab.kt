/*
 * Serializable pair of an index string and a mutable ArrayList of sns strings.
 */
package com.galmero.weihai.bean

import java.io.Serializable
import java.util.ArrayList

data class ItemTab(
    val index: String,
    val sns: ArrayList<String>
):Serializable
