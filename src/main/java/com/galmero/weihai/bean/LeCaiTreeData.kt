/*
 * Serializable tree node whose children list nests further nodes; checked and children stay
 * reassignable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class LeCaiTreeData(
    val organName: String,
    val pid: String? =null,
    var checked:Int = 0,
    val id:String?=null,
    val level: Int? =0,
    var children: MutableList<LeCaiTreeData>? = null
) :Serializable
