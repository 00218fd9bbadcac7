/*
 * Describes one app offered in a filter list; Gson maps each JSON key to the same-named property,
 * and the object is Serializable.
 */
package com.galmero.weihai.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * check is the only mutable field, so selection can be toggled on an existing instance.
 */
data class FilterAppInfo(@SerializedName("sysName")
                         val sysName: String,
                         @SerializedName("sysFlag")
                         val sysFlag: String,
                         @SerializedName("logo")
                         val logo: String,
                         @SerializedName("sysCode")
                         val sysCode: String,
                         /**
                          * 是否选中当前筛选项，默认选中
                          */
                         var check: Boolean = true) : Serializable
