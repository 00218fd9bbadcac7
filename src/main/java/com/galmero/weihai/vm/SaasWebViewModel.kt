/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.galmero.weihai.vm

import com.galmero.commonlib.viewmodel.BaseViewModel

class SaasWebViewModel:BaseViewModel()
