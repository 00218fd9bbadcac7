/*
 * Supplies a new empty MutableLiveData of String each time it is invoked.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData

internal object StopChatResultFactory : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
