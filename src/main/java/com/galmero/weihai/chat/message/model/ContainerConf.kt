package com.galmero.weihai.chat.message.model

/**
 * 物料画布尺寸（dp）
 */
data class ContainerConf(
    var width: Double,
    var height: Double
)
