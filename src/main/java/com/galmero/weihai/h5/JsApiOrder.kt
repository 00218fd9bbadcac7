/*
 * Lets a web page close an order view: closeOrderAction passes the page's argument, possibly null,
 * straight to the OrderClose listener supplied at construction.
 */
package com.galmero.weihai.h5

import android.webkit.JavascriptInterface

import com.galmero.commonlib.DSBridge.CompletionHandler
import com.galmero.weihai.chat.listener.OrderClose

class JsApiOrder constructor(
    val orderClose: OrderClose,
) {

    @JavascriptInterface
    fun closeOrderAction(msg: Any?, handler: CompletionHandler<String>) {

        orderClose.onOrderClose(msg)
    }
}
