/*
 * Shows a courseware page in a bridged WebView and reports study status to the view model: "2"
 * when opened with state 1, and "3" on back unless state is 3. The page URL is built from the
 * launch extras, but the WebView only loads once onFinalResult delivers a Success. Pages talk to
 * native code through JsApi (global DSBridge object) and AndroidInterface (exposed as "android"),
 * whose LiveData drive orientation changes and permission pop-ups. File inputs start camera,
 * gallery or document activities with request codes 1, 2 and 3. The single pending
 * mFilePathCallback must be answered exactly once and then cleared on every path.
 */
package com.galmero.weihai.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.Config
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.allGrantedOr
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.StudyProgressBean
import com.galmero.weihai.databinding.ActivityCourseWareWebBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.AndroidInterface
import com.galmero.weihai.h5.JsApi
import com.galmero.weihai.h5.PermissionPop
import com.galmero.weihai.vm.CoursewareViewModel
import java.util.ArrayList
import me.jessyan.autosize.AutoSize

class CourseWareWebActivity : BaseVMActivity<ActivityCourseWareWebBinding, CoursewareViewModel>() {
    private var url = ""
    private var mFinalUrl = "" //最终拼接的课程学习地址
    private var title = ""
    private var fileUri: Uri? = null //资源拍照路径

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null //文件选择回调

    /**
     * Root layout height captured the first time the soft keyboard appears; 0 means not captured
     * yet, and it is never re-measured afterwards.
     */
    private var originalHeight = 0
    /**
     * -1 means the activity was opened through start(); only startWithResult supplies a code, and
     * then closing sets RESULT_OK.
     */
    private var  mRequestCode = -1

    var mCourseId: String? = null

    /**
     * Business ids handed to JsApi; an empty list when the extra is absent.
     */
    private var mBizId = ArrayList<String>()

    /**
     * Launch state from the "state" extra, default 1: 1 triggers syncStudy("2") on open, and 3
     * suppresses syncStudy("3") on back.
     */
    private var  mState = 1




