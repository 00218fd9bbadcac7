/*
 * Serializable holder pairing a chart field and search fields with nullable, replaceable defaults.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ParamListBean(
    val chartField: String ,
    val globalSearchFields: String ,
    var  defaultValue    : MutableList<String>?
):Serializable
