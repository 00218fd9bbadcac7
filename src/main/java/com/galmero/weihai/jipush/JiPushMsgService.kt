/*
 * Handles JPush callbacks for custom messages, opened notifications and arrived notifications. A
 * custom message is rebroadcast inside the app. When a token is stored, the message's JSON extra
 * is also mapped by its "code" to EventBus events. An opened notification routes to login, AI chat
 * or the notice list, depending on the stored token and "sysCode". An arrived notification posts a
 * delayed refresh event. SpUtils' token is the login check for both onMessage and
 * onNotifyMessageOpened.
 */
package com.galmero.weihai.jipush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.api.EventRefreshJiPush
import com.galmero.weihai.bi.event.BIChangeEvent
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.event.WorkBenchBiSubscribeNotifyEvent
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.message.NotifyListActivity
import com.galmero.weihai.utils.ChannelUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class JiPushMsgService : JPushMessageService() {
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        // The broadcast goes out before the token check, so package receivers get every custom
        // message even when logged out. setPackage keeps delivery inside this app.
        val msgIntent = Intent("com.galmero.weihai").setPackage(context.packageName)
        KLog.e("JiPushMsgService", "[onMessage] $customMessage")
        msgIntent.putExtra("msg", customMessage.message)
        context.sendBroadcast(msgIntent)

        // An empty token means no session, so no EventBus event is posted.
        if (SpUtils.getToken().isEmpty()) {
            return
        } else {
            // An extra that is not a JSON object is ignored.
            val extra = try { JSONObject(customMessage.extra) } catch (e: Exception) { return }
            // An extra without "code", or with a code not listed below, posts nothing.
            if (extra.has("code")) {
                val code = extra.getString("code")
                when (code) {
                    "10000" -> {
                        // 退出登陆
                        EventBus.getDefault().post(LogoutEvent())
                        EventBus.getDefault().post(TokenExpiredEvent())
                    }
                    "20000" -> {
                        // 装饰变更通知
                        EventBus.getDefault().post(DecorationNotifyEvent(code))
                    }
                    "20001" -> {
                        // 装饰变更通知
                        EventBus.getDefault().post(DecorationNotifyEvent(code))
                    }
                    "20002" -> {
                        // Only subCode "BI_SUBSCRIBE" takes this branch and returns early. For
                        // example, {"code":"20002","subCode":"X"} falls through and posts
                        // DecorationNotifyEvent("20002").
                        if(extra.has("subCode") && extra.getString("subCode") == "BI_SUBSCRIBE"){
                            //BI订阅通知
                            EventBus.getDefault().post(WorkBenchBiSubscribeNotifyEvent())
                            return
                        }
                        // 装饰变更通知
                        EventBus.getDefault().post(DecorationNotifyEvent(code))
                    }
                    "30001" -> {
                        //BI 变更通知
                        EventBus.getDefault().post(BIChangeEvent())
                    }
                }
            }
        }
    }

    override fun onNotifyMessageOpened(context: Context, msg: NotificationMessage) {
        KLog.e("onNotifyMessageOpened", "[onMessage] $msg")
        // 判断当前是否在登陆态
        if (SpUtils.getToken().isEmpty()) {
            // 跳转到登录页
            val loginIntent = Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK is required because this context is a service, not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(loginIntent)
        } else {
            val extras = msg.notificationExtras
            // Extras that are not a JSON object open nothing.
            val extrasJson = try { JSONObject(extras) } catch (e: Exception) { return }
            // Notifications without "sysCode" open nothing.
            if (extrasJson.has("sysCode")) {
                val systemCode = extrasJson.getString("sysCode")
                if (systemCode == "15") {
                    // For sysCode "15", nothing opens when isOpenAi() is true.
                    if (ChannelUtil.isOpenAi()){ return}
                    // A missing id or chatId becomes an empty
                    // string.
                    val ids = extrasJson.optString("id")
                    val chatId = if (extrasJson.has("chatId")) extrasJson.getString("chatId") else ""
                    val chatIntent = Intent(context, NewAiChatActivity::class.java).apply {
                        putExtra("agentId", ids)
                        // agentName is always empty here.
                        putExtra("agentName", "")
                        putExtra("chatId", chatId)
                        putExtra("type", "activity")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    context.startActivity(chatIntent)
                } else {
                    // Any sysCode other than "15" opens the notice list for that code, marked with
                    // from = "push".
                    val notifyIntent = Intent(context, NotifyListActivity::class.java).apply {
                        putExtra("portalSystemCode", systemCode)
                        putExtra("from", "push") // 标记来自推送
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    context.startActivity(notifyIntent)
                }

            }
        }
    }

    /**
     * 当通知送达时会回调
     */
    override fun onNotifyMessageArrived(context: Context?, msg: NotificationMessage) {
        // 通知本地刷新
        AppUtils.getHandler().postDelayed({
            EventBus.getDefault().post(EventRefreshJiPush(""))
        }, 1000)
        KLog.e("onNotifyMessageArrived", "[onMessage] $msg")
    }

}
