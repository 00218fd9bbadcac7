/*
 * Holds a board item list and a chart config in LiveData, which screens sharing this ViewModel
 * both read and write.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartConfigBean

class SharedViewModel:ViewModel() {
    private val mConfig = MutableLiveData<ChartConfigBean>()
    private val mList = MutableLiveData<List<BoardItemBean>>()

    fun setListData(list: List<BoardItemBean>?) {
        // Setting value must run on the main thread, and a null list is delivered to observers as
        // is.
        mList.value = list
    }

    fun getListData(): MutableLiveData<List<BoardItemBean>> {
        return mList
    }

    fun setConfigData(config: ChartConfigBean?) {
        mConfig.value = config
    }

    fun getConfigData(): MutableLiveData<ChartConfigBean> {
        return mConfig
    }
}
