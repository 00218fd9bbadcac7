package com.galmero.weihai.bean

import java.io.Serializable

/**
 * The defaults of 0 noted below are not set here, so every value must be supplied.
 */
data class UpgradeInfo(
    val alertType: Int,           //检查强制更新弹框类型：1不强制，2强制
    val packageUrl: String,       //下载最新包地址
    val popupFrequency: Int,      //最新版本弹框频率(默认0; 0 每次 1 不总是)
    val popupFrequencyAmount: Int, //最新版本弹框次数
    val updateContent: String,    //更新必要程度描述
    val updateType: Int,          //更新必要程度(默认0; 0有最新版本且可使用, 1有最新版本但必须更新, 2没有最新版本)
    val version: String           //版本名称“1.2.0”
) : Serializable
