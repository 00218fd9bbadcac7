/*
 * IBaseResult data class whose fields mirror the backend's JSON keys.
 */
package com.galmero.commonlib.model

/**
 *用法示例：
 *后台返回类似：{"code":"0","msg":"获取成功","result":{"code":"SUCCESS","decrypt":false,"cryptor":"noop","messageResponse":"success","status":200,"statusName":"OK","success":true,"timestamp":1591602799243}}
 *直接创建实现类用来接收
 */
data class ResultImpl<T>(
    private val code: String?, val msg: String?, val total: String?, val totalPage: Int = 1,
    val data: T? = null,
    val result: T? = null, val extra: Any? = null, val additional: Any? = null
) : IBaseResult<T>() {
    override fun code(): String? = code

    override fun message(): String? = msg

    /**
     * Prefers data, then result; null only when both are null.
     */
    override fun data(): T? = data ?: result

    /**
     * Only the exact string "0" succeeds; a null code fails.
     */
    override fun isSuccess() = ("0" == code)

    fun getExtraInfo() = extra
}
