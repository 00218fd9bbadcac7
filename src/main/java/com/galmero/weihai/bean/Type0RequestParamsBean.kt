/*
 * Holds two mutable lists of string-keyed maps, filters and params, both starting empty and
 * Serializable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Type0RequestParamsBean(
    var filters: MutableList<Map<String, Any>> = ArrayList(),
    var params: MutableList<Map<String, Any>> = ArrayList()
): Serializable
