/*
 * Holds one recommended course as a data class implementing java.io.Serializable, so instances can
 * go through Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * The three mini-program fields may be null; viewCount is a String here, unlike the Int in
 * CourseOnlineDetBean.
 */
data class CourseRecommend(
    val miniProgramSkipUrl: String?,
    val miniProgramAppId: String?,
    val miniProgramType: String?,
    val id: Int,
    val cover: String,
    val coverThumbnail: String?,
    val courseName: String,
    val introduction: String,
    val costPrice: String,
    val price: String,
    val chargeType: Int,
    val discountPrice: String,
    val viewCount: String,
    val categoryId: Int?,
    val categoryName: String?,
    val sort: Int?,
    val responseDate: String
) : Serializable
