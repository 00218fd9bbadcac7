/*
 * Builds two shared OkHttp clients, each created on first use from one common builder: 15 s to
 * connect, 30 s to read and write, MyInterceptor, then ApiHostOverride's host rewrite. The logging
 * client adds LogInterceptor after those two. The stream client only raises the read timeout.
 */
package com.galmero.commonlib.net

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 共享的 OkHttpClient。Both clients send MyInterceptor's headers and follow ApiHostOverride.
 * getInstance() also logs each exchange (method, URL, status, time); getLevelNoneInstance() logs
 * nothing and waits longer between reads, for event streams.
 */
object OkHttpUtils {

    private const val TAG = "OkHttp"
    private const val CONNECT_TIMEOUT_S = 15L
    private const val READ_TIMEOUT_S = 30L
    private const val WRITE_TIMEOUT_S = 30L
    private const val STREAM_READ_TIMEOUT_S = 60L

    /**
     * LogInterceptor is added after the host rewrite, so it runs last among the application
     * interceptors and logs the URL actually sent.
     */
    private val client: OkHttpClient by lazy {
        baseBuilder().addInterceptor(LogInterceptor()).build()
    }

    /**
     * This second readTimeout replaces the 30 s set in baseBuilder, so a stream may stay silent
     * for up to 60 s between reads.
     */
    private val levelNoneClient: OkHttpClient by lazy {
        baseBuilder().readTimeout(STREAM_READ_TIMEOUT_S, TimeUnit.SECONDS).build()
    }

    /**
     * Each call starts a fresh OkHttpClient.Builder, so the two clients do not share a connection
     * pool or dispatcher.
     */
    private fun baseBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_S, TimeUnit.SECONDS)
            .addInterceptor(MyInterceptor())
        return ApiHostOverride.install(builder)
    }

    @JvmStatic
    fun getInstance(): OkHttpClient = client

    @JvmStatic
    fun getLevelNoneInstance(): OkHttpClient = levelNoneClient

    private class LogInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The time is measured until proceed returns with the response headers; reading the
            // body is not included.
            val start = System.nanoTime()
            try {
                val response = chain.proceed(request)
                val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
                Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
                return response
            } catch (e: Exception) {
                // The failure is logged and the same exception is rethrown, so callers see no
                // difference.
                Log.d(TAG, "${request.method} ${request.url} failed: ${e.message}")
                throw e
            }
        }
    }
}
