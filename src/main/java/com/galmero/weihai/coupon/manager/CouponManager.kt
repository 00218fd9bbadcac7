/*
 * Singleton that wraps coupon and tenant service calls in the request helpers inherited from
 * BaseManager and hands each result to a caller-supplied callback.
 */
package com.galmero.weihai.coupon.manager

import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.MineInfoBean
import com.galmero.weihai.bean.TenantInfo
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.manager.BaseManager
import com.galmero.weihai.utils.UserInfoUtils

object CouponManager : BaseManager() {
    fun getCouponInfo(block: (MineInfoBean?, Boolean) -> Unit) {
        requestNoCheck({
            service.getCouponCounts(
                HashMap()
            )
        }, {
            // The flag is true only when additional is exactly true, so a null additional reaches
            // the caller as false.
            block(it.data(), it.additional == true)

        })
    }

    fun getTentInfo(success: ((TenantInfo) -> Unit)) {
        // Without cached user info no request is made and success is never called.
        UserInfoUtils.getUserInfo()?.let { userInfoBean ->
            request(
                {
                    service.getTenantById(
                        hashMapOf(
                            "tenantId" to userInfoBean.tenantId
                        )
                    )
                },
                {
                    // A null response is dropped silently, so success only ever receives a
                    // non-null TenantInfo.
                    it?.let { success(it) }
                }
            )
        }
    }

    /**
     * 校验优惠券
     */
    fun checkCoupon(couponNo: String?, success: ((CouponItemBean) -> Unit)) {
        request(
            {
                // The login state picks the endpoint, and a null couponNo is sent as an empty id.
                if (UserInfoUtils.isLogin())
                    service.getCouponDet(hashMapOf("id" to (couponNo ?: "")))
                else service.getCouponDetNotLogin(hashMapOf("id" to (couponNo ?: "")))
            },
            {
                it?.let { success(it) }
            }, isShowDialog = true
        )
    }

    fun acquireItemCoupon(couponNo: String, success: () -> Unit) {
        // The response body is ignored; success only signals that the request completed.
        request(
            { service.acquireItemCoupon(hashMapOf("id" to couponNo)) },
            { success() },
            isShowDialog = true
        )
    }
}
