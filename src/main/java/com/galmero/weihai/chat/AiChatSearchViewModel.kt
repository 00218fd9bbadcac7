/*
 * Empty view model that only supplies AiChatSearchActivity's BaseViewModel type.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.viewmodel.BaseViewModel

class AiChatSearchViewModel : BaseViewModel() {
}
