/*
 * Holds one course's detail as a data class, so equals, hashCode and copy all follow from these
 * fields.
 */
package com.galmero.weihai.bean

/**
 * Only isBuy is a var, so purchase state can be changed on the same instance; wxQrcodeList is the
 * only nullable field.
 */
data class CourseOnlineDetBean(
    val categoryName: String,
    val chargeType: Int,
    val costPrice: String,
    val courseName: String,
    val courseStatus: Int,
    val cover: String,
    val curseDicList: List<CourseDicBean>,
    val discountPrice: String,
    val id: Int,
    val introduction: String,
    var isBuy: Int,
    val isUseTutor: Int,
    val showPage: String,
    val tutorId: String,
    val viewCount: Int,
    val wxQrcodeList: List<String>?,
    val productServiceId: String
)
