/*
 * Selector function that returns a PayDetail's expenseName as the CharSequence shown for it.
 */
package com.galmero.weihai.work.adapter

import com.galmero.weihai.bean.PayDetail

// 取费用名称
internal object ExpenseNameSelector : (PayDetail) -> CharSequence {
    override fun invoke(detail: PayDetail): String = detail.expenseName
}
