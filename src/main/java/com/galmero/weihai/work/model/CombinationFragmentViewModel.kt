/*
 * Holds only a lazily created RequestService and has no requests or state of its own.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService

class CombinationFragmentViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

}
