/*
 * Invokes the suspending block and returns its value unchanged, with no added handling.
 */
package manager

private suspend inline fun <T> runRequestBlock(crossinline block: suspend () -> T): T {
    return block()
}
