/*
 * Reports a playback state change as a single Int code.
 */
package com.galmero.weihai.impl

interface OnPlayStateCallback {
    fun onPlayState(state:Int)
}
