/*
 * Produces a new, unset MutableLiveData for ResultState-wrapped OnlineCourseItem lists; each
 * invoke returns a distinct instance, so callers keep the one they observe.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.OnlineCourseItem

internal object OfflineListResultFactory :
    (() -> MutableLiveData<ResultState<List<OnlineCourseItem>>>?) {
    override fun invoke(): MutableLiveData<ResultState<List<OnlineCourseItem>>> {
        return MutableLiveData()
    }
}
