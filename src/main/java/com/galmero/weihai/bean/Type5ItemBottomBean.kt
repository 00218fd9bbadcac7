/*
 * Holds the title, link and bottom-tip settings for one item as a mutable data class that is
 * Serializable, so it can go through Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a call with no arguments is valid; source, linkUrl and
 * linkParamList start as null, and bottomIcon starts at 4.
 */
data class Type5ItemBottomBean(
    var colTitle: String? = "",
    var titleValue: String? = "",              //右侧文字内容，
    var source: String? = null,                 //来源标识
    var linkType: Int? = 0,                     //内链(0) or 外链(1)
    var linkUrl: String? = null,                //跳转地址
    var linkColor: String = "#3663D7",         //文字点赞颜色，
    var isShowBottomIcon: Boolean = false,     //底部是否显示icon
    var showBottomTip: String? = "",           //底部文字内容
    var linkParamList: List<ParamListBean>? = null,   //跳转相关参数
    var bottomColor: Int? = 0,         //底部字体颜色
    var bottomIcon: Int? = 4                     //-1表示不显示微海城市/县城市 图标资源，绿色图标4（微海城市0、微海县城市1、微海城市灰色2、微海县城市灰色3）
) : Serializable
