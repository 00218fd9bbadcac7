package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName

/**
 * 道具的位置大小信息
 *
correctionWidth: 修正后的宽度
correctionHeight: 修正后的高度
amendPaddingRight: 右边距修正
amendPaddingBottom: 底部边距修正
 *
 */
data class PropBaseConf(
    val position: String,//定位方式
    var originLeft: Double,// 左侧左边距 修正前
    var originTop: Double,// 顶部左边距
    var left: Double,// 左侧左边距 修正后的左边距
    var top: Double,// 顶部左边距

    val auto: Boolean,//是否自动生成

    var width: Double,  //宽度
    var height: Double,  //高度

    var amendPaddingRight: Double,  //右边距修正
    var amendPaddingBottom: Double,  //底部边距修正

    var correctionWidth: Double = 0.0,  //修正后的宽度
    var correctionHeight: Double = 0.0,  //修正后的高度

    val text: String, //内容
    val color: String, // rgba(248, 208, 38, 1)
    @SerializedName("font-weight")
    val fontWeight: String,// 400
    @SerializedName("font-style")
    val fontStyle: String, // normal
    @SerializedName("text-decoration")
    val textDecoration: String, // none
    @SerializedName("font-size")
    var fontSize: Double, // 24
    @SerializedName("font-family")
    val fontFamily: String, // PingFang SC, PingFangSC-Medium, sans-serif
    @SerializedName("text-align")
    val textAlign: String,
    val rotate: Double,
    val padding: Double?,
    val rotateType: String, // rotate
    val lineHeight: String, // 1.2
    val letterSpacing: Double, // 0.1
    val opacity: Double, // 1
    @SerializedName("border-radius")
    val borderRadius: String,
    val border: String?, // 0px none rgb(0,0,0)
    val fillType: Int,
    val background: String?,
    @SerializedName("border-width")
    val borderWidth: Double, // 0
    @SerializedName("border-style")
    val borderStyle: String, // none
    @SerializedName("border-color")
    val borderColor: String, // rgb(0, 0, 0)
    val _left: Double,
    val _top: Double,
    val overflow: String, // hidden
    @SerializedName("text-overflow")
    val textOverflow: String?, // ellipsis
    @SerializedName("white-space")
    val whiteSpace: String, // nowrap
    @SerializedName("box-sizing")
    val boxSizing: String, // border-box
    val transform: String? = null,
    val display: String, // block
    @SerializedName("align-items")
    val alignItems: String, // center
    @SerializedName("justify-content")
    val justifyContent: String, // center
    val cursor: String,//鼠标样式
    var zIndex: Int,//层级
    @SerializedName("z-index")
    var zIndexString: String?,//层级 字符串
    var isAmendMargin: Boolean = false,//是否修正右边距和底部边距
    var editSingleBorder: Boolean? = false,//是否单独编辑边框 默认 false
    @SerializedName("border-top-left-radius")
    val borderTopLeftRadius: String?,//上左
    @SerializedName("border-top-right-radius")
    val borderTopRightRadius: String?,//上右
    @SerializedName("border-bottom-right-radius")
    val borderBottomRightRadius: String?,//底右
    @SerializedName("border-bottom-left-radius")
    val borderBottomLeftRadius: String?,//底左
    @SerializedName("text-shadow")
    val textShadow: String?,

    @SerializedName("background-color")
    val backgroundColor: String?,

    @SerializedName("background-image")
    val backgroundImage: String?,


    )
