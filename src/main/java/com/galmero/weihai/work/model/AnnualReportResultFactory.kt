/*
 * Each call returns a new, empty LiveData that holds a nullable string.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData

internal val annualReportResultFactory = { MutableLiveData<String?>() }
