/*
 * Hosts an H5 page in a bridged WebView with a title bar, close and back buttons and an error
 * layout, reading the URL, title, id list and optional request code from the launching intent
 * built by start or startWithResult. getBundleEx reads those extras before initView configures the
 * WebView, registers the JavaScript objects and loads the URL. The WebViewClient and
 * WebChromeClient built here route links, popup windows, full-screen video, geolocation and
 * file-chooser requests. File choosing revolves around the single field mFilePathCallback:
 * onShowFileChooser stores the page's callback, the chosen route launches a picker with request
 * code 1, 2 or 3, and onActivityResult or refuseFileChooser answers it and clears it. A soft-input
 * listener shrinks the root layout while the keyboard is up, and a TokenExpiredEvent closes the
 * page.
 */
package com.galmero.weihai.h5

import android.content.ActivityNotFoundException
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
import android.util.Log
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

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.locationPromptAnswer
import com.galmero.commonlib.allGrantedOr
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivitySaasWebWhiteBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.ImageUtils
import com.galmero.weihai.widget.pop.FileTypeSelectPopup

import me.jessyan.autosize.AutoSize

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SAAS H5 容器页面
 */
class SaasWebWhiteActivity : BaseActivity<ActivitySaasWebWhiteBinding>() {

    /**
     * Address of the page to load, and also the reference host that popup-window links are
     * compared against in onCreateWindow.
     */
    private var url = ""
    /**
     * Shown in tvTitle until onReceivedTitle replaces it; getBundleEx also uses it to decide on
     * page-view tracking.
     */
    private var title = ""
    /**
     * Output Uri handed to the camera in dispatchTakePictureIntent and returned to the page for
     * request code 1, because the photo is written to this Uri rather than delivered in the result
     * intent.
     */
    private var fileUri: Uri? = null
    /**
     * -1 means the page was opened through start; any other value, set by startWithResult, makes
     * the close button and the last back step set RESULT_OK before finishing.
     */
    private var mRequestCode = -1
    /**
     * Passed to JsApi when it is created in initView.
     */
    private var mBizId = arrayListOf<String>()

