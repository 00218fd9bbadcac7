/*
 * Returns a fresh empty MutableLiveData for a ResultState of Any, one instance per invoke call.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState

internal object SysMessageSyncFactory :
    (() -> MutableLiveData<ResultState<Any>>?) {
    override fun invoke(): MutableLiveData<ResultState<Any>> {
        return MutableLiveData()
    }
}
