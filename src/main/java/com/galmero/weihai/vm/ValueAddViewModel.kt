/*
 * Loads one product page: getProductList hands a RequestService call and the LiveData returned by
 * onProductList to the inherited request helper.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ProductItemBean

class ValueAddViewModel : BaseViewModel() {

    private val apiService by lazy {
        getService(RequestService::class.java)
    }
    //商品列表
    private val productResultList by lazy {
        MutableLiveData<ResultState<List<ProductItemBean>>>()
    }
    fun onProductList(): MutableLiveData<ResultState<List<ProductItemBean>>> = productResultList

    fun getProductList(page: Int) {
        // The map is typed String to Any because it mixes an Int and a nested map; page 2 yields
        // currentPage 2 with enable, saleOnline and saleOnApp all set to 1.
        val map = hashMapOf<String, Any>(
            "currentPage" to page,
            "queryParam" to hashMapOf(
                "enable" to 1,
                "saleOnline" to 1,
                "saleOnApp" to 1,
            )
        )

        request(
            { apiService.getEProductList(map) },
            productResultList, isShowDialog = true
        )
    }
}
