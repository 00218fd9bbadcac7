/*
 * Refreshes the activity's calculation result state, then has the view model create a bill built
 * from the activity.
 */
package com.galmero.weihai.service

import com.galmero.weihai.bean.BillCalculateResultBean

/**
 * 计算结果观察者：刷新计算结果状态，然后创建账单
 */
internal class CalculateAndCreateBill(val activity: OfflineCoursePurchaseActivity) :
    (BillCalculateResultBean) -> Unit {

    override fun invoke(it: BillCalculateResultBean) {
        activity.initCalculateResultState(it)
        (activity.mViewModel.createBill(activity.initBillCreateBean()))
    }
}
