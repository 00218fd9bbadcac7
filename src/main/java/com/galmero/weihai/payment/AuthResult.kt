package com.galmero.weihai.payment

/**
 * The result map of an authorisation (AuthTask.authV2): resultStatus and memo as for a payment,
 * and the result text, a query string of key=value pairs joined by "&" from which result_code
 * ("200" authorised), auth_code and alipay_open_id are read. With removeBrackets the quotes the
 * values may be wrapped in are dropped.
 */
class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
    val resultCode: String
    val authCode: String
    val alipayOpenId: String

    init {
        val fields = result.split("&").mapNotNull { pair ->
            val i = pair.indexOf('=')
            if (i <= 0) null else pair.substring(0, i) to pair.substring(i + 1)
        }.toMap()
        fun field(key: String): String {
            val value = fields[key] ?: return ""
            return if (removeBrackets) value.removeSurrounding("\"") else value
        }
        resultCode = field("result_code")
        authCode = field("auth_code")
        alipayOpenId = field("alipay_open_id")
    }

    override fun toString(): String =
        "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
