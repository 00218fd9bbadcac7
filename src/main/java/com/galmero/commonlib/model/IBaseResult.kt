/*
 * Abstract serializable contract for a response: code, message, nullable typed payload and success
 * flag.
 */
package com.galmero.commonlib.model

import java.io.Serializable

/**
 * 用于自定义请求接口的返回值
 */
abstract class IBaseResult<out T> : Serializable {
    abstract fun code(): String?
    abstract fun message(): String?
    abstract fun data(): T?
    abstract fun isSuccess(): Boolean
}
