/*
 * Passes the isTopClear flag unchanged to the wrapped callback.
 */
package com.galmero.weihai.mine

internal class LxItemViewCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit{
    override fun invoke(isTopClear: Boolean) {
        callback(isTopClear)

    }
}
