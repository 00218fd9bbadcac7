package com.galmero.weihai.manager

import com.galmero.commonlib.net.ApiException

// Default error callback that ignores the exception.
internal val ignoreReturnAllError: (ApiException) -> Unit = {}
