/*
 * Exception that carries a string error code and message, taken from a KERROR entry, from explicit
 * strings, or from a result object.
 */
package com.galmero.commonlib.net

import com.weldarel.module_lib.net.KERROR
import com.galmero.commonlib.model.IBaseResult

class ApiException : Exception {
    /**
     * 错误码
     */
    var code: String? = null

    /**
     * 错误信息
     */
    override var message: String? = null


    /**
     * The cause goes only to super; code and message come from the entry's key and value, not from
     * the cause.
     */
    constructor(error: KERROR, e: Throwable?=null) : super(e) {
        code = error.key
        message = error.value
    }

    constructor(code: String?, msg: String?, e: Throwable?=null) : super(e) {
        this.code = code
        this.message = msg
    }

    constructor(base:IBaseResult<*>, e: Throwable?=null) : super(e) {
        this.code = base.code()
        this.message = base.message()
    }
}
