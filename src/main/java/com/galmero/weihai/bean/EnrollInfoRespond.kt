package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 课程报名信息
 */
data class EnrollInfoRespond(
    val courseId: Int,
    val chargeType: Int,//收费类型
    val showPage: String?,//首页面显示
    var orderTraineeList: MutableList<EnrollOrderTraineeBean>?,
    val courseTutorList: MutableList<CourseTutorBean>?,
    val orderOwner: Boolean,//是否订单所有者
    val isUseTutor: Int,//是否有导师
    val address: String?,//培训地址
    val lat: Double,//纬度
    val lng: Double
) : Serializable
