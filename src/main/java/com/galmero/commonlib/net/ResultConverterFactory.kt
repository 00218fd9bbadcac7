package com.galmero.commonlib.net

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.galmero.commonlib.model.IBaseResult
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson 转换：request bodies are written as JSON with Gson; responses are read into the declared
 * type. For an IBaseResult type (ResultImpl, ResultWithAdditional) a failed answer whose data does not
 * have the declared shape (e.g. `{"code":"500","msg":"...","data":""}`) is still read, with
 * data and result left null, so it reaches the caller as the business error it is. A successful
 * answer ("0") with malformed data, and an empty body, fail with JsonParseException (PARSE_ERROR).
 */
class ResultConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        val isResult = IBaseResult::class.java.isAssignableFrom(TypeToken.get(type).rawType)
        return ResultBodyConverter(adapter, isResult)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    private class ResultBodyConverter<T>(
        private val adapter: TypeAdapter<T>,
        private val isResult: Boolean
    ) : Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T {
            val text = value.use { it.string() }
            if (text.isBlank()) throw JsonParseException("empty response body")
            try {
                return adapter.fromJson(text) ?: throw JsonParseException("null response body")
            } catch (e: RuntimeException) {
                if (!isResult) throw asParseError(e)
                val json = runCatching { JsonParser.parseString(text) }.getOrNull()
                if (json !is JsonObject) throw asParseError(e)
                val code = json.get("code")?.takeIf { it.isJsonPrimitive }?.asString
                if (code == null || code == "0") throw asParseError(e)
                json.remove("data")
                json.remove("result")
                return adapter.fromJsonTree(json) ?: throw asParseError(e)
            }
        }

        private fun asParseError(e: RuntimeException): RuntimeException =
            e as? JsonParseException ?: JsonParseException(e.message, e)
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson = Gson()): ResultConverterFactory = ResultConverterFactory(gson)
    }
}
