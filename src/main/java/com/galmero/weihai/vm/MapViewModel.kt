/*
 * Extends BaseViewModel with a private RequestService obtained lazily through getService on first
 * access.
 */
package com.galmero.weihai.vm

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService

class MapViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

}
