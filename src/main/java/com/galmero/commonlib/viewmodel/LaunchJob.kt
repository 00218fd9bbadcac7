/*
 * Runs block on the IO dispatcher, then calls success, or passes any thrown Throwable to error.
 */
package com.galmero.commonlib.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.launchJob(block: () -> Unit, success: () -> Unit, error: (Throwable) -> Unit) {

    runCatching {
        withContext(Dispatchers.IO) {
            block()
        }
    }.onSuccess {
        success()
    }.onFailure {
        error(it)
    }
}
