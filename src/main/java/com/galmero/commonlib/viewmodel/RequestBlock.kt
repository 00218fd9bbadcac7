/*
 * Invokes block and returns its result unchanged, in the caller's context.
 */
package com.galmero.commonlib.viewmodel

suspend fun <T> BaseViewModel.requestBlock(block: suspend () -> T): T {
    return block()
}
