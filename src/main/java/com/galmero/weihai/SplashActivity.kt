/*
 * Acts as the launch screen. It reads a "weihai" scheme deep link from the intent into
 * h5JumpAppData and also saves it under SHARE_INFO. It then either shows the consent popup or,
 * once consent is stored, waits 500 ms before moving on to HomeActivity. Both routes then call
 * openServiceOrCourse, which uses the parsed pageType to open a detail page or post a coupon
 * event, and then close the splash. The onResume/onPause flag decides whether HomeActivity is
 * started on the delayed route.
 */
package com.galmero.weihai

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.databinding.ActivitySplashBinding
import com.galmero.weihai.event.CouponCheckEvent
import com.galmero.weihai.login.InitAppPop
import com.galmero.weihai.product.ESignDetActivity
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.SceneBeautyDetActivity
import com.galmero.weihai.service.ServiceDetActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Holds the link target parsed by parseIntentParams. It stays null when the intent carries no
     * usable link, and then openServiceOrCourse does nothing.
     */
    private var h5JumpAppData: H5JumpAppData? = null

    /**
     * Read by toLogin, so the home screen opens only if the splash is visible when the delay ends.
     */
    private var isInForeground: Boolean = false

    /**
     * Makes the cold-launch bookkeeping in onStart run only on the first onStart of this instance.
     */
    private var hasCreated: Boolean = false

    /**
     * Consent stored by showInitPop means that later launches skip the popup and take the delayed
     * toLogin path.
     */
    override fun initData() {
        if (!SpUtils.getBoolean("agree_init")) {
            //显示隐私协议流程
            showInitPop()
        } else {
            // 延迟500毫秒执行toLogin方法
            Handler().postDelayed({ toLogin() }, 500)
        }
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun onStart() {
        super.onStart()
        // Copies the app-level tempCl into coldLaunch once, then clears tempCl so that a later
        // splash instance records false.
        if (!hasCreated) {
            //首次启动时记录冷启动标记
            BaseApp.app.coldLaunch = BaseApp.app.tempCl
            BaseApp.app.tempCl = false
            hasCreated = true
        }
        //启动应用上报
        TrackEventManager.uploadEventInfo(
            null,
            "start",
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that parseIntentParams reads the new link instead of the
        // one that first created the activity.
        setIntent(intent)
        //深度链接
        parseIntentParams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //深度链接
        parseIntentParams()
        //已有任务栈时从桌面图标再次启动，直接关闭启动页
        if (!isTaskRoot) {
            val mainIntent = intent
            if (mainIntent != null) {
                val action = mainIntent.action
                // Only a plain launcher start (MAIN action with LAUNCHER category) into an
                // existing task is closed early. Deep link intents fall through to the normal
                // flow.
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    // With a saved token, a link parsed above still opens before the splash
                    // closes. Without a token the link is dropped.
                    if (SpUtils.getToken().isNotEmpty()) {
                        openServiceOrCourse()
                    }
                    finish()
                    return
                }
            }
        }
    }

    /**
     * 解析传递的参数
     */
    private fun parseIntentParams() {
        //先移除深度链接中h5传递进来的参数
        SpUtils.removeKey("SHARE_INFO")
        // SHARE_INFO was cleared first, so an intent without a valid link leaves no stale share
        // data behind. Both query parameters must be present.
        val data: Uri? = intent.data
        if (null != data && "weihai" == data.scheme) {
            Log.d("spalash activity", "data-> $data")
            val pageType: String? = data.getQueryParameter("pageType")
            val pageValue: String? = data.getQueryParameter("pageValue")
            Log.i("reLogin", pageType.toString())
            Log.i("reLogin", pageValue.toString())
            if (pageType != null && pageValue != null) {
                // pageValue should be a JSON object with shareCode, otherwise it is ignored. The id
                // field may be missing.
                try {
                    val jsonObject: JsonObject = GsonUtils.fromJson(
                        pageValue, JsonObject::class.java
                    )
                    // For example, {"id":"12","shareCode":"ab"} gives H5JumpAppData(pageType,
                    // "12", "ab"), while {"shareCode":"ab"} gives an empty id.
                    val id = jsonObject.get("id")?.asString
                    val shareCode = jsonObject.get("shareCode").asString
                    if (id.isNullOrEmpty()) {
                        h5JumpAppData = H5JumpAppData(pageType, "", shareCode)
                    } else {
                        h5JumpAppData = H5JumpAppData(pageType, id, shareCode)
                    }
                    // Saved as JSON so the share details outlive this activity.
                    // openServiceOrCourse reads only the field.
                    SpUtils.putValue("SHARE_INFO", GsonUtils.toJson(h5JumpAppData))
                    Log.i("reLogin", GsonUtils.toJson(h5JumpAppData))
                } catch (e: Exception) {
                    Log.e("reLogin", "invalid pageValue", e)
                }
            }
        }
    }

    private fun showInitPop() {
        XPopup.Builder(this)
            //true if the popup can be dismissed when user press BACK or touch outside.
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(InitAppPop(this, { agree ->
                if (agree) {
                    SpUtils.putValue("agree_init", true)
                    //初始化第三方库
                    CoroutineScope(Dispatchers.IO).launch {
                        // Runs on an IO coroutine, so the navigation below does not wait for JPush
                        // setup.
                        BaseApp.app.initJPush(true)
                    }
                    NaviEngine.doJumpForward(
                        this@SplashActivity,
                        Intent(mContext, HomeActivity::class.java)
                    )
                    openServiceOrCourse()
                    finish()
                } else {
                    // Declining exits without storing agree_init, so the popup returns on the next
                    // launch.
                    AppManager.getAppManager().AppExit()
                }
            }))
            .show()
    }

    private fun toLogin() {
        OneKeyLoginManager.getInstance().clearScripCache(AppUtils.getContext())

        if (isInForeground) {
            NaviEngine.doJumpForward(this, Intent(mContext, HomeActivity::class.java))
        }

        // Runs whatever isInForeground says, so a linked page can open even when the home jump was
        // skipped.
        openServiceOrCourse()

        finish()
    }

    private fun openServiceOrCourse() {
        //根据类型打开对应页面
        h5JumpAppData?.let {
            //1课程、2课单、3现场、4服务、7优惠券、8审核
            when (it.pageType.toInt()) {
                // For example, pageType "4" with id "12" opens ServiceDetActivity for "12". A
                // number outside 1–4, 7 and 8 matches no branch, so nothing opens.
                1 -> {
                    //跳转课程详情页
                    CourseDetActivity.startActivity(this, h5JumpAppData!!.id!!)
                }
                2 -> {
                    //跳转课单详情页
                    OfflineDetailActivity.startActivity(this, h5JumpAppData!!.id!!)
                }
                3 -> {
                    //跳转现场详情页
                    SceneBeautyDetActivity.startActivity(
                        this, h5JumpAppData!!.id!!
                    )
                }
                4 -> {
                    //跳转服务详情页
                    ServiceDetActivity.startActivity(this, h5JumpAppData!!.id!!)
                }
                // Starts no page. The sticky CouponCheckEvent stays on the default EventBus for a
                // subscriber that registers later.
                7 -> {
                    //跳转优惠券兑换页面
                    EventBus.getDefault().postSticky(CouponCheckEvent(h5JumpAppData))
                }
                8 -> {
                    // Only this branch allows a missing id and passes an empty string instead.
                    val id = h5JumpAppData?.id ?: ""
                    ESignDetActivity.startActivity(this, id)
                }
            }
        }
    }

    /**
     * 当 Activity 进入前台时，设置标志位
     */
    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    /**
     * 当 Activity 离开前台时，设置标志位
     */
    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    override fun isScreenShotListen(): Boolean {
        return false
    }
}
