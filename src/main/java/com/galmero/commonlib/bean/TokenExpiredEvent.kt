package com.galmero.commonlib.bean

/**
 * 登录失效通知（EventBus）。resultCode is 0 when a web page reported the expiry and -1 (the
 * default) when an API response did.
 */
data class TokenExpiredEvent(val resultCode: Int = -1)
