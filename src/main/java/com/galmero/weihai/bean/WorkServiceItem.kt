/*
 * Describes one service entry as a mutable, Serializable value holding display data, launch
 * targets and system labels.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only auth lacks a default, so every caller must pass it; id is the sole non-null string, while
 * the other fields start empty but accept null.
 */
data class WorkServiceItem(
        var auth: Boolean?,
        var id: String = "",
        var logo: String? = "",
        var params: String? = "",
        var promotionImg: String? = "",
        var route: String? = "",
        var slogan: String? = "",
        var targetAppType: String? = "",
        var miniProgramAppId: String? = "",
        var miniProgramType: String? = "",
        var expireDate: String? = "",
        var sort: String? = "",
        var sysCode: String? = "",
        var sysFlag: String? = "",
        var sysLabel: String? = "",
        var sysLabelList: MutableList<String>? = mutableListOf(),
        var sysName: String? = "",
        var targetUrl: String? = "",
        var targetAppPackage: String? = "",
        var website: String? = ""

) : Serializable
