/*
 * Holds only a lazily created RequestService from the inherited getService, with no requests or
 * LiveData.
 */
package com.galmero.weihai.mine.model

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService

class NewMyOrderViewModel : BaseViewModel() {
    /**
     * 服务类
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }



}
