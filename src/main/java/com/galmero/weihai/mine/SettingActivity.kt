/*
 * Runs the settings screen: account pages, language, the two legal documents, logout, account
 * deletion, cache clearing, the notification and location switches, and in-app updating. initView
 * wires the click handlers and the initial switch state. initData reads the app version and asks
 * SettingViewModel whether a newer one exists. initObserver reacts to the view model's LiveData
 * results for upgrade, logout and cancellation. The update path runs through isLatest, the rel4
 * row, ApkDownloader and downLoadFile, and rel4's enabled state doubles as the "download running"
 * signal that onBackPressed reads.
 */
package com.galmero.weihai.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.SplashActivity
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.databinding.ActivitySettingBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.down.ApkDownloader
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.PermissionPop
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.language.LanguageSettingActivity
import com.galmero.weihai.mine.model.SettingViewModel
import com.galmero.weihai.test.CrashActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.CacheUtils
import com.galmero.weihai.utils.ChannelUtil
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.CacheCleanPopup
import java.io.File
import manager.IMDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseVMActivity<ActivitySettingBinding, SettingViewModel>() {

    private var apkDownloader: ApkDownloader? = null //App 最新版本下载管理
    /**
     * Set only by a successful download; once set, tapping rel4 installs this file instead of
     * asking the server again.
     */
    private var downLoadFile: File? = null // App最新apK缓存

    // 区分是手动改变了开关的状态还是代码中改变
    private var isSwitchManuallyChanged = true;

    /**
     * Starts true and is only made false by the checkUpdateLatest callback in initData when a
     * newer version is reported; while true, tapping rel4 does nothing.
     */
    private var isLatest = true;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated this activity, so the app restarts from
        // SplashActivity.
        if (savedInstanceState != null) {
            //应用发生异常重启
            val intent = Intent(this, SplashActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the task the splash screen starts in, so the splash
            // screen becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Delivered only because isRegisterEvent returns true; it re-applies every translated label
     * and re-runs the version check so the status text uses the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
        initData()
    }

    override fun initView() {
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "125055_1_SYS_mu_wode_125055",
            eventName = "SettingActivity"
        )
        //默认模式
        val root: View = mBindingView.root
        // Applies the current decoration theme to the root view before the rows are wired.
        DecorationManager.initBackground(mContext, root)
        initClick()
        // 账号管理
        mBindingView.accountManageRl.setDebounceOnClickListener {
            //判断是否登录
            if (UserInfoUtils.getUserInfo() != null) {
                // Account management only checks that user info exists; the next two rows use
                // UserInfoUtils.isLogin() instead. Each row opens a web page when logged in and
                // the login screen otherwise.
                SaasWebWhiteActivity.start(
                    this@SettingActivity,
                    Config.MINE_ACOUNT,
                    translate("账号管理")
                )
            } else {
                NaviEngine.doJumpForward(
                    this@SettingActivity, Intent(mContext, LoginActivity::class.java)
                )
            }
        }

        // 账户安全
        mBindingView.accountSecRl.setDebounceOnClickListener {
            //判断是否登录
            if (UserInfoUtils.isLogin()) {
                SaasWebWhiteActivity.start(
                    this@SettingActivity, Config.MINE_SAFE, translate("账户安全")
                )
            } else {
                NaviEngine.doJumpForward(
                    this@SettingActivity, Intent(mContext, LoginActivity::class.java)
                )
            }
        }

        // 操作记录
        mBindingView.operateRl.setDebounceOnClickListener {
            //判断是否登录
            if (UserInfoUtils.isLogin()) {
                SaasWebWhiteActivity.start(
                    this@SettingActivity, Config.MINE_RECORD, translate("操作记录")
                )
            } else {
                NaviEngine.doJumpForward(
                    this@SettingActivity, Intent(mContext, LoginActivity::class.java)
                )
            }
        }
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.rel.setOnClickListener {
            LanguageSettingActivity.startActivity(mContext)
        }
        mBindingView.rel1.setOnClickListener {
            val intent = Intent(this, PriacyWebActivity::class.java)
            // The "order" extra tells PriacyWebActivity which document to show: 1 here and 2 in
            // rel2.
            intent.putExtra("order", 1)
            NaviEngine.doJumpForward(this, intent)
        }
        mBindingView.rel2.setOnClickListener {
            val intent = Intent(this, PriacyWebActivity::class.java)
            intent.putExtra("order", 2)
            NaviEngine.doJumpForward(this, intent)
        }
        mBindingView.rel3.setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(
                translate("退出登录"),
                translate("确定要退出登录吗？"),
                translate("取消"),
                translate("确定"),
                {
                    // Confirming logs out through the view model and also from the IM server; the
                    // logout observer in initObserver then closes this screen.
                    mViewModel.logout()
                    IMDataManager.logoutFromImServer()
                },
                null,
                false
            ).show()
        }
        mBindingView.rel4.setOnClickListener {
            // With an APK already downloaded this run, tapping installs it again. Otherwise, when
            // a newer version is known, it asks the view model, and the upgrade observer starts
            // the download.
            downLoadFile ?.apply {
                installApp(this)
            } ?: run {
                if (!isLatest) {
                    val appVersion = AppUtils.getAppVersion(this)
                    mViewModel.checkAppLatest(appVersion)
                }
            }
        }
        mBindingView.switchBtn.setThemeColor(DecorationManager.getCurrentWithDef())
        mBindingView.switchBtnLocation.setThemeColor(DecorationManager.getCurrentWithDef())
        // Any toggle, on or off, just opens the system notification settings; onResume then copies
        // the real state back onto the switch.
        mBindingView.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            AppUtils.openNotitySetting(this)
        }
        // 连续点击10次进入崩溃测试页
        var counter = 0
        mBindingView.tvRight.setOnClickListener {
            counter++
            if (counter == 10) {
                NaviEngine.doJumpForward(this, Intent(this, CrashActivity::class.java))
                counter = 0
            }
        }
        //地理定位权限
        checkcheckLocationPermissionAndSetSwitchBtnState()
        mBindingView.switchBtnLocation.setOnCheckedChangeListener { _, isChecked ->
            // 只有手动改变开关的状态才去做操作，程序里改变识别不了
            if (isSwitchManuallyChanged) {
                if (isChecked) {
                    checkLocationPermission()
                } else {
                    XPopup.Builder(mContext).isDestroyOnDismiss(true).asConfirm(
                        translate("提示"),
                        translate("关闭权限后，需要重启应用生效"),
                        translate("取消"),
                        translate("确定"),
                        {
                            // Confirming sends the user to the app's system permission page, where
                            // the permission can actually be revoked; onResume re-syncs the switch
                            // on return.
                            XXPermissions.startPermissionActivity(this)
                        },
                        {
                            // Cancelling puts the switch back on with the guard lowered, so the
                            // listener does not react to this change.
                            isSwitchManuallyChanged = false
                            mBindingView.switchBtnLocation.isChecked = true
                            isSwitchManuallyChanged = true
                        },
                        false
                    ).show()
                }

            }
        }
        //注销账号 仅针对oppo渠道生效
        val userInfo = UserInfoUtils.getUserInfo()
        // The deletion row shows only when the channel check passes and the logged-in mobile
        // number equals one of two fixed values; it stays hidden in every other case, including no
        // user.
        if (ChannelUtil.isOppoVersion()) {
            if (userInfo?.mobile == "13800000001" || userInfo?.mobile == "13800000002") {
                //仅指定账号显示注销入口
                mBindingView.rel7.visible()
            }else{
                mBindingView.rel7.gone()
            }
        }else{
            mBindingView.rel7.gone()
        }
        mBindingView.rel7.setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(
                translate("注销账号"),
                translate("账号注销后账号资料将全部删除，且无法恢复请谨慎操作"),
                translate("取消"),
                translate("注销"),
                {
                    // Uses the userInfo read when the view was built, not a fresh read at tap
                    // time.
                    mViewModel.accountCancellation(userInfo?.userInfoId.toString())
                },
                null,
                false
            ).show()
        }
        initTranslate()
        // Shows the current internal cache size as text from CacheUtils; it is not refreshed again
        // until a clean succeeds.
        initCacheSize()
    }

    private fun initCacheSize() {
        mContext?.run {
            mBindingView.cacheSizeTv.text = CacheUtils(this).getInternalCacheSize()
        }
    }

    private fun initClick() {
        mBindingView.cleanCacheRl.setOnClickListener {
            CacheCleanPopup.show(
                translate("清除缓存是清理微海APP使用过程中产生的临时数据，不会造成任何影响"),
                translate("下次再说"),
                translate("确认清除"),
                this@SettingActivity.mContext
            ) { index ->
                if (index == 1) {
                    showLoading()
                    // The clear runs 500 ms later on the tapped view's queue, behind the loading
                    // indicator; the label is then set straight to "0.00MB" instead of measuring
                    // the cache again.
                    it.postDelayed(
                        {
                            mContext?.run {
                                CacheUtils(this).clearInternalCache()
                            }
                            hideLoading()
                            showToast(translate("清除成功"))
                            mBindingView.cacheSizeTv.text = "0.00MB"
                        }, 500
                    )
                }
            }
        }
    }

    /**
     * Every label goes through translate, so calling this again after a language change (see
     * onLanguageChanged) relabels the whole screen.
     */
    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("设置")
        mBindingView.lanTv.text = translate("语言")
        mBindingView.serviceTv.text = translate("用户服务协议")
        mBindingView.privateTv.text = translate("隐私协议")
        mBindingView.pushTv.text = translate("定向推送服务")
        mBindingView.permissionTv.text = translate("位置权限")
        mBindingView.logoutTv.text = translate("退出登录")
        mBindingView.operateTv.text = translate("操作记录")
        //账户安全、操作记录入口
        mBindingView.accountSecTv.text = translate("账户安全")
        mBindingView.accountManageTv.text = translate("账号管理")
        mBindingView.tvAccountCancellation.text = translate("账号注销")
        //清除缓存入口
        mBindingView.cleanCacheTv.text = translate("清除缓存")
        mBindingView.cleanCacheSubTv.text = translate("包括图片、网站、视频数据等")
    }

    private fun checkLocationPermission() {
        var mPermissionTypeKey = "location_setting"
        // "location_setting" is the key PermissionPop is shown with. If the user denies, the
        // switch is turned back off with the guard lowered. If the user allows, the location
        // client is initialised.
        PermissionPop.show(this, mPermissionTypeKey) { type: String, allow: Boolean, mustPermission: List<String> ->
            //拒绝该权限 显示无法授权对话框
            if (!allow) {
                isSwitchManuallyChanged = false
                mBindingView.switchBtnLocation.isChecked = false
                isSwitchManuallyChanged = true
            } else {
                // 授予位置权限，初始化并连接百度定位服务
                BaiduLocationUtils.getInstance(this).initLocationClient()
            }
        }
    }

    /**
     * 检查定位权限并设置地理开关的状态
     */
    private fun checkcheckLocationPermissionAndSetSwitchBtnState() {
        //是否授权了当前权限: true: 已授权 false: 未授权
        val isLocationGranted = XXPermissions.isGranted(
            this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
        )
        // XXPermissions.isGranted with several permissions reports true only when both fine and
        // coarse location are granted.
        if (isLocationGranted) {
            // 权限已经被授予定位过
            mBindingView.switchBtnLocation.isChecked = true
        } else {
            // 权限没被授定位过
            mBindingView.switchBtnLocation.isChecked = false
        }
    }

    override fun onResume() {
        super.onResume()
        // 地理定位开关状态
        isSwitchManuallyChanged = false
        checkcheckLocationPermissionAndSetSwitchBtnState()
        isSwitchManuallyChanged = true
        // 更新定向推送开关的状态
        syncNotifySettingsState()
    }

    /**
     * 更新定向推送开关的状态
     */
    private fun syncNotifySettingsState() {
        // The system may have changed the notification setting while the user was in the settings
        // page opened by switchBtn, so it is read again on every resume.
        val isNotifyEnabled: Boolean = CommonUtils.isNotifyEnabled(mContext)
        // 同步定向推送开关的状态
        mBindingView.switchBtn.setChecked(isNotifyEnabled, false)
    }

    override fun initObserver() {
        // A Success with null data means no newer version, so a toast says so. Non-null data
        // starts the download. An Error shows the exception message.
        mViewModel.getAppUpgradeLatestLiveData().observe(this) { result ->
            when (result) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    //升级
                    result.data?.run {
                        startUpgrade(this)
                    } ?: run {
                        ToastUtils.showShort(translate("当前已是最新版本"))
                    }
                }
                is ResultState.Error -> {
                    ToastUtils.showShort(result.e.message)
                }
            }
        }


        // Any state other than Loading, a failed request included, posts TokenExpiredEvent(0) and
        // closes the screen.
        mViewModel.getLogoutLiveData().observe(this) { result ->
            when (result) {
                is ResultState.Loading -> {
                }
                else -> {
                    EventBus.getDefault().post(TokenExpiredEvent(0))
                    finish()
                }
            }
        }

        // Unlike logout, an Error only shows a toast and keeps the user here; anything else posts
        // TokenExpiredEvent(0) and finishes.
        mViewModel.accountCancellationLiveData().observe(this) { result ->
            when (result) {
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                    ToastUtils.showShort(result.e.message)
                }
                else -> {
                    EventBus.getDefault().post(TokenExpiredEvent(0))
                    finish()
                }
            }
        }

    }

    private fun startUpgrade(upgradeInfo: UpgradeInfo) {
        // The listener keeps rel4 disabled from the first progress report until success or
        // failure; onBackPressed reads that disabled state as "download running".
        apkDownloader = ApkDownloader(object : ApkDownloader.DownloadListener {
            override fun onProgress(progress: Int) {
                mBindingView.rel4.isEnabled = false
                // At 100 the row shows the translated "downloaded" text; below that it turns grey
                // and appends the number, so 42 gives the translated prefix followed by "42%".
                if (progress > 99) {
                    mBindingView.tvVersionStatus.text = translate("更新至最新版(已下载)")
                } else {
                    mBindingView.tvVersionStatus.setTextColor(
                        Color.parseColor("#656565")
                    )
                    mBindingView.tvVersionStatus.text = translate("已下载") + "$progress%"
                }
            }

            override fun onSuccess(file: File) {
                mBindingView.rel4.isEnabled = true
                // The file is kept so later taps on rel4 can reinstall it without downloading
                // again.
                downLoadFile = file
                installApp(file)
            }

            override fun onFailure(e: Exception) {
                mBindingView.rel4.isEnabled = true
                // On failure, network availability decides which message is shown: a network hint
                // when offline, a generic failure otherwise.
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    ToastUtils.showShort(translate("下载更新失败，请检查网络设置"))
                } else {
                    ToastUtils.showShort(translate("下载失败"))
                }
            }

            override fun onCancel() {}
        })
        apkDownloader?.downloadApk(upgradeInfo.packageUrl)

    }

    private fun installApp(file: File) {
        // The authority, package name plus ".fileprovider", has to match the FileProvider declared
        // for the app, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this,
            AppUtils.getContext().packageName + ".fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The installer receives a content URI, not a file path, so it needs read permission on
        // that URI to open the APK.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    override fun initData() {
        val appVersion = AppUtils.getAppVersion(this)
        mBindingView.tvVersion.text =
            String.format(translate(R.string.setting_current_version), appVersion)
        mViewModel.checkUpdateLatest(appVersion) {
            // The callback gets the newer version's info or null; null means up to date, which
            // keeps rel4 taps from doing anything.
            isLatest = it == null
            if (it != null) {
                mBindingView.tvVersionStatus.text = translate("更新至最新版")
            } else {
                mBindingView.tvVersionStatus.text = translate("已是最新版本")
            }
        }
    }

    override fun onBackPressed() {
        //downloading
        if (!mBindingView.rel4.isEnabled) {
            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，对弹窗使用时xpopup内部自动销毁弹窗对象。
                .dismissOnTouchOutside(true)
                .asConfirm(translate("提示"), translate("应用更新中，确定退出?"), "取消",
                    translate("确定"), {
                        super.onBackPressed()
                    }, null, false).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opts this screen into EventBus delivery, which onLanguageChanged relies on.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Stops a running download before the views its listener updates are destroyed.
        apkDownloader?.cancelDownload()
        super.onDestroy()
    }


}
