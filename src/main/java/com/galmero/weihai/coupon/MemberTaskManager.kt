package com.galmero.weihai.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.galmero.commonlib.Config
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.api.HomeChangeTab
import com.galmero.weihai.certify.CompanyCertActivity
import com.galmero.weihai.chat.AiChatListActivity
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.manager.BaseManager
import com.galmero.weihai.mine.AboutActivity
import com.galmero.weihai.mine.FeedbackActivity
import com.galmero.weihai.mine.MyCourseActivity
import com.galmero.weihai.mine.MyServiceActivity
import com.galmero.weihai.mine.NewMyOrderActivity
import com.galmero.weihai.mine.SettingActivity
import com.galmero.weihai.service.OfflineCourseActivity
import com.galmero.weihai.service.WhServiceListActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.work.WorkSearchActivity
import org.greenrobot.eventbus.EventBus

object MemberTaskManager : BaseManager() {
    val TAG = "MemberTaskManager"

    /**
     * Sends the task id under the key "taskId" to acquireMemberPoint and calls success with no
     * arguments from request's success lambda; the third lambda is empty, so nothing else reaches
     * the caller.
     */
    fun acquireTaskPoints(taskId: String, success: () -> Unit) {
        val map = hashMapOf("taskId" to taskId)
        request( {
            service.acquireMemberPoint(map)
        }, { success() }, {}, true, true)
    }

    /**
     * A null code skips the request entirely, so success is never called; a null result is passed
     * on as an empty string.
     */
    fun getSysServiceId(code: String?, success: (String) -> Unit) {
        code?.let {
            request( {
                // Inside let, code is already smart-cast to non-null, so passing code rather than
                // it sends the same value.
                service.getSysServiceId(hashMapOf("id" to code))
            }, { success(it ?: "") }, {}, true, true)
        }
    }

    /**
     * A null code sends no request and never calls success; otherwise both values handed to
     * success are built from the response.
     */
    fun getCommonFuncId(code: String?, success: (url: String, portalSystemName: String) -> Unit) {
        code?.let {
            request( {
                service.getCommonFuncId(hashMapOf("id" to code))
            }, {
                // The url is plain concatenation with no separator added, so mobileWebsite "base/"
                // and functionPath "path" give "base/path". Each missing field becomes "", and a
                // null response gives an empty url.
                val url = String.format(
                    "%s%s",
                    it?.mobileWebsite ?: "",
                    it?.functionPath ?: ""
                )
                // Falls back to "" when the response or the field is null, so success always
                // receives two non-null strings.
                val portalSystemName = it?.portalSystemName ?: ""
                success(url, portalSystemName)
            }, {}, true, true)
        }
    }

