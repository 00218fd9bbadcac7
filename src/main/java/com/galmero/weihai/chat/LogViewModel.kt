/*
 * Empty view model that only serves as LogActivity's type argument.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.viewmodel.BaseViewModel

class LogViewModel : BaseViewModel(){

}
