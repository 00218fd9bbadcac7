/*
 * Serializable item value whose children field is typed Any, so callers must check its runtime
 * shape; variable may be null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class RelyItem(
    val businessCode: String,
    val children: Any,
    val key: String,
    val leaf: String,
    val origin: String,
    val source: String,
    val title: String,
    val type: String,
    val variable: String?
):Serializable