    /**
     * activity is what NaviEngine navigates from, while context builds the Intents and feeds the
     * static start helpers. agentId is read only by the AI chat branch.
     */
    fun todo(
        activity: Activity,
        context: Context,
        code: String?,
        isTwoLevel: Boolean = false,
        agentId: String? = ""
    ): Boolean {
        // isNullOrEmpty smart-casts code to String for the when below; a blank but non-empty code
        // still reaches the when and falls through to false.
        if (code.isNullOrEmpty()) return false
        // Every matched branch yields true, including branches that only hold a comment. The else
        // branch returns false, so a caller can tell an unknown code from a known code that does
        // nothing.
        return when (code) {
            "124931_1_SYS_mu_wode_124931" -> {
                // Account info: no action
                true
            }
            "124935_1_SYS_mu_wode_124935" -> {
                // Company certification
                CompanyCertActivity.startActivity(context)
                true
            }
            "124939_1_SYS_mu_denglu_124939" -> {
                // Login / register: no action
                true
            }
            "124943_1_SYS_mu_denglu_124943" -> {
                // QR code login: no action
                true
            }
            "124947_1_SYS_mu_denglu_124947" -> {
                // Verification code login: no action
                true
            }
            "124951_1_SYS_mu_denglu_124951" -> {
                // Forgot password: no action
                true

            }
            "124959_1_SYS_mu_gongzuotai_124959" -> {
                // AI Q&A: no action
                true
            }
            "124963_1_SYS_mu_gongzuotai_124963" -> {
                // Work search
                val intent = Intent(context, WorkSearchActivity::class.java)
                // Same pattern as the other screen branches: isTwoLevel selects
                // doJumpForwardWithAni4, otherwise doJumpForward, with an identical Intent in both
                // cases.
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        intent
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        intent
                    )
                }
                true
            }
            "124967_1_SYS_mu_gongzuotai_124967" -> {
                // Workbench
                getSysServiceId(code) {
                    Log.e(
                        TAG, "url-> $it"
                    )
                }
                true
            }
            "124971_1_SYS_mu_gongzuotai_124971" -> {
                // This branch and the next open the same list screen and differ only in the second
                // argument, 0 here and 1 there.
                WhServiceListActivity.startActivity(context, 0)
                true

            }
            "124975_1_SYS_mu_gongzuotai_124975" -> {
                WhServiceListActivity.startActivity(context, 1)
                true
            }
            "124979_1_SYS_mu_gongzuotai_124979" -> {
                // Offline courses
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(
                            context,
                            OfflineCourseActivity::class.java
                        )
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(
                            context,
                            OfflineCourseActivity::class.java
                        )
                    )
                }

                true
            }
            "124983_1_SYS_mu_gongzuotai_124983" -> {
                // Not configured
                true
            }
            "124991_1_SYS_mu_gongzuotai_124991" -> {
                // Not configured
                true
            }
            "124995_1_SYS_mu_gongzuotai_124995" -> {
                // Not configured
                true

            }
            "125011_1_SYS_mu_BIzhishu_125011" -> {
                // Knowledge base: no action
                true
            }
            "125019_1_SYS_mu_wode_125019" -> {
                // Account security
                SaasWebWhiteActivity.start(context, Config.MINE_SAFE, translate("账户安全"))
                // The page address comes from Config.MINE_SAFE and the title is passed through
                // translate; this branch ignores isTwoLevel.
                true
            }
            "125031_1_SYS_mu_wode_125031" -> {
                // My services
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, MyServiceActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, MyServiceActivity::class.java)
                    )
                }
                true
            }
            "app_1688", "125979", "126039" -> { // AI assistant chat
                // The login check comes first. A logged-out user only sees a toast, yet the branch
                // still returns true, so callers treat the code as handled.
                if (UserInfoUtils.isLogin()) {
                    // With an agent id, the chat screen opens for that agent with an empty
                    // agentName. The "type" extra follows the same choice as the animation:
                    // "second_floor" with the Ani4 jump, "activity" with the plain one.
                    if (!agentId.isNullOrEmpty()) {
                        val intent = Intent(context, NewAiChatActivity::class.java)
                        intent.putExtra("agentId", agentId)
                        intent.putExtra("agentName", "")
                        if (isTwoLevel) {
                            intent.putExtra("type", "second_floor")
                            NaviEngine.doJumpForwardWithAni4(
                                activity,
                                intent
                            )
                        } else {
                            intent.putExtra("type", "activity")
                            NaviEngine.doJumpForward(
                                activity,
                                intent
                            )
                        }
                    } else {
                        // Without an agent id, the chat list always opens with the Ani4 jump and
                        // type "second_floor", whatever isTwoLevel is, and isJumpFinish is set to
                        // false.
                        val intent = Intent(context, AiChatListActivity::class.java)
                        intent.putExtra("type", "second_floor")
                        intent.putExtra("isJumpFinish", false)
                        NaviEngine.doJumpForwardWithAni4(
                            activity,
                            intent
                        )
                    }
                } else {
                    ToastUtils.showShort(translate("请先登录后使用哦"))
                }

                true
            }
            "125023_1_SYS_mu_wode_125023" -> {
                // Account management, only with charge or payment permission
                WalletManager.getChargePaymentAuth { charge, account ->
                    if (charge || account) {
                        AccountManageActivity.startActivity(context)
                    } else {
                        ToastUtils.showShort(translate("暂无权限"))
                    }
                }
                true
            }
            "125027_1_SYS_mu_wode_125027" -> {
                // My courses
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, MyCourseActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, MyCourseActivity::class.java)
                    )
                }
                true
            }
            "125035_1_SYS_mu_wode_125035" -> {
                // My orders
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, NewMyOrderActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, NewMyOrderActivity::class.java)
                    )
                }
                true
            }
            "125039_1_SYS_mu_wode_125039" -> {
                // Common services: no action
                true
            }
            "125043_1_SYS_mu_wode_125043" -> {
                // Operation records
                SaasWebWhiteActivity.start(context, Config.MINE_RECORD, translate("操作记录"))
                true
            }
            "125047_1_SYS_mu_wode_125047" -> {
                // Feedback
                val intent = Intent(context, FeedbackActivity::class.java)
                // Puts 0 under "type" before either jump, so both navigation variants carry the
                // same extra.
                intent.putExtra("type", 0)
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        intent
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        intent
                    )
                }
                true
            }
            "125051_1_SYS_mu_wode_125051" -> { // About us
                // Records a "page_view" event carrying the code and "AboutActivity" before
                // navigating. The 125763 branch opens the same screen without this call.
                TrackEventManager.uploadEventInfo(
                    null,
                    "page_view",
                    null,
                    code,
                    "AboutActivity"
                )
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, AboutActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, AboutActivity::class.java)
                    )
                }
                true
            }
            "125763_1_SYS_mu_gongzuotai_125763" -> {
                // About us, without tracking
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, AboutActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, AboutActivity::class.java)
                    )
                }
                true
            }
            "125055_1_SYS_mu_wode_125055" -> {
                // Settings
                if (isTwoLevel) {
                    NaviEngine.doJumpForwardWithAni4(
                        activity,
                        Intent(context, SettingActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(context, SettingActivity::class.java)
                    )
                }
                true
            }
            "125059_1_SYS_mu_xiaoxizhongxin_125059" -> {
                // Message center
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                EventBus.getDefault().post(HomeChangeTab(3))
                true
            }
            "app_1594" -> {
                // Home tab
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                // The tab codes map to HomeChangeTab indices 0 through 4 in order, and each of
                // them ignores isTwoLevel.
                EventBus.getDefault().post(HomeChangeTab(0))
                true
            }
            "app_1595" -> {
                // Market tab
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                EventBus.getDefault().post(HomeChangeTab(1))
                true
            }
            "app_1596" -> {
                // Work tab
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                EventBus.getDefault().post(HomeChangeTab(2))
                true
            }
            "app_1597" -> {
                // Message tab
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                EventBus.getDefault().post(HomeChangeTab(3))
                true
            }
            "app_1598" -> {
                // Mine tab
                NaviEngine.doJumpForward(activity, Intent(context, HomeActivity::class.java))
                EventBus.getDefault().post(HomeChangeTab(4))
                true
            }
            "2037_1_XLC_kq:kq:sjdk" -> {
                // Clock-in
                getCommonFuncId(code) { url, portalSystemName ->
                    Log.e(TAG, "打卡->$url")
                    SaasWebWhiteActivity.start(context, url, portalSystemName)
                }
                true
            }
            else -> false
        }
    }

}
