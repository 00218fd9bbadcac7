/*
 * Refreshes the activity's state with each calculation result but, unlike CalculateAndCreateBill,
 * creates no bill.
 */
package com.galmero.weihai.service

import com.galmero.weihai.bean.BillCalculateResultBean

/**
 * 计算结果观察者
 */
internal class CalculateResultUpdater(val activity: OfflineCoursePurchaseActivity) :
    (BillCalculateResultBean) -> Unit {

    override fun invoke(it: BillCalculateResultBean) {
        activity.initCalculateResultState(it)
    }
}
