/*
 * Same delegation: invoking this object simply runs the supplied callback.
 */
package com.galmero.weihai

class StoragePermissionCallbackTwo (
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