    override fun getBundleEx() {
        // Both start helpers always write "url" and "title", turning null into "", so these
        // fallbacks apply only to intents built elsewhere.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: "加载中...".translate()
        // The list is copied into a fresh ArrayList, so later changes never touch the intent's
        // list.
        mBizId = intent.getStringArrayListExtra("bizId")?.toCollection(ArrayList()) ?: ArrayList()
        mCourseId = intent.getStringExtra("id")

        mRequestCode = intent.getIntExtra("requestCode", -1)
        // startWithResult puts no "state", so those launches also use 1 and report "2" on open.
        mState = intent.getIntExtra("state", 1)

        // Only asks the view model for the query part. Loading happens in initObserver when the
        // result arrives.
        mViewModel.getCoverUrl(url)//拼接Result地址


        if (mState == 1){
            syncStudy("2")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Runs AutoSize's global density conversion before every view this activity inflates.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun initView() {

        // The close button skips WebView history and leaves directly, going through onBackPressed
        // so the "3" status sync still runs.
        mBindingView.ivClose.setOnClickListener {
            if (mRequestCode != -1) {
                setResult(RESULT_OK)
            }
            onBackPressed()
        }

        // The back arrow first walks the WebView history and leaves the activity only when none is
        // left.
        mBindingView.ivBack.setOnClickListener {
            goBack()
        }

        mBindingView.tvTitle.text = title
        // JsApi gets the business ids, and its result launcher is registered here during view
        // setup.
        val jsApi = JsApi(this, mBizId)
        jsApi.registerActivityResultLauncher() //H5调原生，H5要求回调
        val webSetting = mBindingView.webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.allowFileAccess = true
        webSetting.domStorageEnabled = true
        webSetting.allowContentAccess = true
        webSetting.domStorageEnabled = true
        webSetting.loadWithOverviewMode = true
        // textZoom 100 keeps page text from following the system font scale.
        webSetting.defaultFontSize = 10
        webSetting.textZoom = 100
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.savePassword = false
        // Blocks http sub-resources on https pages.
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSetting.setGeolocationEnabled(true)
        webSetting.useWideViewPort = true
        // With multiple windows enabled, window.open and target=_blank links reach onCreateWindow
        // instead of loading in place.
        webSetting.setSupportMultipleWindows(true)
        mBindingView.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mBindingView.webView.isScrollbarFadingEnabled = true

        // A null namespace makes the JsApi methods global for DSBridge calls from the page.
        mBindingView.webView.addJavascriptObject(jsApi, null)//注入JS对象到网页中, 全局属性
        mBindingView.webView.webViewClient = getWebViewClient()
        mBindingView.webView.webChromeClient = genWebChromeClient()
        val androidInterface = AndroidInterface(this)
        // When the page signals through liveOrientation, the orientation flips and the title bar's
        // pixel height is sent back. For example, 144 becomes
        // "javascript:getSelfAndroidCallBack(144)".
        androidInterface.liveOrientation.observe(this) {
            fullScreen()
            val height = mBindingView.relTitle.height
            mBindingView.webView.loadUrl("javascript:getSelfAndroidCallBack($height)")
        }

        androidInterface.liveCheckPermission.observe(this) {
            runOnUiThread {
                // A null permission name from the page is passed to the pop-up as "".
                PermissionPop.show(this, it ?: "", CheckPermissionCallback(this))
            }
        }

        mBindingView.webView.addJavascriptInterface(androidInterface, "android")

        // Long-pressing an image hands its source to saveH5Image and consumes the press. Any other
        // target returns false, so the WebView's default handling runs.
        mBindingView.webView.setOnLongClickListener {
            val hitTestResult = mBindingView.webView.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                val imgUrl = hitTestResult.extra
                saveH5Image(imgUrl ?: "")
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }


    fun checkIfScrolledToBottom() {
        mBindingView.webView.setOnWebScrollChangeListener(CheckIfScrolledToBottomListener())
    }

    private fun saveH5Image(data: String) {
        // For a data URL such as "data:image/png;base64,AAAA", the text after the first comma
        // ("AAAA") is decoded; a string without a comma is decoded whole.
        val imgDataUrl = if (data.contains(",")) data.split(",")[1] else data
        val imgData = try {
            // Input that is not valid Base64 throws IllegalArgumentException, and the method then
            // returns without saving.
            Base64.decode(imgDataUrl, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.size)
        // The saved file is named after the current time in milliseconds.
        ImageUtils.saveImage(this, bitmap, System.currentTimeMillis().toString())
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            /**
             * tel: links open the dialer without placing a call. Every other URL is reloaded in
             * this same WebView, and true is returned in both cases so no outside browser is used.
             */
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                } else {
                    //重定向后页面还是需要内部跳转
                    mBindingView.webView.loadUrl(loadUrl)
                }
                return true
            }


            /**
             * The error layout appears only when the failing URL is the page currently shown. Its
             * retry button restores the WebView and reloads.
             */
            override fun onReceivedError(view: WebView, code: Int, description: String?, errurl: String) {
                val url = view.url
                if (url == errurl) {
                    mBindingView.webView.visibility = View.INVISIBLE
                    mBindingView.layoutError.rootError.visibility = View.VISIBLE
                    mBindingView.layoutError.tvError.setOnClickListener {
                        mBindingView.webView.visibility = View.VISIBLE
                        mBindingView.layoutError.rootError.visibility = View.INVISIBLE
                        mBindingView.webView.reload()
                    }
                }
            }

            /**
             * Every certificate error cancels the load, so such a page never shows. The
             * mixed-content mode is set again to the same value as in initView.
             */
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                mBindingView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                handler?.cancel()
            }

        }
    }


    private fun goBack() {
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
        } else {
            if (mRequestCode != -1) {
                setResult(RESULT_OK)
            }
            onBackPressed()
        }
    }

    /**
     * The back key is always consumed here. The activity closes through goBack only when the
     * WebView has no history left.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        // Clears the chooser callback, then removes any full-screen video view, and destroys the
        // WebView before super.onDestroy.
        mFilePathCallback = null
        mBindingView.flVideoContainer.removeAllViews()
        mBindingView.webView.destroy()
        super.onDestroy()
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // Each popup gets a new DWebView with CreateWindowWebViewClient, handed to the
                // opener through the WebViewTransport. It is never added to the layout.
                val newWebView = DWebView(this@CourseWareWebActivity)
                newWebView.setWebViewClient(CreateWindowWebViewClient(this@CourseWareWebActivity))
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }


            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // fullScreen toggles orientation, so entering video from portrait gives landscape,
                // and the call in onHideCustomView turns it back.
                fullScreen()
                mBindingView.webView.visibility = View.GONE
                mBindingView.relTitle.visibility = View.GONE
                mBindingView.flVideoContainer.visibility = View.VISIBLE
                mBindingView.flVideoContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                fullScreen()
                mBindingView.webView.visibility = View.VISIBLE
                mBindingView.relTitle.visibility = View.VISIBLE
                mBindingView.flVideoContainer.visibility = View.GONE
                mBindingView.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }


            override fun onReceivedTitle(view: WebView, _title: String) {
                super.onReceivedTitle(view, _title)
                // Titles that are part of the URL or contain "http" are ignored, so a page without
                // a real title keeps the current header. view.url is assumed non-null here.
                if (!view.url!!.contains(_title) && !_title.contains("http")) {
                    mBindingView.tvTitle.text = _title
                }
            }


            //进行定位权限申请
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // When every location permission is granted, the origin is allowed and remembered.
                // On denial only a toast appears and the callback is never invoked.
                XXPermissions.with(this@CourseWareWebActivity)
                    .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    .interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息".translate()))
                    .request { permissions, all ->
                        if (all) {
                            callback?.invoke(origin, true, true)
                        } else {
                            ToastUtils.showShort("请在设置中开启定位权限".translate())
                        }
                    }
            }

            //选择相册照片，或者视频拍摄
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
                //处理onShowFileChooser回调多次的情况
                if (mFilePathCallback != null) {
                    // Any earlier chooser still waiting is answered with null before the new
                    // callback replaces it.
                    mFilePathCallback?.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback
                val acceptTypes = fileChooserParams.acceptTypes
                val capture = fileChooserParams.isCaptureEnabled
                if (acceptTypes != null && acceptTypes.isNotEmpty() && (acceptTypes[0].contains("image") || acceptTypes.contains(".jpg") || acceptTypes.contains(".png"))) {
                    if (capture) {
                        val interceptor = PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景".translate())
                        XXPermissions.with(this@CourseWareWebActivity)
                            .permission(Permission.CAMERA)
                            .interceptor(interceptor)
                            .request(allGrantedOr({ refuseFileChooser() }) {
                                // A new file URI is created for each capture, and the camera
                                // writes into it through EXTRA_OUTPUT. Request code 1 later
                                // returns this URI rather than the intent data.
                                fileUri = null
                                fileUri = FileUtils.getFileUri(this@CourseWareWebActivity, FileUtils.getH5PicFile(this@CourseWareWebActivity))
                                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                                startActivityForResult(captureIntent, 1)
                            })
                    } else {
                        val intent_image = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        // Without capture, the gallery picker is used, and its result arrives as
                        // request code 3.
                        startActivityForResult(intent_image, 3)
                    }
                    return true
                } else if (acceptTypes != null && acceptTypes.isNotEmpty() && acceptTypes[0].contains("video")) {
                    val interceptor = PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景".translate())
                    XXPermissions.with(this@CourseWareWebActivity)
                        .permission(Permission.CAMERA)
                        .interceptor(interceptor)
                        .request(allGrantedOr({ refuseFileChooser() }) {
                            // No output URI is given here, so the recorded video's URI comes back
                            // in the result intent under request code 2.
                            val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            startActivityForResult(captureIntent, 2)
                        })
                    return true
                } else if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                    val data_intent = Intent(Intent.ACTION_GET_CONTENT)
                    data_intent.type = "*/*"
                    data_intent.action = Intent.ACTION_OPEN_DOCUMENT
                    startActivityForResult(data_intent, 3)
                    return true
                }
                return false
            }
        }
    }

    /**
     * Answers the page's input with null when camera permission is refused, so the chooser is
     * released.
     */
    private fun refuseFileChooser() {
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    private fun fullScreen() {
        // Toggles relative to the current configuration rather than forcing one orientation.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //横屏
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes successful results by request code. Any cancel or other result code answers the
        // page with null.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        if (mFilePathCallback != null) {
                            if (fileUri != null) {
                                mFilePathCallback!!.onReceiveValue(arrayOf(fileUri!!))
                            } else {
                                mFilePathCallback!!.onReceiveValue(null)
                            }
                            mFilePathCallback = null
                        }
                    }
                    2 -> {
                        if (mFilePathCallback != null && data != null) {
                            // filterNotNull turns a missing data URI into an empty array rather
                            // than a null element.
                            mFilePathCallback!!.onReceiveValue(arrayOf(data.data).filterNotNull().toTypedArray())
                            mFilePathCallback = null
                        }
                    }
                    3 -> if (mFilePathCallback != null && data != null) {
                        val imgUrl = data.dataString
                        // Request code 3 uses the intent's data string, covering both the gallery
                        // pick and the document picker.
                        mFilePathCallback!!.onReceiveValue(arrayOf(Uri.parse(imgUrl)))
                        mFilePathCallback = null
                    }
                    else -> if (mFilePathCallback != null && data != null) {
                        mFilePathCallback!!.onReceiveValue(arrayOf(data.data).filterNotNull().toTypedArray())
                        mFilePathCallback = null
                    } else if (mFilePathCallback != null) {
                        mFilePathCallback!!.onReceiveValue(null)
                        mFilePathCallback = null
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
            else -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after every result. A callback still pending at this point, such as code 2 with
        // null data, is answered null, so mFilePathCallback is always null when this method ends,
        // even after results of unrelated requests.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    override fun initObserver() {
        //拼接地址结果回调
        mViewModel.onFinalResult().observe(this) { it ->
            when (it) {
                is ResultState.Success -> {
                    // The page URL is the fixed base plus "?" plus the returned data. For example,
                    // data "a=1&b=2" gives base?a=1&b=2.
                    mFinalUrl = Config.FTC_BASE_URL + "?" + it.data
                    mBindingView.webView.loadUrl(mFinalUrl)
                }
                is ResultState.Error -> {
                    // Error results only show a toast, and the WebView stays empty. Other states
                    // are ignored.
                    this@CourseWareWebActivity.showToast(it.e.message.toString())
                }
                else -> {}
            }
        }
    }


    override fun initData() {
        regSoftInput()
    }

    /**
     * 注册软键盘监听
     */
    private fun regSoftInput() {
        // height is the keyboard height in pixels. With originalHeight 2000 and a keyboard of 800,
        // the root becomes 1200, and it returns to 2000 when height drops to 0.
        InputKeyUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                if (originalHeight == 0) {
                    originalHeight = mBindingView.llRoot.measuredHeight
                }
                val layoutParams = mBindingView.llRoot.layoutParams
                layoutParams.height = originalHeight - height
                mBindingView.llRoot.layoutParams = layoutParams
            } else {
                if (originalHeight != 0) {
                    val layoutParams = mBindingView.llRoot.layoutParams
                    layoutParams.height = originalHeight
                    mBindingView.llRoot.layoutParams = layoutParams
                }
            }
        }
    }

    companion object {
        /**
         * Nullable url and title are written as "" and a null bizIds as an empty list. No
         * requestCode is written, so mRequestCode stays -1.
         */
        fun start(context: Context, url: String?, title: String?, bizIds: ArrayList<String>? = ArrayList(), mCourseId:String?, state:Int = 1) {
            val intent = Intent(context, CourseWareWebActivity::class.java)
            intent.putExtra("state", state)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putExtra("id", mCourseId)

            intent.putStringArrayListExtra("bizId", bizIds ?: ArrayList<String>())
            context.startActivity(intent)
        }

        /**
         * Passes no state, id or bizId, so the study sync uses an empty courseware id and state 1.
         * The launch goes through NaviEngine with the same requestCode stored in the extras.
         */
        fun startWithResult(context: FragmentActivity, url: String?, title: String?, requestCode: Int) {
            val intent = Intent(context, CourseWareWebActivity::class.java)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putExtra("requestCode", requestCode)
            NaviEngine.doJumpForwardWithResult(context, intent, requestCode)
        }
    }


    private var hasStudy:Boolean = false


    /**
     * Reached from the close button, from goBack without history, and from the default back
     * handling. Each of these reports "3" unless the launch state was 3.
     */
    override fun onBackPressed() {
        if (mState != 3){
            syncStudy("3")
        }
        super.onBackPressed()
    }

    /**
     * 同步学习进度
     */
    private fun syncStudy(studyStatus:String){
        // A null course id is sent as "". The status string is passed unchanged: "2" from
        // getBundleEx and "3" from onBackPressed.
        mViewModel.studyProgressAsync(StudyProgressBean(coursewareId = mCourseId ?: "", studyStatus = studyStatus))
    }


}
