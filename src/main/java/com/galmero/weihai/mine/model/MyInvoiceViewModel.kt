/*
 * ViewModel that obtains a RequestService lazily on first access and declares nothing else.
 */
package com.galmero.weihai.mine.model

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService

class MyInvoiceViewModel : BaseViewModel() {

    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }


}
