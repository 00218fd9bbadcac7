/*
 * Holds one discount rule as two strings: the condition and the discount amount.
 */
package com.galmero.weihai.bean

data class CourseDiscountBean(
    val condition: String,//优惠条件
    val discount: String//优惠力度
)
