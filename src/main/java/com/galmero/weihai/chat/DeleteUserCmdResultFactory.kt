/*
 * Returns a new, value-less MutableLiveData of Boolean every time it is invoked.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData

internal object DeleteUserCmdResultFactory : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
