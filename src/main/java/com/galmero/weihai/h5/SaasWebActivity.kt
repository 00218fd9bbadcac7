/*
 * Hosts a web page inside a bridged web view under a native title bar, and supplies the native
 * services the page asks for. getBundleEx reads the launch extras that the companion's start and
 * startWithResult write, and initView configures the web view, its two clients, two script bridges
 * and the long-press image saver. The page's file chooser drives a single shared
 * mFilePathCallback. onShowFileChooser stores it and starts a camera, gallery or document intent
 * under request code 1, 2 or 3, and onActivityResult answers and clears it. The keyboard listener,
 * the video overlay and the orientation toggle only resize or swap views in the bound layout.
 */
package com.galmero.weihai.h5

import android.annotation.SuppressLint
import android.app.Activity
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
import android.webkit.WebView.HitTestResult
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.locationPromptAnswer
import com.galmero.commonlib.allGrantedOr
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.weihai.databinding.ActivitySaasWebBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.widget.pop.FileTypeSelectPopup

import java.io.File

import me.jessyan.autosize.AutoSize

import org.greenrobot.eventbus.EventBus

class SaasWebActivity : BaseActivity<ActivitySaasWebBinding>() {
    /**
     * Target uri the photo camera writes into; onActivityResult code 1 reads it back, because the
     * capture result intent need not carry the image itself.
     */
    private var fileUri: Uri? = null
    /**
     * The page's pending chooser answer. Every path answers it at most once and then nulls it, so
     * the page can open the chooser again.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /** Answers the page's file chooser with nothing, as when the user cancels. */
    private fun refuseFileChooser() {
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    private var mJsApi: JsApi? = null
    /**
     * Root layout height before the keyboard first shrank it; 0 means not yet measured.
     */
    private var originalHeight = 0
    private var url: String = ""
    private var title: String = ""
    /**
     * -1 means no caller is waiting for a result; finish checks it.
     */
    private var mRequestCode = -1
    private var mBizId = arrayListOf<String>()
    private val TAG = "-=SaasWebActivity=-"

    override fun getBundleEx() {
        // start and startWithResult always put url and title extras, even empty ones, so these
        // fallbacks apply only when an extra is absent.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: "正在加载...".translate()
        // Copied into a fresh list; startWithResult puts no bizId extra, which gives an empty list
        // here.
        mBizId = ArrayList(intent.getStringArrayListExtra("bizId") ?: arrayListOf())
        KLog.e("url", url)
        mRequestCode = intent.getIntExtra("requestCode", -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Applies the AutoSize density before each inflated view is created, so every view is
        // sized with the adapted density.
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun finish() {
        // Any caller that passed a request code gets RESULT_OK whether the page succeeded or not;
        // a code of 999 also posts OrderStateEvent, so startWithResult(…, 999) yields both.
        if (mRequestCode != -1) {
            setResult(RESULT_OK)
        }
        if (mRequestCode == 999) {
            EventBus.getDefault().post(OrderStateEvent())
        }
        super.finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)

        mBindingView.ivClose.setOnClickListener { finish() }
        mBindingView.ivBack.setOnClickListener { goBack() }
        mBindingView.tvTitle.text = title

        // JsApi is given the biz ids and registers its result launcher here during view setup,
        // before the page is loaded.
        mJsApi = JsApi(this, mBizId).apply {
            registerActivityResultLauncher()
        }
        val settings = mBindingView.webView.settings
        settings.setJavaScriptEnabled(true)
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        // defaultFontSize is used only where the page sets no size, and textZoom 100 keeps text at
        // its CSS size regardless of the system font scale.
        settings.defaultFontSize = 10
        settings.textZoom = 100
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.savePassword = false
        // Secure pages may not load insecure subresources; onReceivedSslError sets the same mode
        // again.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.setGeolocationEnabled(true)
        //将图片调整到适合webview的大小
        settings.useWideViewPort = true
        // Links and scripts that target a new window are routed to onCreateWindow instead of
        // replacing this page.
        settings.setSupportMultipleWindows(true)

        mBindingView.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mBindingView.webView.isScrollbarFadingEnabled = true
        // Registers JsApi with the bridge under the unnamed namespace.
        mBindingView.webView.addJavascriptObject(mJsApi, null)
        mBindingView.webView.webViewClient = webViewClient
        mBindingView.webView.webChromeClient = genWebChromeClient()

        mBindingView.webView.loadUrl(url)
        val androidInterface = AndroidInterface(this)
        androidInterface.apply {
            // When the page asks for a rotation, the orientation is flipped and the title bar
            // height in pixels is passed back to getSelfAndroidCallBack, so the page can lay
            // itself out around it.
            liveOrientation.observe(this@SaasWebActivity) {
                fullScreen()
                val height = mBindingView.relTitle.height
                mBindingView.webView.loadUrl("javascript:getSelfAndroidCallBack(${height})")
            }
            liveCheckPermission.observe(this@SaasWebActivity) {
                runOnUiThread {
                    // The popup's selection list is joined with commas, so a list of "a" and "b"
                    // reaches the page as selfAndroidAppCallback(true,"a,b"); the first argument
                    // is always true.
                    PermissionPop.show(this@SaasWebActivity, it ?: "") { type, isSure, list ->
                        val listStr: String = list.joinToString(",") { it }
                        mBindingView.webView.loadUrl("javascript:selfAndroidAppCallback(true,\"${listStr}\")")
                    }
                }
            }
        }
        // Exposed to page scripts as window.android.
        mBindingView.webView.addJavascriptInterface(androidInterface, "android")
        mBindingView.webView.setOnLongClickListener {
            val hitTestResult = mBindingView.webView.hitTestResult
            // Only image hits are consumed; any other long-press returns false and keeps the web
            // view's default handling.
            if (hitTestResult.type == HitTestResult.IMAGE_TYPE ||
                hitTestResult.type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取图片链接
                val data = hitTestResult.extra ?: ""
                saveH5Image(data)
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * The hit's extra is treated as a Base64 data uri. For "data:image/png;base64,AAAA" the split
     * keeps the second comma-separated piece, "AAAA". A string without a comma is decoded whole,
     * and input that isn't valid Base64 makes decode throw, so nothing is saved.
     */
    private fun saveH5Image(data: String) {
        // 解码 Base64 字符串为字节数组
        val data = if (data.contains(",")) data.split(",")[1] else data
        //Base64.DEFAULT 表示使用默认的 Base64 编码格式
        //Base64.NO_WRAP 表示不换行
        val imageBytes = try {
            Base64.decode(data, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return
        }
        // 将字节数组转换为 Bitmap 对象
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        // The current epoch milliseconds serve as the file name.
        ImageUtils.saveImage(this, bitmap, System.currentTimeMillis().toString())
    }

    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                // Phone links open the dialer with the number filled in rather than being loaded
                // as pages.
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(
                        Intent.ACTION_DIAL
                    )
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                }
                // Every other url is loaded into the same view and true is returned, so navigation
                // stays in this activity.
                mBindingView.webView.loadUrl(loadUrl)
                return true
            }

            override fun onReceivedError(view: WebView, code: Int, description: String?, errurl: String) {
                // Only an error for the page now shown swaps in the error layout; failed
                // subresources with other urls leave the page visible.
                if (view.url == errurl) {
                    mBindingView.webView.visibility = View.INVISIBLE
                    mBindingView.layoutError.rootError.visibility = View.VISIBLE
                    // The retry button restores the web view and reloads the same url.
                    mBindingView.layoutError.tvError.setOnClickListener {
                        mBindingView.webView.visibility = View.VISIBLE
                        mBindingView.layoutError.rootError.visibility = View.INVISIBLE
                        mBindingView.webView.reload()
                    }
                }
            }

            //SSL错误：取消加载，不放开混合内容
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                mBindingView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Cancelling aborts the load, so pages with certificate errors don't render.
                handler?.cancel()
            }
        }

    /**
     * Used by the title bar back button. Unlike onKeyDown, it calls finish directly once there is
     * no history left.
     */
    private fun goBack() {
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) //监听返回键
        {
            // Back first walks the web view's history. Only at the first page does the default
            // handling run, which closes the activity.
            if (mBindingView.webView.canGoBack()) {
                mBindingView.webView.goBack() //返回上一页面
                return true
            } else {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        mFilePathCallback = null
        // The video overlay views are removed and the web view destroyed before super, while the
        // binding still holds them.
        mBindingView.flVideoContainer.removeAllViews()
        mBindingView.webView.destroy()
        super.onDestroy()
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The child view is never shown. It only receives the new window's first
                // navigation, which is then sent elsewhere.
                val childView = DWebView(this@SaasWebActivity)
                childView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        // 文档和其它站点的页面在应用外打开，不进带JS桥的容器
                        if (url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf") || Uri.parse(url).host != Uri.parse(this@SaasWebActivity.url).host) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // With no app able to view the url, the failure is logged and the
                                // click does nothing.
                                Log.e("saas web ", "e-> ${e.message}")
                            }
                        } else {
                            start(this@SaasWebActivity, url, "")
                        }
                        return true
                    }
                }
                // Handing the child view back through the transport message is what lets the
                // page's new-window request complete.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = childView
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // fullScreen toggles orientation, so a video started in portrait switches to
                // landscape, and onHideCustomView flips it back.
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

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles that are part of the current url or contain "http", as when a page has no
                // title of its own, leave the title bar unchanged.
                if (!view.url!!.contains(title) && !title.contains("http")) {
                    mBindingView.tvTitle.text = title
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {

                // Location permission is requested with an explanatory interceptor; the page's
                // geolocation prompt is answered by locationPromptAnswer, built from origin and
                // callback.
                XXPermissions.with(this@SaasWebActivity)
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
                fileChooserParams: FileChooserParams,
            ): Boolean {
                Log.e(TAG, "on show file chooser")
                // An earlier request still waiting is answered with null before the new callback
                // replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback
                val acceptTypes = fileChooserParams.acceptTypes
                val isCapture: Boolean = fileChooserParams.isCaptureEnabled
                val multipleMode = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE

                // No accept types means false is returned, leaving this chooser to the web view's
                // default handling.
                if (acceptTypes == null || acceptTypes.isEmpty()) {
                    return false
                }

                //非图片格式：视频走拍摄或视频库，其余走文件选择
                if (!acceptTypes[0].contains("image") && !acceptTypes.contains(".jpg") && !acceptTypes.contains(".png")) {
                    if (acceptTypes[0].contains("video")) {
                        if (isCapture) {
                            // Video capture needs the camera permission. The capture intent is
                            // started from the block given to allGrantedOr, with refuseFileChooser
                            // as its other branch.
                            XXPermissions.with(this@SaasWebActivity)
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                                .request(allGrantedOr({ refuseFileChooser() }) {
                                    startActivityForResult(
                                        Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                                        2
                                    )
                                })
                        } else {
                            openVideoGallery()
                        }
                    } else {
                        // The intent's action is replaced with ACTION_OPEN_DOCUMENT before launch;
                        // any file type is offered, and the result comes back under code 3.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        intent.action = Intent.ACTION_OPEN_DOCUMENT
                        startActivityForResult(intent, 3)
                    }
                    return true
                }

                // The popup can't be dismissed by touch, drag or back, so the user must pick an
                // option that answers the callback.
                XPopup.Builder(mContext)
                    .isDarkTheme(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .asCustom(FileTypeSelectPopup(this@SaasWebActivity, "") {
                        // 1 opens the camera, 2 the gallery with the page's multiple flag, and any
                        // other value answers the page with nothing.
                        when (it) {
                            1 -> { //拍照
                                dispatchTakePictureIntent()
                            }
                            2 -> { //相册
                                openGallery(multipleMode)
                            }
                            else -> {
                                mFilePathCallback?.onReceiveValue(null)
                                this@SaasWebActivity.mFilePathCallback = null
                            }
                        }
                    })
                    .show()
                return true
            }
        }
    }

    private fun fullScreen() {
        // Flips between portrait and landscape based on the current configuration; it doesn't
        // change window flags.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        if (mFilePathCallback != null) {
                            // The camera wrote into fileUri, so that uri is returned, or null if
                            // none was created.
                            fileUri?.apply {
                                mFilePathCallback?.onReceiveValue(arrayOf(this))
                            } ?: run {
                                mFilePathCallback?.onReceiveValue(null)
                            }
                            mFilePathCallback = null
                        }
                    }
                    2 -> { //拍摄视频
                        if (mFilePathCallback != null && data != null) {
                            // A missing data uri is filtered out, so the page receives an empty
                            // array rather than a null element.
                            val result = arrayOf(data.data).filterNotNull().toTypedArray()
                            mFilePathCallback?.onReceiveValue(result)
                            mFilePathCallback = null
                        }
                    }
                    3 -> { //选择文件
                        if (mFilePathCallback != null && data != null) {
                            when {
                                // A single pick carries its uri in data. Multiple picks from
                                // openGallery arrive as clipData, and every item is forwarded in
                                // order.
                                data.data != null -> {
                                    // 单张数据
                                    val uris = arrayOf(Uri.parse(data.dataString))
                                    mFilePathCallback?.onReceiveValue(uris)
                                    mFilePathCallback = null
                                    Log.d("多选择", "单张数据")
                                }
                                data.clipData != null -> {
                                    // 多张数据
                                    val uris = arrayListOf<Uri>()
                                    val clipData = data.clipData!!
                                    var i = 0
                                    val count = clipData.itemCount
                                    while (i < count) {
                                        val uri = clipData.getItemAt(i).uri
                                        uris.add(uri)
                                        i++
                                    }
                                    mFilePathCallback?.onReceiveValue(uris.toTypedArray())
                                    mFilePathCallback = null
                                    Log.d("多选择", "多张数据")
                                }
                            }
                        }
                    }
                    else -> {
                        if (mFilePathCallback != null && data != null) {
                            val result = arrayOf(data.data).filterNotNull().toTypedArray()
                            mFilePathCallback?.onReceiveValue(result)
                            mFilePathCallback = null
                        } else {
                            mFilePathCallback?.onReceiveValue(null)
                            mFilePathCallback = null
                        }
                    }
                }
            }
            RESULT_CANCELED -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
            else -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }

        super.onActivityResult(requestCode, resultCode, data)

        // Anything still pending here is answered with null, for example code 2 with no data, or
        // code 3 with neither data nor clipData. This keeps the page from waiting forever.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    override fun initObserver() {
    }

    override fun initData() {
        regSoftInput()
    }

    override fun onPause() {
        super.onPause()
        // Asks the page, through the bridge handler "closeMusic", to stop audio when the activity
        // leaves the foreground.
        mBindingView.webView.callHandler("closeMusic", null) { KLog.e("SaasWebActivity", "closeMusic") }
        mJsApi?.onActivityPause()
    }

    private fun regSoftInput() {
        InputKeyUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                if (originalHeight == 0) {
                    originalHeight = mBindingView.llRoot.measuredHeight
                }
                mBindingView.llRoot.layoutParams = mBindingView.llRoot.layoutParams.also { lp ->
                    lp.height = originalHeight - height
                }
            } else if (originalHeight != 0) {
                mBindingView.llRoot.layoutParams = mBindingView.llRoot.layoutParams.also { lp ->
                    lp.height = originalHeight
                }
            }
        }
    }

    fun openGallery(isMultiMode: Boolean) {
        // Asks for the image-reading permission, then opens a picker for any openable type,
        // allowing several items when the page requested multiple mode; results arrive under code
        // 3.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传用户头像"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiMode)
                startActivityForResult(intent, 3)
            })
    }

    fun dispatchTakePictureIntent() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                // fileUri is cleared first, so a failure to create the file can't leave an earlier
                // photo's uri to be returned.
                fileUri = null
                val photoFile: File = FileUtils.getH5PicFile(this@SaasWebActivity)

                fileUri = FileUtils.getFileUri(this@SaasWebActivity, photoFile)
                // Intent用于打开相机
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // EXTRA_OUTPUT makes the camera write the full image to fileUri, which
                // onActivityResult returns under code 1.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                startActivityForResult(captureIntent, 1)
            })
    }

    private fun openVideoGallery() {
        // No permission is requested here; the picked video returns under code 3 through the
        // single data uri branch.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        startActivityForResult(intent, 3)
    }

    companion object {
        /**
         * Null url, title and bizIds become empty values, so getBundleEx's fallbacks are never
         * used for this path.
         */
        fun start(context: Context, url: String?, title: String?, bizIds: ArrayList<String>? = arrayListOf()) {
            val intent = Intent(context, SaasWebActivity::class.java)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putStringArrayListExtra("bizId", bizIds ?: arrayListOf())
            context.startActivity(intent)
        }

        /**
         * The request code is stored in the extras and read back by finish to set the result; no
         * biz ids are passed.
         */
        fun startWithResult(context: FragmentActivity, url: String?, title: String?, requestCode: Int) {
            val intent = Intent(context, SaasWebActivity::class.java)
            intent.putExtra("url", url ?: "")
            intent.putExtra("title", title ?: "")
            intent.putExtra("requestCode", requestCode)
            NaviEngine.doJumpForwardWithResult(context, intent, requestCode)
        }
    }

}
