/*
 * Sends order price calculations to the backend service through BaseManager's request, passing the
 * caller's callback and asking for a dialog. Each call does nothing when its required inputs are
 * null.
 */
package com.galmero.weihai.service.view

import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.ProductServiceOrderMixSaleBo
import com.galmero.weihai.manager.BaseManager

/**
 *创建订单
 */
object BillCreateManager :BaseManager(){

    fun calculateOrder(
        item: BillCreateBean?,
        callback:(BillCalculateResultBean)->Unit
    ) {
        // A null bean sends no request, so the callback is never invoked.
        item?.let {
            request({ service.orderCalculate(item) }, callback, isShowDialog = true)
        }
    }

    fun calculateProductOrder(
        counts:String?,
        id:String?,
        coupons: List<String>,
        llmParams: List<ProductServiceOrderMixSaleBo>?=null,
        callback:(BillCalculateResultBean)->Unit
    ) {
        counts?.let{
            id?.let {
                // The same id fills both targetId and productServiceId, and scene is fixed to "4".
                // For example, counts "2" and id "77" give quantity "2", targetId "77" and
                // productServiceId "77".
                val params = hashMapOf(
                        "scene" to "4",
                        "targetId" to id,
                        "productServiceId" to id,
                        "quantity" to counts,
                        "couponNos" to coupons,
                ).apply {
                    // saleDetails is added only for a non-null llmParams, so a null list leaves
                    // the key out.
                    llmParams?.let {
                        put("saleDetails" , llmParams)
                    }
                }
                request({
                    service.productOrderCalculate(params)
                }, callback, isShowDialog = true)
            }
        }
    }

}
