package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 类: 返回样式信息
 */
data class DecorationItemBean(val skinId: String = "", var background: String = "", var defaultFlag: Int? = 0, val currentSkin: Boolean = false,val fontRgbValue:String = "#FFFFFF",val rgbAlpha:Double = 1.0, val rgbValue:String = "#3365FD" ,val font:String = "白色",val name:String = "",val description:String = "",val tenantDefined:Int = 0,val backgroundSmall:String? = "") : Serializable
