/*
 * Turns a board item list into card data and stores it in a LiveData that is created lazily.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.utils.initCardData

internal class BiTypeDataCallback(private val mBITypeData: Lazy<MutableLiveData<ResultState<List<BoardItemBean>?>>>) :
    (List<BoardItemBean>?) -> Unit {
    override fun invoke(list: List<BoardItemBean>?) {
        // Reading the Lazy's value creates the LiveData on first use, and setting a LiveData value
        // must happen on the main thread.
        mBITypeData.value.value = initCardData(list, false)
    }
}
