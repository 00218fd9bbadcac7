/*
 * Shows the wallet payment row and its divider only when a wallet bean exists and its created flag
 * is true, and labels the row with the available balance.
 */
package com.galmero.weihai.mine

import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf

class NewOrderDetailWalletBalanceAction(
    private val activity: NewOrderDetailActivity
) : (WalletBean?) -> Unit {
    override fun invoke(bean: WalletBean?) {
        val canUse = bean != null && bean.created
        activity.mBindingView.walletPt.visibleIf(canUse)
        activity.mBindingView.walletDiv.visibleIf(canUse)
        // If the wallet is null or its created flag is false, both views are hidden and the label
        // is left as it was.
        if (canUse) {
            activity.mBindingView.walletPt.setAvailableStr(
                translate("钱包支付") +
                    String.format(
                        "（${translate("可用余额")}：¥%s）",
                        bean?.availableBalance ?: ""
                    )
            )
        }
    }
}
