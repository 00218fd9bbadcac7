/*
 * Holds one online course record as a serializable data class and exposes it through CourseIdImpl,
 * which reads courseId straight from id and turns the nullable helpWechatStatus into a non-null
 * value.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class OnlineCourseItem(
    val id: String,
    val courseName: String,
    val cityName: String,
    val phase: String,
    val courseStage: String,
    val cover: String,
    val viewCount: String,
    val costPrice: String,
    val price: String,
    val originalPrice: String,
    val discountPrice: String?,
    val chargeType: Int,
    val suitableCrowd: String,
    val miniProgramSkipUrl: String,
    val responseDate: String,
    val miniProgramType: String,
    val miniProgramAppId: String,
    val helpWechatStatus: String?,
    val earlyBird: Int,
    val enrollBeginDate: String?,
    val enrollEndDate: String?,
    val earlyBirdPrice: String?,
    val earlyBirdBegin: String?,
    val earlyBirdEnd: String?
) : Serializable, CourseIdImpl {
    /**
     * A null helpWechatStatus becomes an empty string, so callers using the interface never
     * receive null.
     */
    override val helpWeChatStatus: String
        get() = helpWechatStatus ?: ""

    override val courseId: String
        get() = id
}
