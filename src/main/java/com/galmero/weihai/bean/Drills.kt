package com.galmero.weihai.bean

import java.io.Serializable

//钻取
data class Drills(
    val drillFields: List<Any>,
    val drillsOptions: DrillsOptions?
) : Serializable
