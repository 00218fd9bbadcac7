/*
 * Shows the brand popup with each list of brand match results, passing true to the activity.
 */
package com.galmero.weihai.service

import com.galmero.weihai.bean.BrandMatchBean

/**
 * 品牌匹配结果观察者 : 显示品牌弹窗
 */
internal class BrandPopupShower(private val activity: OfflineCoursePurchaseActivity) :
    (List<BrandMatchBean>) -> Unit {

    override fun invoke(list: List<BrandMatchBean>) {
        activity.initBrandPop(list, true)
    }
}
