/*
 * Sends the user from notification messages and configured links to where they point: an in-app
 * web page, a WeChat mini program, another app, the download screen, certification or feedback
 * detail screens, or the AI chat screen. jumpToPage reads a MessageItem's targetAppType. For types
 * 1 to 4 it hands off to jumpToWebOrWechat, or to goLx when a type 1 URL is not web. For types 5
 * and 6 it opens a detail activity directly. Every WeChat call uses the fixed WXAPPID, and
 * jumpToNetworkSetting falls back through three system settings screens.
 */
package com.galmero.weihai.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.certify.CertifyDetActivity
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.down.DownloadActivity
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.mine.feedback.FeedbackDetActivity

import org.json.JSONObject

object JumpUtils {
    private const val WXAPPID = "WECHAT_APP_ID_PLACEHOLDER" // 微信AppID
    // 注册到微信
    fun regToWx(context: Context) {
        // The third argument asks the SDK to check signatures when creating the API.
        WXAPIFactory.createWXAPI(context, WXAPPID, true)?.registerApp(WXAPPID)
    }
    // 跳转到其他APP的初始页面
    private fun jumpOtherApp(context: Context, packageName: String) {
        // Null when no launchable activity is found for the package, and then nothing is started.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        intent?.apply {
            // 必须设置Flag以在新任务中启动
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
    // 跳转到微信小程序
    fun jumpToWechat(context: Context, id: String?, path: String?,type:String = "1") {
        val api = WXAPIFactory.createWXAPI(context, WXAPPID)
        // Without WeChat installed, only a toast is shown.
        if (api.isWXAppInstalled) {
            val reg = WXLaunchMiniProgram.Req()
            reg.userName = id // 小程序原始ID
            reg.path = path // 拉起小程序页面的可带参路径
            when (type) {
                "0" -> reg.miniprogramType =
                    WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                "1" -> reg.miniprogramType =
                    WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                "2" -> reg.miniprogramType =
                    WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                else -> reg.miniprogramType =
                    WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(reg)
        } else {
            ToastUtils.showShort("未安装微信")
        }
    }
    // 根据类型跳转到对应页面
    fun jumpToWebOrWechat(
        mContext: Context,
        type: String?,
        h5: String? = "",
        appId: String? = "",
        appPath: String? = "",
        appType: String? = "",
        title: String = translate("正在加载...")
    ) {
        // Type "1" opens h5 only if it is non-empty, "2" goes to WeChat, "3" launches another app
        // and "4" opens the download screen. A null or any other type does nothing.
        when (type) {
            "1" -> {
                if (!h5.isNullOrEmpty()) {
                    SaasWebWhiteActivity.start(mContext,h5,title)
                }
            }

            "2" -> jumpToWechat(mContext, appId, appPath,appType?:"")
            "3" -> jumpOtherApp(mContext, "")
            "4" -> {
                // 应用下载页面跳转逻辑
                val intent = Intent(mContext, DownloadActivity::class.java)
                mContext.startActivity(intent)
            }
        }
    }




    /**
     * Types 5 and 6 act only for the target values checked below. Any other targetAppType, or a 5
     * or 6 that fails its check, is ignored without feedback.
     */
    fun jumpToPage(mContext: Context ,  item: MessageItem){//跳转页面
        when(item.targetAppType){
            "1" ,"2" ,"3" ,"4"->{
                val url = item.targetUrl ?: ""
                // A null targetUrl counts as empty here, so like any type "1" URL not starting
                // with "http" it takes the AI chat path.
                if (item.targetAppType == "1" && !url.startsWith("http")){
                    // When isOpenAi() returns true, the user gets a toast and no chat opens.
                    if(ChannelUtil.isOpenAi()){
                        ToastUtils.showShort("AI功能即将开放，敬请期待")
                        return
                    }
                    goLx(mContext,item)
                    return
                }
                // targetUrl serves as both the web URL and the mini program path, and the page
                // title is fixed.
                jumpToWebOrWechat(mContext,
                    item.targetAppType,
                    item.targetUrl,
                    item.miniProgramAppId,
                    item.targetUrl,
                    item.miniProgramType,
                    "通知详情")
            }
            "5" ->{
                // Only target "4" opens certification details; other type "5" targets do nothing.
                if (item.target =="4"){//公司认证
                    CertifyDetActivity.startActivity(mContext,item.targetId)
                    return
                }
            }
            "6" ->{//跳转意见反馈
                // Needs both the "SYS" portal code and target 10000 or 10001. An empty targetId
                // still returns here, without opening anything.
                if (item.portalSystemCode == "SYS" && (item.target =="10000" || item.target == "10001")){
                    if (!item.targetId.isNullOrEmpty()){
                        FeedbackDetActivity.startActivity(mContext,item.targetId)
                    }
                    return
                }
            }
        }
    }




    fun goLx(mContext: Context , item: MessageItem){//跳转智能助手
        // targetUrl must be JSON containing "data", or nothing is opened. "chatId" is
        // optional and defaults to empty.
        val gson = try {
            // Any parse failure, such as plain text, ends the method silently.
            JSONObject(item.targetUrl)
        } catch (e: Exception) {
            return
        }
        if (!gson.has("data")) return
        var chatId = ""
        if (gson.has("chatId")){
            chatId = gson.getString("chatId")
        }
        val intent = Intent(mContext, NewAiChatActivity::class.java)
        // getString coerces non-string values, so {"data":5} gives agentId "5".
        intent.putExtra("agentId", gson.getString("data"))
        intent.putExtra("agentName", "")
        intent.putExtra("chatId", chatId)
        mContext.startActivity(intent)
    }
    // 根据类型跳转到对应页面
    fun jumpToWebWhite(
        mContext: Context,
        type: String?,
        h5: String? = "",
        appId: String? = "",
        appPath: String? = "",
        appType: String? = "",
        title: String = translate("加载中") + "..."
    ) {
        // Routes exactly like jumpToWebOrWechat and differs only in the default title.
        when (type) {
            "1" -> {
                if (!h5.isNullOrEmpty()) {
                    SaasWebWhiteActivity.start(mContext,h5,title)
                }
            }

            "2" -> jumpToWechat(mContext, appId, appPath, appType?:"")
            "3" -> jumpOtherApp(mContext, "")
            "4" -> {
                // 应用下载页面跳转逻辑
                val intent = Intent(mContext, DownloadActivity::class.java)
                mContext.startActivity(intent)
            }
        }
    }

    // 跳转到网络设置页面的方法
    fun jumpToNetworkSetting(mContext: Context) {
        // Each fallback runs only if the previous startActivity threw, for example when no app
        // handles that action. If the last one throws too, the exception escapes.
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            try {
                mContext.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e1: Exception) {
                mContext.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
