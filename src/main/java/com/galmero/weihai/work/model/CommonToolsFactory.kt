/*
 * Each call returns a new, empty LiveData that holds a list of common tool items.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.bean.CommonToolItem

internal val commonToolsFactory = { MutableLiveData<List<CommonToolItem>>() }
