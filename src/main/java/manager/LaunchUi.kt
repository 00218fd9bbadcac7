/*
 * Runs the block inline in the calling scope, without switching dispatcher.
 */
package manager

import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.launchUi(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
