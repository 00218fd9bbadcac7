/*
 * Each call creates a new MutableLiveData for a ResultState of a message count, initially empty.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState

internal object MsgCountFactory :
    (() -> MutableLiveData<ResultState<Int>>?) {
    override fun invoke(): MutableLiveData<ResultState<Int>> {
        return MutableLiveData()
    }
}
