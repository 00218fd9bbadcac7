/*
 * Callback that receives the remark text supplied with a rejection.
 */
package com.galmero.weihai.service.callback

interface RejectWithRemarkListener {

    /**
     * 拒绝回调
     */
    fun onReject(remark :String)
}
