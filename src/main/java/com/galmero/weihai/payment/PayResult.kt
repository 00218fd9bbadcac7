package com.galmero.weihai.payment

/**
 * The result map PayTask.payV2 hands back: resultStatus ("9000" paid, "6001" cancelled ...), the
 * raw result text and the memo. Missing entries read as "".
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
