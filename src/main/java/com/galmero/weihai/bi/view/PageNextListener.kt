/*
 * Loads the next page by raising the shared item bean's pageNo by one and asking the parent view
 * to fetch chart data again.
 */
package com.galmero.weihai.bi.view

import com.galmero.weihai.bean.BoardItemBean

class PageNextListener(private val allView: BiChartAllView) : SmartTableView.OnViewListener {
    override fun getData(mItemBean: BoardItemBean) {
        // The mItemBean argument is not used; pageNo must already be non-null on the parent's
        // bean.
        allView.mItemBean.pageNo = allView.mItemBean.pageNo!! + 1
        allView.getChartData()
    }
}
