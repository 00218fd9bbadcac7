/*
 * Factory object returning a new Mine2Fragment.MineTabAdapter on every call.
 */
package com.galmero.weihai.mine

internal object MineTabAdapterFactory : () -> Mine2Fragment.MineTabAdapter {
    override fun invoke(): Mine2Fragment.MineTabAdapter {
        return Mine2Fragment.MineTabAdapter()
    }
}
