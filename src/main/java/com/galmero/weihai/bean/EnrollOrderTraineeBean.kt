package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 课程报名:已报名人员列表
 */
data class EnrollOrderTraineeBean(
    var mobile: String?,
    var name: String?,
    var ticketNo: String?,
    var enrollStatus: Int,// 入训状态
    var signInStatus: Int,//签到状态
    var eligibleStatus: Int,//是否有资格
    var id: Int = 0
) : Serializable
