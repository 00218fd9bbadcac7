package com.galmero.weihai.bi.view

class PageNextListener(private val allView: BiChartAllView) : SmartTableView.OnViewListener {
    override fun onChecked() {
        // pageNo must already be set before the next page is requested, or the non-null assertion
        // throws.
        allView.mItemBean.pageNo = allView.mItemBean.pageNo!! + 1
        // Advances the page before fetching, so the fetch asks for the next page.
        allView.getChartData()
    }
}
