/*
 * Holds a suspend block and later runs it with a caller-supplied scope as receiver.
 */
package com.galmero.weihai.manager

import kotlinx.coroutines.CoroutineScope

internal class LaunchUiBlock(
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun execute(scope: CoroutineScope) {
        scope.block()
    }

}
