package com.galmero.weihai.bean

/**
 * 课程评价列表课程项bean
 */
data class EvaluationItemBean(
    val id: String,
    val rating: String? = "",
    val content: String? = "",
    val brandName: String? = "",
    val courseId: String? = "",
    val mobile: String? = "",
    val name: String? = "",
    val orderId: String? = "",
    val position: String? = ""
)
