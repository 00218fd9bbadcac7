package com.galmero.commonlib.net

import com.google.gson.Gson
import com.galmero.commonlib.Config
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

/**
 * Retrofit 实例：each is built once on the Config host it names, over OkHttpUtils' client (so
 * MyInterceptor's headers and the ApiHostOverride setting apply), with ResultConverterFactory.
 */
object RetrofitUtils {

    private val gson by lazy { Gson() }

    /** Main API: Config.BASE_URL. */
    private val default by lazy { build(Config.BASE_URL) }

    /** AI API: Config.AI_BASE_URL. */
    private val ai by lazy { build(Config.AI_BASE_URL) }

    /** AI host root, for services that pass a full @Url. */
    private val aiRoot by lazy { build(hostRoot(Config.AI_BASE_URL)) }

    /** Tracking: Config.TRACK_URL. */
    private val track by lazy { build(Config.TRACK_URL) }

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpUtils.getInstance())
        .addConverterFactory(ResultConverterFactory.create(gson))
        .build()

    /** "https://ai.example/pro/api/" -> "https://ai.example/". */
    private fun hostRoot(url: String): String =
        url.toHttpUrl().newBuilder().encodedPath("/").query(null).build().toString()

    @JvmStatic
    fun getInstance(): Retrofit = default

    @JvmStatic
    fun getAiInstance(): Retrofit = ai

    @JvmStatic
    fun getAiInstanceWithoutBaseUrl(): Retrofit = aiRoot

    @JvmStatic
    fun getTrackInstance(): Retrofit = track
}
