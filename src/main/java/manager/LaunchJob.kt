/*
 * Runs block on the IO dispatcher and reports the outcome to success, or to error with the thrown
 * Throwable.
 */
package manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun CoroutineScope.launchJob(
        crossinline block: () -> Unit,
        success: () -> Unit,
        error: (e: Throwable) -> Unit
) {
    // Cancellation is caught here too.
    runCatching {
        withContext(Dispatchers.IO) {
            block()
        }
    }.onSuccess {
        success.invoke()
    }.onFailure {
        error.invoke(it)
    }
}
