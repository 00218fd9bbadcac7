/*
 * Callback that reports the position of the item the user selected.
 */
package com.galmero.weihai.service.callback

interface ItemSelectedListener {
    /**
     * 点击后选中回调
     */
    fun onItemSelectedListener(position: Int)
}
