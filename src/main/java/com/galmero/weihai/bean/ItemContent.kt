package com.galmero.weihai.bean

import java.io.Serializable

/**
 * One "key：value" line of an approval's detail summary. The value comes as the server sends it
 * (text, number ...) and is shown with toString().
 */
data class ItemContent(
    val key: String? = "",
    val value: Any? = ""
) : Serializable
