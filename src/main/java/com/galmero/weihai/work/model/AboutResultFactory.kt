/*
 * Each call creates a new, empty LiveData that holds the about-info result state.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.AboutInfo

internal val aboutResultFactory = { MutableLiveData<ResultState<AboutInfo>>() }
