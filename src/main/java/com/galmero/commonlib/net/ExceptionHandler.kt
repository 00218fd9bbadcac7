/*
 * Maps any Throwable from a network call to an ApiException with a KERROR category. The checks run
 * in a fixed order: HTTP and connection failures, parse errors, socket and host errors, timeouts,
 * interruption, cancellation, and then existing ApiExceptions, with UNKNOWN as the fallback.
 */
package com.galmero.commonlib.net

import android.util.Log
import com.google.gson.JsonParseException
import com.weldarel.module_lib.net.KERROR
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import org.json.JSONException
import retrofit2.HttpException

/**
 * desc   : 异常处理
 */
object ExceptionHandler {

    /**
     * 转化异常
     *
     * @param e Throwable
     * @return ApiException
     */
    fun handleException(e: Throwable): ApiException {
        val ex: ApiException
        Log.e("parse handler", "msg-> " + e.message)
        // ConnectException is a subclass of SocketException, so it is caught here and becomes an
        // HTTP category, never NO_NET_ERROR.
        if (e is HttpException || e is ConnectException) {
            // toString() turns a null message into "null", which matches neither case and falls to
            // HTTP_ERROR.
            val   msg=e.message.toString()
            // A 403 is matched on the "HTTP 403 " prefix; "HTTP 1 " is matched on the exact
            // message text, trailing space included. Any other text falls to HTTP_ERROR.
            ex = when {
                msg.startsWith("HTTP 403 ") -> ApiException(KERROR.UNAUTHORIZED,e)
                msg == "HTTP 1 " ->ApiException(KERROR.SYNTAX_ERROR,e)
                else->ApiException(KERROR.HTTP_ERROR,e)
            }
        }else if (e is JsonParseException || e is JSONException || e is ParseException) {
            ex = ApiException(KERROR.PARSE_ERROR, e)
        } else if (e is SocketException || e is UnknownHostException) {
            ex = ApiException(KERROR.NO_NET_ERROR, e)
        }else if (e is SocketTimeoutException) {
            ex = ApiException(KERROR.TIME_OUT_ERROR, e)
        }else if (e is InterruptedException) {
            ex = ApiException(KERROR.REQUEST_INTERRUPTED_ERROR, e)
        }else if(e is CancellationException){
            ex = ApiException(KERROR.JOB_CANCEL, e)
        } else if(e is ApiException){
            // An ApiException is returned as it is, keeping its own code and message instead of
            // being wrapped.
            ex = e
        } else {
            ex = ApiException(KERROR.UNKNOWN, e)
        }
        return ex
    }


}
