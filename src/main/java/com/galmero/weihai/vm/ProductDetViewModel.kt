/*
 * Loads a product's detail and checks whether a value-added service is valid. Detail results go
 * into detResult, which onDetResult exposes for observing. validCheck uses a request overload that
 * takes a result lambda instead of a LiveData.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

/**
 * ** 描述: 吃喝玩乐的产品详情
 */
class ProductDetViewModel : BaseViewModel(){
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    private val detResult: MutableLiveData<ResultState<ProductItemBean>> by lazy { MutableLiveData() }

    fun onDetResult(): MutableLiveData<ResultState<ProductItemBean>> = detResult

    fun getProductDet(id : String){
        val map = hashMapOf("id" to id)
        // Login state is read inside the block, so it reflects the moment request runs the block,
        // which then picks the logged-in or anonymous endpoint.
        request({if(UserInfoUtils.isLogin()) apiService.getEProductDet(map)
        else apiService.getEProductDetNotLogin(map)}, detResult, true, true)
    }
    fun validCheck(id : String,callback :()->Unit){
        // This id is sent under productServiceId, not under the "id" key that the detail lookup
        // uses.
        val map = hashMapOf("productServiceId" to id)
        // The response value is dropped, and callback is invoked with no arguments from request's
        // result lambda.
        request({apiService.valueAddValidCheck(map)},{callback.invoke()}, isShowDialog = true)
    }
}
