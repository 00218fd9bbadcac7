package com.galmero.commonlib.DSBridge

/**
 * Receives the answer of a page handler called with DWebView.callHandler (null when the page
 * answered nothing).
 */
fun interface OnReturnValue<T> {
    fun onValue(retValue: T?)
}
