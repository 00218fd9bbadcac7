/*
 * Searches brands by keyword and posts matches to LiveData; callers observe onBrandList, then call
 * getBrandList.
 */
package com.galmero.weihai.chat.sse

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BrandMatchBean

class BrandViewModel :BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val brandList by lazy { MutableLiveData<MutableList<BrandMatchBean>>()}
    fun onBrandList():MutableLiveData<MutableList<BrandMatchBean>>{
        return brandList
    }

    fun getBrandList(keywords: String){
        // Sent to searchBrand2: the keyword as name, count fixed at "100".
        val map = hashMapOf("name" to keywords, "count" to "100")
        requestReturnAll({ apiService.searchBrand2(map) }, {
            if(it?.isSuccess()!! && it.isSuccess() && it.result != null){
                // postValue works off the main thread; when the call fails or result is null
                // nothing is posted, so observers keep the previous list.
                brandList.postValue((it.result as MutableList<BrandMatchBean>))
            }});

    }
}
