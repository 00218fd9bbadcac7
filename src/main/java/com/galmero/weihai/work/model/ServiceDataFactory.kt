/*
 * Creates a separate empty MutableLiveData per call, typed for a map from String keys to
 * WorkServiceItem lists.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.bean.WorkServiceItem

internal object ServiceDataFactory :
    (() -> MutableLiveData<HashMap<String, List<WorkServiceItem>>>?) {
    override fun invoke(): MutableLiveData<HashMap<String, List<WorkServiceItem>>> {
        return MutableLiveData()
    }
}
