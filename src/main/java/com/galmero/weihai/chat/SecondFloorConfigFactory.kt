/*
 * Supplies, as a no-argument function, a new empty MutableLiveData that carries the ResultState of
 * a WorkBeanResultBean request; each call creates a separate instance.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.WorkBeanResultBean

internal object SecondFloorConfigFactory :
    Function0<MutableLiveData<ResultState<WorkBeanResultBean>>> {
    override fun invoke(): MutableLiveData<ResultState<WorkBeanResultBean>> {
        return MutableLiveData<ResultState<WorkBeanResultBean>>()
    }
}
