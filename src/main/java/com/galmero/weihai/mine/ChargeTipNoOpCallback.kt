/*
 * A callback that accepts any content and does nothing with it.
 */
package com.galmero.weihai.mine

object ChargeTipNoOpCallback : (Any) -> Unit {
    override fun invoke(content: Any) = Unit
}
