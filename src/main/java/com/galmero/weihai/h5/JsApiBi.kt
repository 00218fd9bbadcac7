/*
 * Bridge object whose methods a web page calls through DSBridge, each receiving the page's
 * argument as msg. Some methods answer through a CompletionHandler, such as the app flag and the
 * stored token. Others act on the host: error codes show a toast and post a TokenExpiredEvent on
 * EventBus, and JSON messages are turned into beans that open BILandscapeActivity or
 * BiDetailsActivity. jsParam is stored by setJsParams and forwarded with each fullscreen request,
 * so it has to be set before the page asks for fullscreen.
 */
package com.galmero.weihai.h5

import android.content.Context
import android.webkit.JavascriptInterface

import com.galmero.commonlib.DSBridge.CompletionHandler
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bi.BILandscapeActivity
import com.galmero.weihai.bi.BiDetailsActivity
import com.galmero.weihai.ext.translate

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class JsApiBi constructor(
    val context: Context
) {
    /**
     * Empty until setJsParams is called; it is passed as-is in the BoardItemBean built by
     * fullscreenFromH5.
     */
    private var jsParam = ""

    fun setJsParams(str: String){
        this.jsParam = str
    }

    @JavascriptInterface
    fun isSuperAppSyn(msg: Any): Any {
        return 1
    }

    @JavascriptInterface
    fun whBIThrowException(msg: Any) {
        // msg.toString() must be JSON object text, otherwise the JSONObject constructor throws.
        val json = JSONObject(msg.toString())
        if (json.has("code")){
            val code = json.getInt("code")
            // Only code 401 is acted on, and it then requires a message field. Any other code, or
            // no code at all, is ignored.
            if(code == 401){
                ToastUtils.showShort(json.getString("message"))
                EventBus.getDefault().post(TokenExpiredEvent(0))
            }
        }
    }

    @JavascriptInterface
    fun isSuperApp(msg: Any, handler: CompletionHandler<Int>) {
        handler.complete(1)
    }

    @JavascriptInterface
    fun whThrowException(msg: Any, handler: CompletionHandler<String>) {
        // Codes are compared as strings, so 10002 shows the session-expired toast. Any other value
        // shows no toast, but the TokenExpiredEvent below is posted in every case.
        when (msg.toString()) {
            "10001" -> {
                ToastUtils.showShort("密码修改成功，请重新登录".translate())
            }
            "10002" -> {
                ToastUtils.showShort("登录态失效，请退出重新登录".translate())
            }
            "10003" -> {
                ToastUtils.showShort("权限已发生变更，请退出重新登录".translate())
            }
        }
        EventBus.getDefault().post(TokenExpiredEvent(0))
    }

    @JavascriptInterface
    fun getTokenFromSuperApp(msg: Any, handler: CompletionHandler<String>) {
        handler.complete(SpUtils.getToken())
    }

    @JavascriptInterface
    fun fullscreenFromH5(msg: Any) {
        val jsonStr = msg.toString()
        val json = JSONObject(jsonStr)

        // Both widgetId and planId are required; without either, nothing is opened. name falls
        // back to a fixed label.
        if (json.has("widgetId") && json.has("planId")) {
            val widgetId = json.getString("widgetId")
            val planId = json.getString("planId")
            val name = if (json.has("name")) {
                json.getString("name")
            } else {
                "交叉表"
            }
            //跳转至横屏交叉表页面
            BILandscapeActivity.startActivity(context, BoardItemBean(planId = planId, name = name, widgetId = widgetId, jsParams = jsParam))
        }
    }

    @JavascriptInterface
    fun exitFullscreenFromH5(handler: Any) {

    }

    /**
     * "linkType":2 为模板分析
     */
    @JavascriptInterface
    fun linkFieldClickFromH5(msg: Any) {
        val jsonStr = msg.toString()
        val json = JSONObject(jsonStr)

        //检索条件
        val searchFields = arrayListOf<ParamListBean>()

        if (json.has("linkField")) {
            val linkField = json.getJSONObject("linkField")
            val linkType = linkField.getInt("linkType")
            //分析目标id
            val analysisId =  if(linkType == 2){
                //模板分析
                linkField.getString("templateComment")
            } else {
                linkField.getInt("reportId").toString()
            }

            val data = json.getJSONObject("data")
            val paramList = linkField.getJSONArray("paramList")
            // Each paramList entry's chartField names a key in data, whose value becomes that
            // field's single default. For example, chartField "region" with data {"region":"East"}
            // gives ParamListBean("region", globalSearchFields, ["East"]).
            for(i in 0 until paramList.length()){
                val param = paramList.getJSONObject(i)
                val chartField = param.getString("chartField")
                val globalSearchFields = param.getString("globalSearchFields")
                val values = mutableListOf<String>().apply {
                    // getString throws if data lacks the key, which abandons the whole click.
                    val value = data.getString(chartField)
                    add(value)
                }
                searchFields.add(ParamListBean(chartField, globalSearchFields, defaultValue = values))
            }

            BiDetailsActivity.startActivity(context, analysisId, searchFields)
        }
    }

}
