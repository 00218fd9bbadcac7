/*
 * Holds a prepared payment request as immutable, required strings, timestamp included.
 */
package com.galmero.weihai.bean

data class WxPrepareBean(
        val partnerId: String,
        val prepayId: String,
        val nonceStr: String,
        val payPackage: String,
        val paySign: String,
        val signType: String,
        val timeStamp: String
)
