/*
 * Makes a new, empty MutableLiveData for a ResultState of BoardItemBean lists, a separate instance
 * on every call.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean

internal object SubsribeListDataFactory :
    (() -> MutableLiveData<ResultState<List<BoardItemBean>>>?) {
    override fun invoke(): MutableLiveData<ResultState<List<BoardItemBean>>> {
        return MutableLiveData()
    }
}
