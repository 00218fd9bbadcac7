/*
 * Singleton callback taking a nullable pause flag; invoking it does nothing.
 */
package com.galmero.weihai.work

object GuideViewCallback : (Boolean?) -> Unit {
    override fun invoke(isPause: Boolean?) {

    }
}
