/*
 * Base activity generic over a ViewBinding type: onCreate inflates the binding by reflection from
 * the subclass's type argument, then runs a fixed chain of hooks for the view model, bundle,
 * views, EventBus, observers and data. onResume and onPause flip isVisible and start or stop
 * screenshot monitoring. The screenshot callback opens a popup only while the page is visible, and
 * a Main-thread job closes it after three seconds unless the user answers first. It also provides
 * a reusable loading popup, hides the keyboard when the user touches outside an EditText, and
 * offers helpers to start activities.
 */
package com.galmero.commonlib.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.R
import com.galmero.commonlib.event.FeedbackEvent
import com.galmero.commonlib.screenshot.ScreenShotEventDispatcher
import com.galmero.commonlib.screenshot.ScreenShotListener
import com.galmero.commonlib.screenshot.ScreenShotMonitor
import com.galmero.commonlib.screenshot.ScreenShotPopupView
import com.galmero.commonlib.screenshot.getDpFloat
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Precondition: the concrete activity must extend BaseActivity<SomeBinding> directly, because
 * initViewBinding casts the runtime class's generic superclass to ParameterizedType and reads its
 * first argument.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the isRegisterEvent() answer from onCreate, so unRegisterEventBus undoes exactly what
     * registerEventBus did.
     */
    private var mIsRegisterEvent: Boolean = false

    // The setter is renamed on the JVM: Activity already has setVisible(boolean).
    @set:JvmName("setPageVisible")
    var isVisible: Boolean = false

    /**
     * Stays null until onCreate, and both popups are built from it.
     */
    var mContext: Context? = null

    /**
     * Assigned only in initViewBinding; if the reflective inflate fails, reading root throws, and
     * onCreate's catch logs it.
     */
    lateinit var mBindingView: VB

    /**
     * Kept after dismissal so that showLoading can show the same popup again instead of building a
     * new one.
     */
    var popupView: BasePopupView? = null
    /**
     * Non-null from the moment a screenshot popup is built until the user callback or the
     * three-second timer clears it; while it is set, further screenshots are ignored.
     */
    var screenShotPopupView: BasePopupView? = null

    /**
     * Auto-dismiss timer for the screenshot popup; cancelled when the user acts or the activity is
     * destroyed.
     */
    private var mScreenJob: Job? = null

    /**
     * 是否监听截图权限
     */
    private var mIsScreenShotListen: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // The order matters: the binding is set before initView and the later hooks, so they can
        // use mBindingView. Any exception skips the remaining steps and is only logged, never
        // rethrown.
        try {
            initViewBind()
            initViewModel()
            //导航栏透明
            ImmersionBar.with(this).navigationBarColor(R.color.transparent).init()
            getBundleEx()
            initView()
            registerEventBus()
            registerLoadChangeObserver()
            initObserver()
            initData()
        }catch (e: Exception){
            Log.e("baseActivity", "error -> ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
        // All three must hold: two overridable hooks plus the runtime flag from
        // setIsScreenShotEnable. This runs on every resume and pairs with stopListen in onPause.
        if (isScreenShotListen() && isScreenShotPermission() && mIsScreenShotListen){
            initScreenShotListenPermission(this)
        }
    }

    private fun initScreenShotListenPermission(activity: Activity) {
        Log.e("BaseActivity", "initScreenShotListenPermission")
        // On API 33 (TIRAMISU) and above, READ_MEDIA_IMAGES is checked instead. The permission is
        // only checked, never requested, so without it listening silently does not start.
        var permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permission = Manifest.permission.READ_MEDIA_IMAGES
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED){
            initScreenShotListen(activity)
        }


    }

    /**
     * Looks str up in the AppUtils language map and falls back to str itself when the map is null
     * or empty or the entry is missing or empty; for example, a map of "ok" to "" returns "ok".
     */
    private fun initTranslate(str: String): String {
        val languageInfo = AppUtils.getLanguageInfo()
        var key =  str
        if (!languageInfo.isNullOrEmpty() && languageInfo?.get(str) != "" && languageInfo?.get(str) != null){
            key = languageInfo[str] ?: return str
        }
        return key
    }

    override fun onPause() {
        super.onPause()
        Log.e("BaseActivity", "is pause")
        isVisible = false
        // The monitor receives a WeakReference, so its stopListen call does not keep this activity
        // alive.
        CoroutineScope(Dispatchers.IO).launch {
            ScreenShotMonitor.instance().stopListen(WeakReference(this@BaseActivity))
        }
    }

    /**
     * Read only in onResume, so a change takes effect at the next resume and does not stop a
     * listener that is already running.
     */
    fun setIsScreenShotEnable(enable: Boolean){
        mIsScreenShotListen = enable
    }

    /**
     * 初始化沉浸式
     */
    protected open fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).apply {
            // True lets content draw under a transparent status bar; false makes the layout fit
            // the system windows and paints the bar with getDefaultLightStatusColor.
            if (isImmersionBar()) {
                fitsSystemWindows(false).transparentStatusBar() //透明状态栏，不写默认透明色
            } else {
                fitsSystemWindows(true).statusBarColor(getDefaultLightStatusColor())
            }
        }.statusBarDarkFont(getStatusLightMode()) //状态栏字体是否深色，不写默认为亮色
            .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
            .navigationBarDarkIcon(false) //导航栏图标不使用深色
            .keyboardEnable(true, getKeyboardMode())
            .init()
    }

    /**
     * 注册事件
     */
    private fun registerEventBus() {
        mIsRegisterEvent = isRegisterEvent()
        if (mIsRegisterEvent) {
            // The check stops a second registration of the same subscriber, which EventBus rejects
            // with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    open fun initViewBind() {
        supportActionBar?.hide()
        setContentView(initViewBinding())
    }

    private fun initViewBinding(): View {
        val type: Type? = javaClass.genericSuperclass
        // For example, a subclass of BaseActivity<ActivityLoginBinding> resolves to
        // ActivityLoginBinding, and its static inflate(LayoutInflater) is invoked with a null
        // receiver.
        val clazz: Class<VB> = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            mBindingView = method.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mBindingView.root
    }

    protected fun resultOkFinish(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 亮色模式布局下的默认状态栏颜色
     */
    @ColorRes
    open fun getDefaultLightStatusColor(): Int {
        return R.color.white
    }

    /**
     * Dismisses the loading popup, drops EventBus registration and stops any pending screenshot
     * auto-dismiss.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        unRegisterEventBus()
        mScreenJob?.cancel()
    }

    /**
     * 解注册
     */
    private fun unRegisterEventBus() {
        if (mIsRegisterEvent) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 获取Bundle数据
     */
    open fun getBundleEx() {

    }

    /**
     * 需要注册eventBus，重写isRegisterEvent返回true即可
     *
     * @return false不注册EventBus，true注册EventBus
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }

    protected open fun isImmersionBar(): Boolean {
        return true
    }

    /**
     * 状态栏字体是否深色
     * @return Boolean
     */
    open fun getStatusLightMode(): Boolean {
        return true
    }

    protected open fun getKeyboardMode(): Int {
        // The window resizes for the keyboard, and the keyboard starts hidden.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
    }

    /**
     * 来实现 ViewModel ,ViewModel 放在各自的 Activity 中
     */
    open fun initViewModel() {
    }

    /**
     * 来实现 流"事件"的注册和回调
     */
    open fun registerLoadChangeObserver() {
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化视图
     */
    abstract fun initView()

    abstract fun initObserver()

    /**
     * 启动一个Activity
     *
     * @param cls 目标Activity类
     */
    protected fun startActy(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
    }

    /**
     * 启动一个Activity，传递指定的Bundle数据
     *
     * @param cls 目标Activity类
     * @param bundle 需要传递的Bundle数据
     */
    fun startActy(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(this, cls)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * show loading dialog
     */
    @Synchronized
    fun showLoading(msg: String = "") {
        // There are three cases: a popup already showing is a no-op, an existing hidden popup is
        // shown again with its old text (msg is ignored), and otherwise a new popup is built with
        // msg.
        if (popupView != null && popupView!!.isShow) {
            return
        } else if (popupView != null && !popupView!!.isShow) {
            popupView?.show()
        } else {
            popupView = XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isLightStatusBar(true)
                .isLightNavigationBar(false)
                .asLoading(msg)
                .show()
        }
    }

    /**
     * hide loading dialog
     */
    fun hideLoading() {
        popupView?.dismiss()
    }

    fun showToast(message: String){
        ToastUtils.showShort(message)
    }

    override fun onClick(v: View?) {

    }

    open fun shouldHideKeyboardOnClickOutside(): Boolean {
        return false
    }

    fun isSoftInPutDisplayed(): Boolean {
        val insetsCompat = ViewCompat.getRootWindowInsets(window.decorView)
        return insetsCompat?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    }

    /**
     * Compares the view's window coordinates with the event's x and y. The left and right edges
     * count as inside, the top and bottom edges do not; a 300x50 view at (100,200) accepts x from
     * 100 to 400 and y strictly between 200 and 250.
     */
    fun isInSide(currentFocus: View, ev: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        currentFocus.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + currentFocus.width
        val bottom = top + currentFocus.height
        return ev.x >= left && ev.x <= right && ev.y > top && ev.y < bottom
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Acts only on ACTION_DOWN when the hook opts in; the event is always passed on to super,
        // so the touch itself still reaches its target.
        if (shouldHideKeyboardOnClickOutside() && ev?.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = window.currentFocus
            if (currentFocus != null && currentFocus is EditText) {
                if (!isInSide(currentFocus, ev)) {
                    if (isSoftInPutDisplayed()) {
                        InputKeyUtils.hideSoftInput(this)
                    }
                    currentFocus.clearFocus()
                    // Collapses the selection to the start so no highlighted text remains on the
                    // unfocused field.
                    currentFocus.setSelection(0, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun isScreenShotListen(): Boolean {
        return true
    }

    /**
     * 是否需要监听截图权限
     */
    open fun isScreenShotPermission(): Boolean {
        return true
    }

    /**
     * 初始化截图监听
     */
    fun initScreenShotListen(activity: Activity){
        // Starting the monitor and installing the callback both run on an IO coroutine not tied to
        // the lifecycle. A new listener object is installed on each resume.
        CoroutineScope(Dispatchers.IO).launch {
            ScreenShotMonitor.instance().startListen(WeakReference(activity))
            ScreenShotEventDispatcher.setScreenShotConfig(object :
                ScreenShotListener() {
                override fun onShot(
                    imagePath: String?,
                    uri: Uri?,
                    width: Int?,
                    height: Int?
                ) {
                    // Shots taken while the page is paused, or without a file path, are ignored.
                    if (isVisible){
                        if (imagePath != null){
                            initScreenShotPopup(imagePath, uri, width, height)
                        }
                    }
                }
            })
        }
    }

    /**
     * The Main dispatcher makes the auto-dismiss timer touch the popup on the UI thread.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * 展示截图弹窗
     */
    private fun initScreenShotPopup(path: String, uri: Uri?, width: Int?, height: Int?){
        if (screenShotPopupView == null) {
            if (mContext != null) {
                screenShotPopupView = XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .popupWidth(ConvertUtils.px2dp(ScreenUtil.getScreenWidth().getDpFloat()).toInt())
                    .popupHeight(ConvertUtils.px2dp(ScreenUtil.getScreenHeight().getDpFloat()).toInt())
                    .maxWidth(ScreenUtil.getScreenWidth())
                    .borderRadius(15f)
                    .asCustom(
                        ScreenShotPopupView(mContext!!, path, width, height){ isIssue ->
                            if (isIssue){
                                // A FeedbackEvent is posted only when the user marks the shot as
                                // an issue. Either way the popup is closed, the reference is
                                // cleared for the next screenshot and the timer is stopped.
                                mContext?.let {
                                    EventBus.getDefault().post(
                                        FeedbackEvent(uri, path, width, height)
                                    )
                                }
                            }
                            screenShotPopupView?.dismiss()
                            screenShotPopupView = null
                            mScreenJob?.cancel()
                        }
                    )
            }
            // If mContext was null nothing was built, so the safe call does nothing, but the timer
            // below still starts.
            screenShotPopupView?.show()
            // 3 秒后自动关闭截图弹窗
            mScreenJob = CoroutineScope(coroutineContext).launch {
                delay(3000)
                screenShotPopupView?.dismiss()
                screenShotPopupView = null
            }
        }else{
            if (!screenShotPopupView!!.isShow){
                return
            }
        }
    }

}