    override fun getBundleEx() {
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: translate("正在加载...")
        // Copied into a fresh ArrayList; an absent extra gives an empty list, which is the case
        // for startWithResult, since it puts no bizId.
        mBizId = intent.getStringArrayListExtra("bizId")?.toCollection(ArrayList<String>()) ?: ArrayList()
        // An absent extra yields -1, the value that stands for "no result expected".
        mRequestCode = intent.getIntExtra("requestCode", -1)
        // 页面浏览埋点
        if (title == translate("账户安全") || title == translate("操作记录")) {
            // Only the two titles compared above are tracked, and eventId picks between them, so
            // its empty-string branch is never reached inside this if.
            TrackEventManager.uploadEventInfo(
                eventType = "page_view",
                eventEntrance = "SaasWebWhiteActivity",
                eventId = if (title == translate("账户安全")) "125019_1_SYS_mu_wode_125019" else if (title == translate("操作记录")) "125043_1_SYS_mu_wode_125043" else ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // onCreateView runs for each view the activity inflates, so the global density conversion
        // is reapplied before every view is created.
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread as soon as a token-expiry
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginExpired(event: TokenExpiredEvent) {
        finish()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.5f)
            .init()
        // Close leaves the page immediately, whatever the WebView history, unlike back, which
        // walks the history first.
        mBindingView.ivClose.setOnClickListener {
            if (mRequestCode != -1) {
                setResult(RESULT_OK)
            }
            finish()
        }
        mBindingView.ivBack.setOnClickListener { goBack() }
        mBindingView.tvTitle.text = title
        KLog.e("------h5url", url)
        mJsApi = JsApi(this, mBizId)
        // The result launcher is registered here, during initView, because Activity Result
        // launchers have to be registered before the activity reaches the started state.
        mJsApi!!.registerActivityResultLauncher()
        val webSettings = mBindingView.webView.settings
        //支持js
        webSettings.javaScriptEnabled = true
        // 设置可以访问文件
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        // 开启DOM storage API功能
        webSettings.domStorageEnabled = true
        // 设置是否启用H5初始化比例
        webSettings.loadWithOverviewMode = true
        //设置var默认的字体大小 0-72
        webSettings.defaultFontSize = 10
        //设置text的大小百分比
        webSettings.textZoom = 100
        //设置不保存密码
        webSettings.savePassword = false
        // MIXED_CONTENT_NEVER_ALLOW：安全页面不加载任何不安全来源的内容（图片、脚本等）
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Geolocation requests from the page arrive at onGeolocationPermissionsShowPrompt below.
        webSettings.setGeolocationEnabled(true)
        webSettings.useWideViewPort = true
        // With multiple windows enabled, window.open and target=_blank links arrive at
        // onCreateWindow instead of loading in place.
        webSettings.setSupportMultipleWindows(true) //设置多窗口
        //不允许文件页面跨域访问
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // The DSBridge object is registered without a namespace, before loadUrl, so the first page
        // can call it.
        mBindingView.webView.addJavascriptObject(mJsApi, null)
        mBindingView.webView.webViewClient = getWebViewClient()
        mBindingView.webView.webChromeClient = genWebChromeClient()
        mBindingView.webView.loadUrl(url)
        val androidInterface = AndroidInterface(this)
        // Each orientation event from the page flips the orientation and then passes the title bar
        // height, in pixels and read at that moment, to the page's getSelfAndroidCallBack.
        androidInterface.liveOrientation.observe(this) {
            fullScreen()
            val height: Int = mBindingView.relTitle.height
            mBindingView.webView.loadUrl("javascript:getSelfAndroidCallBack($height)")
        }
        androidInterface.liveCheckPermission.observe(this) {
            runOnUiThread {
                // The callback always reports true to the page, together with the permissions
                // joined by commas, e.g. ["a","b"] becomes "a,b"; permissionType and isAllOpen are
                // not passed on.
                PermissionPop.show(this, it ?: "") { permissionType, isAllOpen, permissions ->
                    val listStr = permissions.joinToString(",") {
                        it
                    }
                    mBindingView.webView.loadUrl("javascript:selfAndroidAppCallback(true,\"$listStr\")")

                }
            }
        }
        // Exposed to page scripts as window.android.
        mBindingView.webView.addJavascriptInterface(androidInterface, "android")
        mBindingView.webView.setOnLongClickListener {
            // For image hits, extra holds the image source, which saveH5Image can decode only when
            // it is base64 data.
            val hitTestResult = mBindingView.webView.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                var base64Data = hitTestResult.extra ?: ""
                saveH5Image(base64Data)
                // Returning true consumes the long press on an image; returning false leaves any
                // other long press to default handling.
                return@setOnLongClickListener true
            }
            false
        }
    }

    /**
     * Takes the image source from a long press. For a data URI such as
     * "data:image/png;base64,AAAA", only the text after the comma is decoded. Any exception thrown
     * while decoding or saving is caught and logged, so a bad source never crashes the page.
     */
    private fun saveH5Image(base64Data: String) {
        try {
            if (base64Data.isEmpty()) {
                Log.e("saas web ", "数据有误")
                return
            }
            var base64 = base64Data
            if (base64Data.contains(",")) {
                // split(",")[1] keeps only the segment between the first and second comma.
                base64 = base64Data.split(",")[1]
            }
            if (base64.isEmpty()) return
            val imageBytes = Base64.decode(base64, Base64.NO_WRAP)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // The file name is the current time in milliseconds, so successive saves get different
            // names.
            ImageUtils.saveImage(this@SaasWebWhiteActivity, decodedImage, java.lang.String.valueOf(System.currentTimeMillis()))
        } catch (e: Exception) {
            Log.e("sass web fragment", "e-> ${e.message}")
        }
    }

    /**
     * Height of the root layout, captured the first time the keyboard opens; 0 means it has not
     * been captured yet.
     */
    private var originalHeight: Int = 0

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Every navigation in the main WebView is handled here and returns true: tel: links
             * open the dialer, and every other URL is loaded again into this same WebView.
             */
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    // ACTION_DIAL only fills in the number in the dialer, so it needs no call
                    // permission.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                }
                mBindingView.webView.loadUrl(loadUrl)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                errurl: String
            ) {
                // The error layout replaces the page only when the failing URL is the page's
                // current URL, so failed sub-resources leave the page visible. The retry listener
                // is set again on each such error.
                if (view.url == errurl) {
                    mBindingView.webView.visibility = View.INVISIBLE
                    mBindingView.layoutError.rootError.visibility = View.VISIBLE
                    mBindingView.layoutError.tvError.setOnClickListener {
                        mBindingView.webView.visibility = View.VISIBLE
                        mBindingView.layoutError.rootError.visibility = View.INVISIBLE
                        mBindingView.webView.reload()
                    }
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Any SSL error cancels the load; the mixed-content mode written here is the value
                // already set in initView.
                mBindingView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                handler?.cancel()
            }
        }
    }

    /**
     * Back walks the WebView history first; only when the history is empty does it finish, setting
     * RESULT_OK if the page was opened for a result.
     */
    private fun goBack() {
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
        } else {
            if (mRequestCode != -1) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    //监听硬件返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key also walks the history, but once the history is empty it falls
        // through to the default key handling instead of going through goBack.
        return run {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBindingView.webView.canGoBack()) {
                    // goBack()表示返回WebView的上一页面
                    mBindingView.webView.goBack()
                    return true
                }
            }
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // The pending chooser callback is dropped without being answered, and the WebView is
        // destroyed before super.onDestroy.
        if (null != mFilePathCallback) {
            mFilePathCallback = null
        }
        mBindingView.webView.destroy()
        super.onDestroy()
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * A popup gets a throwaway DWebView that is never shown. Its client intercepts the URL
             * the popup tries to load and routes it out, either to an outside app or to a new
             * instance of this activity.
             */
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                val newWebView = DWebView(this@SaasWebWhiteActivity)
                //防止页面跳转
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // 文档和其它站点的页面在应用外打开，不进带JS桥的容器
                        if (url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf") || Uri.parse(url).host != Uri.parse(this@SaasWebWhiteActivity.url).host) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // When no app can view the URL, the exception is only logged and
                                // the popup load is still reported as handled.
                                Log.e("saas web ", "e-> ${e.message}")
                            }
                        } else {
                            // Opened with an empty title, so the new page's title bar stays blank
                            // until onReceivedTitle fills it.
                            start(this@SaasWebWhiteActivity, url, "")
                        }
                        return true
                    }
                }
                // The page's new window exists only once the new WebView is set on the transport
                // and the message is sent back to its target.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
                // Entering full-screen video flips the orientation, hides the page and title bar,
                // and shows the player view in flVideoContainer.
                fullScreen()
                mBindingView.webView.visibility = View.GONE
                mBindingView.relTitle.visibility = View.GONE
                mBindingView.flVideoContainer.visibility = View.VISIBLE
                mBindingView.flVideoContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // fullScreen toggles the orientation, so this second call undoes the rotation made
                // by onShowCustomView.
                fullScreen()
                mBindingView.webView.visibility = View.VISIBLE
                mBindingView.relTitle.visibility = View.VISIBLE
                mBindingView.flVideoContainer.visibility = View.GONE
                mBindingView.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (!view.url!!.contains(title!!) && !title.contains("http")) {
                    mBindingView.tvTitle.text = title
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Both location permissions are requested with an explanation interceptor;
                // locationPromptAnswer builds the result handler from the origin and the WebView
                // callback.
                XXPermissions.with(this@SaasWebWhiteActivity)
                    .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                    )
                    .interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息"))
                    .request(locationPromptAnswer(origin, callback))
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // 取消上一次尚未返回结果的选择
                if (this@SaasWebWhiteActivity.mFilePathCallback != null && filePathCallback != null) {
                    this@SaasWebWhiteActivity.mFilePathCallback?.onReceiveValue(null)
                }

                this@SaasWebWhiteActivity.mFilePathCallback = filePathCallback
                val acceptTypes = fileChooserParams.acceptTypes
                val isCaptureEnabled = fileChooserParams.isCaptureEnabled
                val isMultiple = fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                // 根据文件类型允许用户选择文件
                if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                    // 根据需求，可以处理不同类型的文件，例如图片、视频、文档等
                    when {
                        acceptTypes[0].contains("image")
                                || acceptTypes.contains(".jpg")
                                || acceptTypes.contains(".png") -> {
                            XPopup.Builder(mContext)
                                .isDarkTheme(false)
                                .dismissOnTouchOutside(false)
                                .isDestroyOnDismiss(false)
                                .enableDrag(false)
                                .dismissOnBackPressed(false)
                                .asCustom(FileTypeSelectPopup(
                                    this@SaasWebWhiteActivity, "") {
                                    // 1 opens the camera and 2 opens the gallery; any other choice
                                    // answers the page with null.
                                    if (it == 1) {
                                        dispatchTakePictureIntent()
                                    } else if (it == 2) {
                                        openGallery(isMultiple)
                                    } else {
                                        mFilePathCallback?.onReceiveValue(null)
                                        mFilePathCallback = null
                                    }
                                }).show()
                        }

                        acceptTypes[0].contains("video") -> {
                            // When the input asks for capture, the camera records under request
                            // code 2; otherwise the video picker returns under code 3.
                            if (isCaptureEnabled) {
                                XXPermissions.with(this@SaasWebWhiteActivity)
                                    .permission(Permission.CAMERA)
                                    .interceptor(
                                        PermissionInterceptor(
                                            "访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"
                                        )
                                    )
                                    .request(allGrantedOr({ refuseFileChooser() }) {
                                        val intent =
                                            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                        startActivityForResult(intent, 2)
                                    })
                            } else {
                                openVideoGallery()
                            }
                        }

                        else -> {
                            // Other types open the document picker for any MIME type; setAction
                            // replaces GET_CONTENT with OPEN_DOCUMENT, and the accept types are
                            // not applied. The result comes back under code 3.
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.setType("*/*")
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT)
                            startActivityForResult(intent, 3)
                        }
                    }
                    // Returning true commits this activity to answer mFilePathCallback; false
                    // leaves the request to the WebView's default handling.
                    return true
                } else {
                    return false
                }
            }
        }
    }

    /**
     * Requests READ_MEDIA_IMAGES, then opens a picker of any MIME type, allowing several picks
     * when the input is multiple. The result returns under code 3, where a single pick arrives in
     * data and several picks in clipData; a denied permission answers the page with null.
     */
    fun openGallery(isMultiMode: Boolean) {
        XXPermissions.with(this@SaasWebWhiteActivity)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传用户头像"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                // 开启Intent来获取图片类型的内容
                val intent = Intent(Intent.ACTION_GET_CONTENT) // 选择图片
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiMode)
                intent.type = "*/*" // 任意
                // startActivityForResult()的结果将会用到onActivityResult()回调方法中的第三个参数data，
                startActivityForResult(intent, 3)
            })

    }

    /**
     * The one pending answer to the page's file chooser. Every route must call onReceiveValue once
     * and then set it to null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /** Answers the page's file chooser with nothing, as when the user cancels. */
    private fun refuseFileChooser() {
        // Clearing right after answering keeps later result paths from calling the same callback a
        // second time.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * After the camera permission is granted, a picture file is created, its Uri is stored in
     * fileUri, and the capture intent is pointed at it; the result returns under code 1.
     */
    fun dispatchTakePictureIntent() {
        XXPermissions.with(this@SaasWebWhiteActivity)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                // Resetting fileUri first means that if file creation throws, no Uri from an
                // earlier capture is left behind.
                fileUri = null
                val file = FileUtils.getH5PicFile(this@SaasWebWhiteActivity)
                fileUri = FileUtils.getFileUri(this@SaasWebWhiteActivity, file)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                // startActivityForResult()的结果将会用到onActivityResult()回调方法中的第三个参数data，
                startActivityForResult(intent, 1)
            })
    }

    /**
     * Toggles rather than forces landscape: portrait goes to landscape and any other orientation
     * goes to portrait, based on the current configuration.
     */
    private fun fullScreen() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {  // 当前为竖屏，切换为横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Routes picker results by request code: 1 returns fileUri, 2 and unknown codes return
     * data.data, and 3 returns either data or clipData. Any result that is not OK answers with
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        if (null != mFilePathCallback) {
                            // The camera writes to EXTRA_OUTPUT, so the result intent is not used
                            // here.
                            mFilePathCallback?.onReceiveValue(if (fileUri != null) arrayOf(fileUri!!) else null)
                            mFilePathCallback = null
                        }
                    }
                    2 -> {
                        if (null != mFilePathCallback && data != null) {
                            // filterNotNull turns a missing data Uri into an empty array rather
                            // than an array holding null.
                            mFilePathCallback?.onReceiveValue(arrayOf(data.data).filterNotNull().toTypedArray())
                            mFilePathCallback = null
                        }
                    }
                    3 -> {
                        if (null != mFilePathCallback && data != null) {
                            // 注意：多选时，用户选择多个文件，Intent.getData()
                            // 会返回一个Uri，其余的Uri包含在Intent.getClipData()中。
                            // 如果用户选择单个文件，直接使用getData()获取Uri。
                            if (data.data != null) {
                                // data.data is non-null here, so its string form parses back to
                                // the same single Uri.
                                val arr = arrayOf(Uri.parse(data.dataString))
                                mFilePathCallback?.onReceiveValue(arr)
                                mFilePathCallback = null
                                Log.d("多选择", "单张数据")
                            } else if (data.clipData != null) {
                                val clipData = data.clipData ?: return
                                val uriList = ArrayList<Uri>()
                                // Example: three picked files give itemCount 3 and an array of
                                // three Uris.
                                for (i in 0 until clipData.itemCount) {
                                    uriList.add(clipData.getItemAt(i).uri)
                                }
                                // 处理多张图片的路径
                                //处理返回Url
                                mFilePathCallback?.onReceiveValue(uriList.toTypedArray())
                                mFilePathCallback = null
                                Log.d("多选择", "多张数据")
                            }
                        }
                    }
                    else -> {
                        if (null != mFilePathCallback && data != null) {
                            mFilePathCallback?.onReceiveValue(arrayOf(data.data).filterNotNull().toTypedArray())
                            mFilePathCallback = null
                        } else {
                            mFilePathCallback?.onReceiveValue(null)
                            mFilePathCallback = null
                        }
                    }
                }
            }
            resultCode == RESULT_CANCELED -> {
                // 用户取消了选择，调用 ValueCallback 的 onReceiveValue 方法，传递 null
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
            else -> {
                // 选择失败，调用 ValueCallback 的 onReceiveValue 方法，传递 null
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Any callback still pending at this point, e.g. code 3 with neither data nor clipData, or
        // a null result intent, is answered with null here, so the page is always released.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null

    }

    /**
     * Created in initView and notified in onPause.
     */
    private var mJsApi: JsApi? = null

    override fun initData() {
        regSoftInput()
    }

    override fun initObserver() {
    }

    override fun isRegisterEvent(): Boolean {
        // Returns true so that onLoginExpired can receive TokenExpiredEvent.
        return true
    }

    override fun onPause() {
        super.onPause()
        // JsApi is notified first, then the page is asked to stop its music.
        mJsApi?.onActivityPause()
        initWebPause()
    }

    /**
     * 页面暂停时通知H5关闭音乐
     */
    private fun initWebPause() {
        // Calls the page's closeMusic handler through DSBridge; the reply is only logged.
        mBindingView.webView.callHandler("closeMusic", null) { retData ->
            KLog.d("SaasWebActivity", "closeMusic")
        }
    }

    private fun regSoftInput() {
        // Example: a root 2000 px tall with an 800 px keyboard is set to 1200 px, and restored to
        // 2000 px when the height reported is 0 or less. Because the height is captured only once,
        // later keyboard sizes are subtracted from the full height, not from an already shrunk
        // one.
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

    private fun openVideoGallery() {
        // The picked video returns under code 3 and reaches the page through data.data.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*" // 设置要选择的内容类型为视频
        startActivityForResult(intent, 3)
    }

    companion object {
        /**
         * Null url, title or bizId become empty values, so getBundleEx always finds these extras;
         * no requestCode is put, so it reads -1.
         */
        fun start(context: Context, url: String?, title: String?, bizId: ArrayList<String>? = arrayListOf()) {
            val intent = Intent(context, SaasWebWhiteActivity::class.java)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putStringArrayListExtra("bizId", bizId ?: arrayListOf())
            context.startActivity(intent)
        }

        /**
         * Puts no bizId, so the page gets an empty list; the request code stored here makes close
         * and the last back step set RESULT_OK.
         */
        fun startWithResult(context: FragmentActivity, url: String?, title: String?, requestCode: Int) {
            val intent = Intent(context, SaasWebWhiteActivity::class.java)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putExtra("requestCode", requestCode)
            NaviEngine.doJumpForwardWithResult(context, intent, requestCode)
        }
    }

}
