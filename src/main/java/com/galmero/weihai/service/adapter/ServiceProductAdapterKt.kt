@file:JvmName("ServiceProductAdapterKt")

package com.galmero.weihai.service.adapter

//一级标题
const val TITLE = 0

//二级分类
const val CONTENT = 1
