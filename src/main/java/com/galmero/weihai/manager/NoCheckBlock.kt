/*
 * Runs block on the IO dispatcher; runRequestNoCheck receives its result or exception.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runNoCheckBlock(block: suspend () -> IBaseResult<*>): IBaseResult<*> =
    withContext(Dispatchers.IO) { block() }
