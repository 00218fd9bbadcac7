/*
 * Callback for an address menu click, passing an integer type and the address.
 */
package com.galmero.weihai.service.callback

import com.galmero.weihai.bean.ServiceAddressBean

interface OnAddressClickListener {
    /**
     * 地址菜单点击事件
     */
    fun onClickListener(type: Int, item: ServiceAddressBean)
}
