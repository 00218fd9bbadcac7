/*
 * Wraps one ChartConfigBean in a data class, giving value-based equality.
 */
package com.galmero.weihai.tableChart

import com.galmero.weihai.bean.ChartConfigBean

data class TableItemBean(val item:ChartConfigBean)
