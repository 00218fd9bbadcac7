/*
 * IBaseResult whose payload comes only from result, plus a separately typed additional value;
 * success means code is exactly "0".
 */
package com.galmero.commonlib.model

data class ResultWithAdditional<T, R>(
    val code: String?, val msg: String?,
    val result: T? = null, val additional: R?
) : IBaseResult<T>() {
    override fun code(): String? = code

    override fun message(): String? = msg

    override fun data(): T? = result

    override fun isSuccess() = ("0" == code)
}
