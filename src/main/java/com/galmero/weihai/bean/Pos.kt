package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 位置信息：h 高，w 宽，x,y 坐标，i 标识
 */
data class Pos(
    val h: Int,
    val i: String,
    val w: Int,
    val x: Int,
    val y: Int
) : Serializable
