/*
 * Serializable tree node: userVos and children nest further records of this same type, and either
 * list may be null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class DeptUserRespond(
    val id: String,
    val userName: String,
    val brandName: String,
    val realName: String,
    val tumUserId: String,
    val status: String,
    val userVos: MutableList<DeptUserRespond>?,
    val children: MutableList<DeptUserRespond>?
) : Serializable
