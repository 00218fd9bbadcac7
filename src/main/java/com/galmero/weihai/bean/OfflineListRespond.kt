/*
 * Describes one offline course list item, with schedule, enrollment and early-bird dates, several
 * price variants, stage and teachers. Many of these fields are nullable, so consumers must check
 * each date, price or list before use.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Every price here is a String, so comparing or calculating with them needs parsing first.
 * Data-class equality compares all fields, including tagList and teacherList.
 */
data class OfflineListRespond(
        val id: String,
        val cover: String,
        val beginDate: String?,
        val endDate: String?,
        val cityNameExtend: String,
        val courseName: String,//课程名称
        val suitableCrowd: String,//适合人群
        val tagList: List<String>?,
        /*
         * 课程原价
         * 当课程有价格套餐时，返回的价格为套餐的原售价（即同样课时的其他几个套餐中的最高原售价）
         * 当没有价格套餐，取课程原价
         * */
        val price: String,
        val discountPrice: String?,//当前活动价（套餐价）
        val chargeType: Int,//1—线下，2—线上（收费）
        val earlyBird: Int,//1早鸟
        val enrollBeginDate: String?,
        val enrollEndDate: String?,
        val earlyBirdBegin: String?,
        val responseDate: String,
        val earlyBirdEnd: String?,
        val earlyBirdPrice: String?,
        val stage: String?,
        val courseStage: Int,//1启蒙班2水平班3双修班4提升班5专属班
        val costPrice: String,//活动价格（限时折扣、早鸟价，优惠【满减、减免、固定金额】）,0-无活动
        val teacherList: List<OfflineTeacherBean>?
) : Serializable {

}
