/*
 * Holds no members of its own beyond what BaseViewModel provides.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.viewmodel.BaseViewModel

class WebViewViewModel : BaseViewModel()
