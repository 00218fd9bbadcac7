/*
 * Payment outcome; type 0 succeeds on code "0", any other type succeeds on "9000".
 */
package com.galmero.weihai.payment

class PaymentResultBean(var type: Int, var code: String) {


    fun isSuccess(): Boolean {
        return if (type == 0)
            code == "0"
        else
            code == "9000"
    }
}
