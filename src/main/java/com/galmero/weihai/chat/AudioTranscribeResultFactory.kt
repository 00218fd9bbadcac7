/*
 * Supplies a new empty MutableLiveData for a String on each invocation.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData

internal object AudioTranscribeResultFactory : Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
