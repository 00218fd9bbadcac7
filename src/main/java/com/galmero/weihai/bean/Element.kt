package com.galmero.weihai.bean

//组装数据
data class Element(
    val bgUrl: String,
    val data: MutableList<CourseData>
)
