package com.galmero.weihai.bean

import java.io.Serializable

/**
 *类的介绍：场景应用数据对象
 */
data class SceneRespond(
    var time:String? = null,
    var name:String? = null,
    var fileList: List<SceneItemRespond>? = null

) : Serializable
