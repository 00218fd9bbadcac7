/*
 * Gives back a new MutableLiveData carrying ResultState of LocalServiceItem lists; nothing is
 * stored in it, so observers see no emission until a value arrives.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.LocalServiceItem

internal object ServiceDataListResultFactory :
    (() -> MutableLiveData<ResultState<List<LocalServiceItem>>>?) {
    override fun invoke(): MutableLiveData<ResultState<List<LocalServiceItem>>> {
        return MutableLiveData()
    }
}
