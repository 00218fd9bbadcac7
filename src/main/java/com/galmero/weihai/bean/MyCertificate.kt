/*
 * Immutable certificate image record with its URL and dimensions; Java-serializable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class MyCertificate(
    val certificateUrl: String,//证书图片地址
    val certificateHeight: Int,//证书图片高度
    val certificateWidth: Int,//证书图片宽度
) : Serializable
