/*
 * Creates a new MutableLiveData holding a ResultState of MsgDetailBean; the non-null return type
 * still satisfies the nullable function type.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.MsgDetailBean

internal object MsgMessageFactory :
    (() -> MutableLiveData<ResultState<MsgDetailBean>>?) {
    override fun invoke(): MutableLiveData<ResultState<MsgDetailBean>> {
        return MutableLiveData()
    }
}
