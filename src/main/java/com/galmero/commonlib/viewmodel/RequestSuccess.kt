/*
 * Passes data to success unchanged and adds no other behavior.
 */
package com.galmero.commonlib.viewmodel

suspend fun <T> BaseViewModel.requestSuccess(success:(T?)->Unit,data:T?){
    success(data)
}
