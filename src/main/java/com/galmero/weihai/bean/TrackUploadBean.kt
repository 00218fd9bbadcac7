package com.galmero.weihai.bean

/**
 * 埋点-最外层上传字段
 */
data class TrackUploadBean(
    val body: List<TrackEventBean>, //提交的埋点事件列表
    var nonce: String, //随机数
    var sign: String, //签名
    var date: String, //当前时间
    var appCode: String = "APP_CODE_PLACEHOLDER",
)
