package com.galmero.commonlib.DSBridge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * WebView with a JavaScript bridge.
 *
 * Native objects are registered with addJavascriptObject(obj, namespace) (null namespace = the
 * default one). Their public methods annotated with @JavascriptInterface can be called by the
 * page as `window._dsbridge.call("name" or "namespace.name", argsJson)`, where argsJson is
 * `{"data": <argument>, "_dscbstub": "<callback name>"}`:
 * - without a callback name the call is synchronous: method(Object) runs and call() returns
 *   `{"code":0,"data":<result>}`;
 * - with one, method(Object, CompletionHandler) runs and call() returns `{"code":0}`; each
 *   complete(value) / setProgressData(value) then calls `window[<callback name>](value)` in the
 *   page, and complete removes the callback.
 * Unknown methods answer `{"code":-1,"data":"..."}`. The argument reaches the method as a
 * JSONObject, JSONArray, String, Number or Boolean (null when absent).
 *
 * callHandler(name, args, handler) calls into the page as
 * `window._handleMessageFromNative({"method":name,"callbackId":id,"data":"<JSON args array>"})`;
 * the page answers through the built-in "_dsb" namespace (returnValue with
 * `{"id":id,"data":value,"complete":true|false}`). Calls made before the page announced itself
 * (`_dsb.dsinit`) wait and are sent then. The "_dsb" namespace also offers hasNativeMethod
 * (`{"name":..,"type":"all"|"syn"|"asyn"}`) and closePage.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
