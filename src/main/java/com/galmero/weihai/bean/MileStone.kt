package com.galmero.weihai.bean

import java.io.Serializable

/*
 *@Description 里程碑
 */
data class MileStone(val milestoneYear: String, val perYearMileStoneList: List<PerYearMileStone>) : Serializable
