/*
 * Holds one course entry as identifiers, integer status codes, optional dates and display strings.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization, and as a data class its equality
 * and copy cover every field. Only the fields typed with a question mark may be null.
 */
data class CourseListRespond(
    val orderId: String,
    val courseId: String,
    val formId: String?,
    val formInstanceId: String?,
    val traineeId: String?,
    val chargeType: Int,
    val courseType: Int,
    val  courseStatus: Int,
    val certificateStatus: Int,
    val surveyStatus: Int?,
    val reviewStatus: Int,
    val studyCount: Int,
    val studyStatus: String,
    val address: String,
    val beginDate: String?,
    val endDate: String?,
    val courseName: String,
    val miniProgramAppId: String,
    val miniProgramType: String,
    val offlineVoucherPath: String,
    val offlinePath: String,
    val cover: String,
    val tagList: List<String>,
    val signInStatus: Int?,
    val refundFlag: Int?,
    val reviewConfig: Int?
) : Serializable