open class DWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Told about every scroll of the page. */
    fun interface OnWebScrollChangeListener {
        fun onScrollChanged(webView: DWebView, left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }

    private val namespaces = HashMap<String, Any>()
    private val returnHandlers = HashMap<Int, OnReturnValue<Any?>>()
    private var nextCallId = 0
    private var pendingCalls: MutableList<String>? = ArrayList()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var scrollListener: OnWebScrollChangeListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        super.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        namespaces[INTERNAL_NAMESPACE] = InternalApi()
    }

    /**
     * Registers obj so the page can call its @JavascriptInterface methods under namespace (null or
     * "" for the default namespace). A later object under the same namespace replaces it.
     */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        obj ?: return
        namespaces[namespace ?: ""] = obj
    }

    /**
     * Calls the page's handler method with args (each converted to JSON); its answer goes to
     * handler on the main thread.
     */
    fun callHandler(method: String, args: Array<Any?>?, handler: OnReturnValue<Any?>?) {
        val id = synchronized(returnHandlers) {
            val id = nextCallId++
            if (handler != null) returnHandlers[id] = handler
            id
        }
        val data = JSONArray()
        args?.forEach { data.put(toJson(it)) }
        val message = JSONObject()
            .put("method", method)
            .put("callbackId", id)
            .put("data", data.toString())
        val script = "window._handleMessageFromNative && window._handleMessageFromNative($message)"
        val queued = synchronized(this) {
            pendingCalls?.add(script) != null
        }
        if (!queued) runScript(script)
    }

    fun setOnWebScrollChangeListener(listener: OnWebScrollChangeListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    override fun loadUrl(url: String) {
        if (url.startsWith("javascript:")) {
            runOnMain { super.loadUrl(url) }
            return
        }
        newPage()
        runOnMain { super.loadUrl(url) }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (!url.startsWith("javascript:")) newPage()
        runOnMain { super.loadUrl(url, additionalHttpHeaders) }
    }

    override fun reload() {
        newPage()
        runOnMain { super.reload() }
    }

    /** A new page starts: calls into it wait until it announces itself again. */
    private fun newPage() {
        synchronized(this) {
            if (pendingCalls == null) pendingCalls = ArrayList()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun runScript(script: String) {
        runOnMain { evaluateJavascript(script, null) }
    }

    private fun answer(callback: String, value: Any?, complete: Boolean) {
        val name = JSONObject.quote(callback)
        val payload = JSONArray().put(toJson(value)).toString()
        val script = buildString {
            append("(function(){var f=window[").append(name).append("];")
            append("if(typeof f==='function'){f.apply(null,").append(payload).append(");}")
            if (complete) append("delete window[").append(name).append("];")
            append("})()")
        }
        runScript(script)
    }

    /** Resolves "ns.method" to the registered object and the method name. */
    private fun resolve(fullName: String): Pair<Any?, String> {
        val dot = fullName.lastIndexOf('.')
        val namespace = if (dot >= 0) fullName.substring(0, dot) else ""
        val name = if (dot >= 0) fullName.substring(dot + 1) else fullName
        return namespaces[namespace] to name
    }

    private fun findMethod(target: Any, name: String, async: Boolean): Method? {
        val params: Array<Class<*>> =
            if (async) arrayOf(Any::class.java, CompletionHandler::class.java) else arrayOf(Any::class.java)
        val method = try {
            target.javaClass.getMethod(name, *params)
        } catch (e: NoSuchMethodException) {
            return null
        }
        return if (method.isAnnotationPresent(JavascriptInterface::class.java)) method else null
    }

    private fun error(message: String): String {
        Log.w(TAG, message)
        return JSONObject().put("code", -1).put("data", message).toString()
    }

    private fun dispatch(fullName: String, argStr: String?): String {
        val args = try {
            if (argStr.isNullOrEmpty()) JSONObject() else JSONObject(argStr)
        } catch (e: Exception) {
            return error("bad arguments for $fullName: ${e.message}")
        }
        val (target, name) = resolve(fullName)
        target ?: return error("no object registered for $fullName")
        val data = fromJson(args.opt("data"))
        val callback = args.optString("_dscbstub", "")
        try {
            if (callback.isNotEmpty()) {
                val async = findMethod(target, name, true)
                if (async != null) {
                    async.invoke(target, data, object : CompletionHandler<Any?> {
                        override fun complete(retValue: Any?) = answer(callback, retValue, true)
                        override fun complete() = answer(callback, null, true)
                        override fun setProgressData(value: Any?) = answer(callback, value, false)
                    })
                    return JSONObject().put("code", 0).toString()
                }
                // A synchronous method called with a callback answers through the callback.
                val sync = findMethod(target, name, false) ?: return error("no method $fullName")
                answer(callback, sync.invoke(target, data), true)
                return JSONObject().put("code", 0).toString()
            }
            val sync = findMethod(target, name, false) ?: return error("no synchronous method $fullName")
            val result = sync.invoke(target, data)
            return JSONObject().put("code", 0).put("data", toJson(result)).toString()
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "$fullName failed", e.targetException)
            return error("$fullName failed: ${e.targetException?.message}")
        } catch (e: Exception) {
            Log.e(TAG, "$fullName failed", e)
            return error("$fullName failed: ${e.message}")
        }
    }

    private inner class Bridge {
        @JavascriptInterface
        fun call(methodName: String?, argStr: String?): String {
            if (methodName.isNullOrEmpty()) return error("no method name")
            return dispatch(methodName, argStr)
        }
    }

    /** The bridge's own namespace "_dsb". */
    inner class InternalApi {
        @JavascriptInterface
        fun dsinit(args: Any?) {
            val calls = synchronized(this@DWebView) {
                val calls = pendingCalls
                pendingCalls = null
                calls
            }
            calls?.forEach { runScript(it) }
        }

        @JavascriptInterface
        fun returnValue(args: Any?) {
            val json = args as? JSONObject ?: return
            val id = json.optInt("id", -1)
            val complete = json.optBoolean("complete", true)
            val handler = synchronized(returnHandlers) {
                if (complete) returnHandlers.remove(id) else returnHandlers[id]
            } ?: return
            val value = fromJson(json.opt("data"))
            mainHandler.post { handler.onValue(value) }
        }

        @JavascriptInterface
        fun hasNativeMethod(args: Any?): Any {
            val json = args as? JSONObject ?: return false
            val (target, name) = resolve(json.optString("name"))
            target ?: return false
            return when (json.optString("type", "all")) {
                "syn" -> findMethod(target, name, false) != null
                "asyn" -> findMethod(target, name, true) != null
                else -> findMethod(target, name, false) != null || findMethod(target, name, true) != null
            }
        }

        @JavascriptInterface
        fun closePage(args: Any?) {
            runOnMain { findActivity(context)?.finish() }
        }
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    private companion object {
        const val TAG = "DWebView"
        const val BRIDGE_NAME = "_dsbridge"
        const val INTERNAL_NAMESPACE = "_dsb"

        fun fromJson(value: Any?): Any? = if (value == null || value == JSONObject.NULL) null else value

        /** A value as it is put into JSON: maps, lists and arrays become JSON objects / arrays. */
        fun toJson(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is JSONObject, is JSONArray, is String, is Number, is Boolean -> value
            is Map<*, *> -> JSONObject(value)
            is Collection<*> -> JSONArray(value)
            is Array<*> -> JSONArray(value.map { toJson(it) })
            else -> {
                // Other objects: their JSON text when they print as JSON, else their string form.
                val text = value.toString()
                runCatching { JSONTokener(text).nextValue() }.getOrNull()
                    ?.takeIf { it is JSONObject || it is JSONArray } ?: text
            }
        }
    }
}
