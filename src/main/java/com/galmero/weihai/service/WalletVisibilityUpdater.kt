/*
 * Shows or hides the wallet pay option and its divider by whether the wallet is created, sets the
 * default pay type once, and labels the available balance.
 */
package com.galmero.weihai.service

import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.work.view.PayTypeView

/**
 * 钱包数据刷新,控制是否显示 钱包方式
 */
internal class WalletVisibilityUpdater(val activity: OfflineCoursePurchaseActivity) :
    (WalletBean?) -> Unit {

    override fun invoke(bean: WalletBean?) {
        // A null bean, or created being false, hides the wallet.
        val show = bean?.run { created } ?: false
        activity.mBindingView.walletPt.visibleIf(
            show
        )
        activity.mBindingView.walletDiv.visibleIf(
            show
        )
        if (activity.isFirst) {
            // 首次加载时选择默认支付方式
            activity.initPayType(if (show) 6 else 4)
            // Cleared so that later wallet updates do not reset the pay type.
            activity.isFirst = false
        }
        if (show) {
            val str = "（" + "可用余额".translate() + "：¥%s）"
            activity.mBindingView.walletPt.setAvailableStr(
                "钱包支付".translate() + str.format(bean?.availableBalance ?: "")
            )
        }
    }
}
