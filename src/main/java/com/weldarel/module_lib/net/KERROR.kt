/*
 * Maps error kinds to a code string and a user-facing Chinese message, exposed read-only through
 * key and value.
 */
package com.weldarel.module_lib.net

enum class KERROR(private val code: String, private val message: String) {

    //统一错误http错误码处理
    SYNTAX_ERROR("1", "语法错误"),
    UNAUTHORIZED("403", "未授权"), // 403
    UNKNOWN("404", "网络异常"), // 404
    AVAILABLE_ERROR("503", "服务不可用"), // 503
    INSIDE_ERROR("500", "服务器内部错误"), // 500
    BADGATE_ERROR("502", "Bad Gateway"), // 502

    //统一错误code码处理

    PARSE_ERROR("1001", "数据解析异常"),
    HTTP_ERROR("1003", "服务器连接失败，请稍后重试"),
    NO_NET_ERROR("1004", "当前网络较差或不可用，请检查你的网络设置"),
    TIME_OUT_ERROR("1005", "服务器连接超时，请稍后重试"),
    REQUEST_INTERRUPTED_ERROR("1006", "服务器连接中断，请稍后重试"),
    /**
     * Shares code "1006" with REQUEST_INTERRUPTED_ERROR, so a lookup by key alone cannot tell the
     * two apart.
     */
    JOB_CANCEL("1006", "");

    val key: String
        get() = code

    val value: String
        get() = message
}
