/*
 * Carries a course's display data; prices are strings, and every field after discountPrice may be
 * null.
 */
package com.galmero.weihai.bean

data class CourseData(
    val title: String,
    val description: String,
    val costPrice: String,
    val discountPrice: String,
    val courseDate: String?,
    val cover: String?,
    val teacherList: List<Teacher>?,
    val cityName: String?,
    val classes: String?,
    val phase: String?
)
