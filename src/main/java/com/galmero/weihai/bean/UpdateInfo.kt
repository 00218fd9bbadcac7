/*
 * Holds one update entry as an immutable Serializable record whose seven fields are all required
 * and non-null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class UpdateInfo(
    val clicked: Boolean,
    val createTime: String,
    val id: String,
    val hotFlag: Boolean,
    val lastPublishTime: String,
    val systemId: String,
    val title: String
) : Serializable
