/*
 * Describes one card: its names, its integer type and display flags, and the apps it groups.
 */
package com.galmero.weihai.bean

data class CardItemBean(
    val apps: List<ServiceConfigBean>?,
    val cardGroupName: String,
    var cardName: String,
    val cardType: Int,
    val checked: Int,
    val displayWay: Int,
    val fixedType: Int,
    val id: String,
    val matWorkFlowId: String,
    val sharing: Int,
    val showName: String,
    val showNameEnable: Int?,
    val sysId: String,
    val notAppCooperated: Int?

)
