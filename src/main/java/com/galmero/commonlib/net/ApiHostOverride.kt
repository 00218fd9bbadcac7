package com.galmero.commonlib.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 接口地址替换：the one place that decides where the app's own network clients send requests.
 *
 * When the system property `app.api.host` or, if that is absent, the environment variable
 * `APP_API_HOST` holds an address such as `http://127.0.0.1:8089`, every request of the clients
 * built by OkHttpUtils / RetrofitUtils (all Config hosts, the AI stream) goes to that scheme, host
 * and port instead, keeping its path and query; the host it was meant for travels in the
 * `X-Original-Host` header. Web socket URLs (Config.WS_BASE_URL) are rewritten the same way, wss
 * becoming ws for an http address. Without the setting the code's own hosts are used. The value
 * is read on every request, so it can be changed at run time.
 */
object ApiHostOverride {

    const val PROPERTY = "app.api.host"
    const val ENV = "APP_API_HOST"
    const val ORIGINAL_HOST_HEADER = "X-Original-Host"

    /** The configured address as given, or null when neither setting is present. */
    @JvmStatic
    fun value(): String? {
        val property = System.getProperty(PROPERTY)?.trim()
        if (!property.isNullOrEmpty()) return property
        val env = System.getenv(ENV)?.trim()
        return if (env.isNullOrEmpty()) null else env
    }

    /** The address to send to (scheme, host, port), or null to keep the code's own hosts. */
    @JvmStatic
    fun target(): HttpUrl? {
        val raw = value() ?: return null
        val withScheme = when {
            raw.startsWith("ws://", true) -> "http://" + raw.substring(5)
            raw.startsWith("wss://", true) -> "https://" + raw.substring(6)
            raw.contains("://") -> raw
            else -> "http://$raw"
        }
        return withScheme.toHttpUrlOrNull()
    }

    /** url with the target's scheme, host and port; unchanged when no target is set. */
    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        val target = target() ?: return url
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }

    /**
     * The same for a URL string, web socket URLs included: with target http://127.0.0.1:8089,
     * "wss://ai.example/ws/agent/chat/1_22" becomes "ws://127.0.0.1:8089/ws/agent/chat/1_22".
     * Strings that are not http(s)/ws(s) URLs come back unchanged.
     */
    @JvmStatic
    fun rewrite(url: String): String {
        val target = target() ?: return url
        val socket = url.startsWith("ws://", true) || url.startsWith("wss://", true)
        val httpForm = when {
            url.startsWith("ws://", true) -> "http://" + url.substring(5)
            url.startsWith("wss://", true) -> "https://" + url.substring(6)
            else -> url
        }
        val parsed = httpForm.toHttpUrlOrNull() ?: return url
        val rewritten = parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port)
            .build().toString()
        if (!socket) return rewritten
        return if (rewritten.startsWith("https://")) "wss://" + rewritten.substring(8)
        else "ws://" + rewritten.substring(7)
    }

    /** Adds the rewriting interceptor to a client under construction. */
    @JvmStatic
    fun install(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor(HostInterceptor())

    /**
     * Rewrites each request's URL to the target when one is set.
     */
    class HostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = target() ?: return chain.proceed(request)
            val original = request.url
            val url = rewrite(original)
            if (url == original) return chain.proceed(request)
            return chain.proceed(
                request.newBuilder()
                    .url(url)
                    .header(ORIGINAL_HOST_HEADER, original.host)
                    .build()
            )
        }
    }
}
