/*
 * Runs a blocking block on the IO dispatcher and reports the outcome to exactly one of two
 * callbacks.
 */
package com.galmero.weihai.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchJob(
    private val block: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend fun execute() {
        // Both callbacks run back on the caller's context. An exception thrown inside onSuccess is
        // not caught here.
        runCatching {
            withContext(Dispatchers.IO) {
                block.invoke()
            }
        }.onSuccess {
            onSuccess.invoke()
        }.onFailure {
            onError.invoke(it)
        }
    }

}
