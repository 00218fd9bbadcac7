/*
 * After one second, opens order detail for the created bill's order, then finishes the activity
 * with RESULT_OK.
 */
package com.galmero.weihai.service

import android.app.Activity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.mine.NewOrderDetailActivity
import kotlinx.coroutines.delay

/**
 * 账单创建结果观察者 : 延迟一秒后跳转订单详情
 */
internal class OrderDetailOpener(
    val activity: OfflineCoursePurchaseActivity,
    val state: ResultState<BillCreateBean>
) {
    suspend fun open() {
        delay(1000)
        // Requires a Success state with a non-null orderId; otherwise the cast or the !! throws.
        NewOrderDetailActivity.startActivity(
            activity.mContext,
            (state as ResultState.Success).data?.orderId!!
        )
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
