/*
 * Moves block onto the IO dispatcher; runRequestNoCheckState receives its result or exception.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runNoCheckStateBlock(block: suspend () -> IBaseResult<Any>): IBaseResult<Any> =
    withContext(Dispatchers.IO) { block() }
