/*
 * Stores initCardData's output for each delivered BoardItemBean list in a lazily created LiveData.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.utils.initCardData

internal class SubsribeListDataCallback(private val mSubsribeListData: Lazy<MutableLiveData<ResultState<List<BoardItemBean>?>>>) :
    ((List<BoardItemBean>) -> Unit?) {
    override fun invoke(list: List<BoardItemBean>) {
        // setValue requires the main thread; reading value forces the Lazy on first call.
        mSubsribeListData.value.setValue(
            initCardData(
                list
            )
        )
    }
}
