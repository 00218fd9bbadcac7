package com.galmero.weihai.event

/**
 * 任务成长数据发生变化
 */
data class TaskGrowthChangeEvent(var tag :String = "")
