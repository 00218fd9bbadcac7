/*
 * Holds one course entry as an immutable value; dates and prices stay as strings, and nullable
 * fields may be missing.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Java serialization of an instance also needs every teacherList element to be serializable, or it
 * fails at runtime.
 */
data class CourseListBean(
        val id: String,
        val courseStage: Int?,
        val stage: String?,
        val cityNameExtend: String?,
        val beginDate: String,
        val endDate: String,
        val cover: String,
        val chargeType: Int,
        val courseName: String,
        val discountPrice: String?,
        val costPrice: String,
        val surplus: Int?,
        val category: String,
        val earlyBirdPrice: String?,
        val earlyBird: Int,
        val enrollBeginDate: String?,
        val enrollEndDate: String?,
        val earlyBirdBegin: String?,
        val responseDate: String,
        val earlyBirdEnd: String?,
        val teacherList: List<OfflineTeacherBean>?,
        val productServiceId: String


) : Serializable
