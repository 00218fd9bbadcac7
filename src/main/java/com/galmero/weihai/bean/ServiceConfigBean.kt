/*
 * Holds one service's display and link settings, with a helper that picks which label to show.
 */
package com.galmero.weihai.bean

data class ServiceConfigBean(
    val code: String,
    var icon: String,
    val name: String,
    val slogan: String,
    var iconType: Int,
    val icon2: String?,
    val showEnable: Int,
    val showSize: Int,
    var svg: String?,
    var mobileWebsite: String?,
    var systemFlag: String?,
    var authFlag: String?,
    var targetH5Url: String?,
    val lxAgentId: String,
    var showName: String?
) {
    fun name(): String {
        // A non-null showName overrides name; for example, a null showName and a name of "Bus"
        // returns "Bus".
        return showName ?: name ?: ""
    }
}
