package com.galmero.weihai.service.callback

import com.galmero.weihai.bean.ServiceContentListBean

/**
 * popup选择后回调
 */
interface OnCheckResultCallback {
    /**
     *
     * @param type 0. 一级菜单；1. 二级菜单
     * @param position 选中的位置
     */
    fun onCheckResult(type: Int, position: Int, item: ServiceContentListBean)
}
