/*
 * Holds one offline course's details (prices, dates, location, teachers, tutors, review info) as a
 * plain value object that Java serialization can write out whole.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only lat, lng, payedUserList, productServiceId, headTutor and tutorList are var; the rest are
 * fixed at construction. cityName and discountConfig have defaults but come before required
 * parameters, so their defaults apply only when arguments are named. Serializing needs every
 * non-null nested bean to be Serializable too, and with no serialVersionUID the JVM derives one
 * from the class shape.
 */
data class OfflineDetailRespond(
        val id: String,
        val orderId: String,
        val cover: String,
        val courseName: String,
        val suitableCrowd: String,
        val isUseTutor:Int,
        val showPage: String,
        val chargeType: Int,
        val isBuy: Int,
        val isSub: Int,
        val earlyBird: Int,
        val courseStage: Int,
        val stage: String?,
        val costPrice: String,
        val discountPrice: String?,
        val signInTime: String?,
        val earlyBirdPrice: String?,
        val earlyBirdBegin: String?,
        val earlyBirdEnd: String?,
        val savePrice: String,
        val introduction: String,
        val beginDate: String?,
        val endDate: String?,
        val enrollBeginDate: String?,
        val enrollEndDate: String?,
        val responseDate: String,
        var lat: Double,
        var lng: Double,
        val address: String?,
        val cityNameExtend: String,
        val surplus: Int?,
        val sceneId: Int?,
        val category: String,
        val distance:Float,
        val categoryId: String,
        val wxQrcodeList: List<String>?,
        val teacherList: List<OfflineTeacherBean>?,
        var payedUserList: List<PayedUserBean>?,
        var productServiceId: String,
        var headTutor: CourseTutorBean?,
        var tutorList: List<CourseTutorBean>?,
        val relationReviewInfo: RelationReviewVo?,//助教评价信息

        val cityName: String? = "",
        val discountConfig: Int? = 0,


        val discountConfigDetails: List<ProductDiscountConfigDetail>?,
        val priceType: String?
) : Serializable
