package com.galmero.weihai.bean

import java.io.Serializable

//0全部 1基础 2品类 3属性 4练习目标 5环境 6蓝牙课
data class CourseCategoryRespond(val id: Int, val type: Int, val categoryName: String) : Serializable
