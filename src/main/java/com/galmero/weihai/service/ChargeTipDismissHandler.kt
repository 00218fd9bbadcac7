/*
 * Callback for the charge tip popup that ignores whatever value it receives.
 */
package com.galmero.weihai.service

/**
 * 充值提示弹窗回调
 */
internal class ChargeTipDismissHandler : (Any) -> Unit {

    override fun invoke(it: Any) {
        // 不做处理
    }
}
