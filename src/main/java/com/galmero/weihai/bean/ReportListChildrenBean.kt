/*
 * One named group of ReportBean refs; isOpen is mutable and starts true.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ReportListChildrenBean(
    val name: String,
    val refs: List<ReportBean>,
    var isOpen:Boolean = true
): Serializable
