/*
 * Invoking it calls initCustomIcon(false) on the held HomeActivity.
 */
package com.galmero.weihai

internal class InitCustomIconCallback(
    private val activity: HomeActivity
) :() -> Unit {
    override fun invoke() {
       activity.initCustomIcon(false)
    }
}
