/*
 * Invokes block directly in the receiver scope, with no dispatcher switch or error handling.
 */
package com.galmero.commonlib.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchUi(block: suspend CoroutineScope.() -> Unit) {
    block()
}
