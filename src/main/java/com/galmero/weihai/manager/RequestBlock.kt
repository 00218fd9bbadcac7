/*
 * Executes block on the IO dispatcher; runRequest's runCatching receives its result or exception.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runRequestBlock(block: suspend () -> IBaseResult<Any>): IBaseResult<Any> =
    withContext(Dispatchers.IO) { block() }
