/*
 * Serializable holder for about text, honor and milestone lists, contact fields and Int flags;
 * only summary can be null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class AboutInfo(
    val contentDetails: String,
    val honorList: List<Honor>,
    val link: String,
    val mileStoneList: List<MileStone>,
    val phone: String,
    val phoneEnabled: Int,
    val qwEnabled: Int,
    val qwUser: String,
    val redirection: Int,
    val summary: String?
):Serializable
