/*
 * Builds a new MutableLiveData for a ResultState of WorkBeanResultBean, holding no value until one
 * is set or posted.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.WorkBeanResultBean

internal object WorkBenchListFactory :
    (() -> MutableLiveData<ResultState<WorkBeanResultBean>>?) {
    override fun invoke(): MutableLiveData<ResultState<WorkBeanResultBean>> {
        return MutableLiveData()
    }
}
