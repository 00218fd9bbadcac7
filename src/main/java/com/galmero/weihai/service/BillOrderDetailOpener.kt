/*
 * Waits one second, then opens the order detail screen for the bill's orderId and finishes the
 * purchase activity; open must run inside a coroutine.
 */
package com.galmero.weihai.service

import android.app.Activity
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.mine.NewOrderDetailActivity
import kotlinx.coroutines.delay

/**
 * 延迟一秒后打开账单对应的订单详情
 */
internal class BillOrderDetailOpener(
    val activity: OfflineCoursePurchaseActivity,
    val billBean: BillCreateBean
) {
    suspend fun open() {
        delay(1000)
        NewOrderDetailActivity.startActivity(
            activity.mContext,
            billBean.orderId
        )
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
