/*
 * Opens BiDetailsActivity for a picked report with its id and the fragment's type; a null report
 * does nothing.
 */
package com.galmero.weihai.bi

import com.galmero.weihai.bean.ReportBean

class BiDetailsOpener(private val fragment: BoardFragment) : (ReportBean?) -> Unit {
    override fun invoke(bean: ReportBean?) {
        if (bean != null) {
            BiDetailsActivity.startActivity(
                fragment.mContext,
                bean.id,
                type = fragment.type
            )
        }
    }
}
