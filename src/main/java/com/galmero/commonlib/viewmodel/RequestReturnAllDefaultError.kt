package com.galmero.commonlib.viewmodel

import com.galmero.commonlib.net.ApiException

/**
 * 默认的空错误回调
 */
private val requestReturnAllDefaultError: (ApiException) -> Unit = {

}
