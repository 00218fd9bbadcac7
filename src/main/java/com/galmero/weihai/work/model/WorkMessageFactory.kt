/*
 * Creates a new MutableLiveData whose ResultState wraps a whole ResultImpl of MessageItem lists,
 * so observers receive the response wrapper, not just the list.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.MessageItem

internal object WorkMessageFactory :
    (() -> MutableLiveData<ResultState<ResultImpl<List<MessageItem>>>>?) {
    override fun invoke(): MutableLiveData<ResultState<ResultImpl<List<MessageItem>>>> {
        return MutableLiveData()
    }
}
