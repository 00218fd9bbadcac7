/*
 * Reports playback progress as an Int alongside Long position and duration.
 */
package com.galmero.weihai.impl

interface OnPlayProgressCallback {
    fun onProgress(progress:Int,position:Long,duration:Long)
}
