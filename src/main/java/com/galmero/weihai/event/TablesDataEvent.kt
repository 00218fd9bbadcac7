package com.galmero.weihai.event

import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartConfigBean

/**
 * 更新表格数据通知
 *
 */
data class TablesDataEvent(val list: List<BoardItemBean>?, val config: ChartConfigBean?)
