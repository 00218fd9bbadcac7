/*
 * Selector function that returns a PayDetail's supplierName as the CharSequence shown for it.
 */
package com.galmero.weihai.work.adapter

import com.galmero.weihai.bean.PayDetail

// 取供应商名称
internal object SupplierNameSelector : (PayDetail) -> CharSequence {
    override fun invoke(detail: PayDetail): String = detail.supplierName
}
