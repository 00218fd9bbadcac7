/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.galmero.weihai.mine

internal object GuideViewCallback : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
    }
}
