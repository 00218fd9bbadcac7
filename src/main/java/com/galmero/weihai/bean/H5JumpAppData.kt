/*
 * Mutable holder of a page type, a share code and a nullable id.
 */
package com.galmero.weihai.bean

class H5JumpAppData(
    var pageType :String,
    var id:String?,
    var shareCode:String
) {

}
