/*
 * Shows a web page in a bottom popup and connects it to the app. The page is given a DSBridge
 * object, an "android" interface, and client callbacks for navigation, load errors, popup windows,
 * full-screen video, location and file upload. For file upload, onShowFileChooser keeps the page's
 * ValueCallback in mFilePathCallback. It then starts a camera, picker or document activity with
 * request code 1, 2 or 3 through ctx.startActivityForResult. onActivityResult matches those codes,
 * answers the callback once and clears it. Dismissing the popup destroys the web view, so every
 * callback assumes it runs between onCreate and onDismiss.
 */
package com.galmero.weihai.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.locationPromptAnswer
import com.galmero.commonlib.allGrantedOr
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.listener.OrderClose
import com.galmero.weihai.widget.pop.FileTypeSelectPopup

/**
 * Bottom popup bound to one FragmentActivity, which is used for permissions, activity launches and
 * UI-thread posts. url is read when onCreate loads the page, and again when a popup window's
 * target host is compared with it.
 */
class SaasWebPop constructor(
    ctx: FragmentActivity,
    var url: String
) : BottomPopupView(ctx) {

    /**
     * Null until onCreate finds it; the non-null assertions in the listeners and clients depend on
     * that order.
     */
    private var webView: DWebView? = null
    private val ctx: FragmentActivity
    /**
     * The page's file chooser callback that is still waiting. At most one is held at a time, and
     * every path that answers it also sets it back to null so a late result cannot answer it
     * twice.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /** Answers the page's file chooser with nothing, as when the user cancels. */
    private fun refuseFileChooser() {
        // The null-safe call makes a second refusal harmless once the field has been cleared.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * Camera output location, set just before request code 1 is launched. It is read on the result
     * because a capture written to EXTRA_OUTPUT does not have to return its image in the Intent.
     */
    private var fileUri: Uri? = null

    private var mJsApi: JsApi? = null
    /**
     * Shared with JsApi by reference; this class never adds to it itself.
     */
    private var mBizId = arrayListOf<String>()
    private var layoutError: View? = null
    private var rootError: View? = null
    private var tvError: TextView? = null
    /**
     * Holds the full-screen view passed to onShowCustomView while it is shown.
     */
    private var flVideoContainer: FrameLayout? = null

    /**
     * The constructor parameter is not a property, so it is copied into the private field here.
     */
    init {
        this.ctx = ctx
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_saas_web
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        // The bridge object must exist before addJavascriptObject and loadUrl below. Its close
        // callback can arrive off the main thread, so dismiss is posted to the UI thread.
        mJsApi = JsApi(ctx, mBizId)
        mJsApi?.setCloseOrderCallBack(object : OrderClose {
            override fun onOrderClose(msg: Any?) {
                ctx.runOnUiThread {
                    dismiss()
                }
            }
        })
        // These lookups resolve against the layout returned by getImplLayoutId. The error root and
        // its text sit inside layoutError.
        webView = findViewById(R.id.web_view)
        layoutError = findViewById(R.id.layout_error)
        flVideoContainer = findViewById(R.id.flVideoContainer)
        rootError = layoutError!!.findViewById(R.id.root_error)
        tvError = layoutError!!.findViewById(R.id.tv_error)
        val webSettings: WebSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true

        // 设置广泛的视图
        webSettings.loadWithOverviewMode = true
        // A textZoom of 100 renders text at the size the page and defaultFontSize give it.
        webSettings.defaultFontSize = 10
        webSettings.textZoom = 100
        webSettings.setSupportZoom(true) //设置是否支持缩放
        webSettings.builtInZoomControls = true //启用内置缩放
        webSettings.displayZoomControls = false  //不显示缩放按钮
        webSettings.savePassword = false //关闭保存密码
        // An https page cannot pull in http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW //不加载混合内容
        webSettings.setGeolocationEnabled(true) //启用地理定位
        webSettings.useWideViewPort = true //设置是否使用宽视图窗口
        // With multiple windows enabled, window.open and target=_blank go to onCreateWindow
        // instead of replacing the current page.
        webSettings.setSupportMultipleWindows(true)

        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView!!.setScrollbarFadingEnabled(true)
        // Registered before loadUrl so that the first page can already call the bridge.
        webView!!.addJavascriptObject(mJsApi, null)
        webView!!.webViewClient = getWebViewClient()
        webView!!.webChromeClient = genWebChromeClient()
        webView!!.loadUrl(url)
        val androidInterface = AndroidInterface(ctx)
        // Each permission type the interface posts opens PermissionPop. Its result list is joined
        // with commas and passed to the page's selfAndroidAppCallback, always with true as the
        // first argument. For example, ["a","b"] becomes selfAndroidAppCallback(true,"a,b").
        androidInterface.liveCheckPermission.observe(this, { permissionType ->
            ctx.runOnUiThread {
                PermissionPop.show(ctx, permissionType ?: "") { type, success, list ->
                    val listStr = list.joinToString(separator = ",") { it }
                    webView!!.loadUrl("javascript:selfAndroidAppCallback(true,\"$listStr\")")
                }
            }
        })
        // The page reaches this object as window.android.
        webView!!.addJavascriptInterface(androidInterface, "android")

        // 长按图片时保存图片
        webView!!.setOnLongClickListener { v: View? ->
            val hitTestResult = webView!!.hitTestResult
            // Only image hits are handled, and for these hitTestResult.extra holds the image
            // source. Any other target returns false and the default long-press handling runs.
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                val src = hitTestResult.extra ?: ""
                saveH5Image(src)
                return@setOnLongClickListener true
            }

            false
        }
    }

    private fun saveH5Image(src: String) {
        // 去掉 data URL 的前缀，只保留 Base64 数据
        val base64 = if (src.contains(",")) {
            src.split(",")[1]
        } else {
            src
        }
        val bytes = try {
            Base64.decode(base64, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            // Text that is not valid Base64 throws here, and the method returns without saving
            // anything.
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The file is named with the current time in milliseconds.
        ImageUtils.saveImage(ctx, bitmap, System.currentTimeMillis().toString())
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                loadUrl: String
            ): Boolean {
                // tel: links open the dialer with the number filled in, which needs no call
                // permission.
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    ctx.startActivity(intent)
                    return true
                }
                // Any other link is loaded into the same web view, and true stops the WebView's
                // own loading so the page does not load twice.
                webView!!.loadUrl(loadUrl)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                errurl: String
            ) {
                //主页面加载出错时显示错误布局，点击后重新加载
                if (view.url != errurl) {
                    return
                }
                webView!!.visibility = View.INVISIBLE
                layoutError!!.visibility = View.VISIBLE
                // The retry listener is set again on each error and replaces the earlier one. It
                // swaps the two views back before reloading.
                tvError!!.setOnClickListener {
                    webView!!.visibility = View.VISIBLE
                    layoutError!!.visibility = View.INVISIBLE
                    webView!!.reload()
                }
            }

            @SuppressLint("NewApi")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every certificate error cancels the load; proceed is never called.
                webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                handler?.cancel()
            }
        }
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            // 允许弹出窗口
            override fun onCreateWindow(
                view: WebView?, isDialog: Boolean, isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                val newWebView = DWebView(ctx)
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        //如果是下载地址或其它站点的页面，在应用外打开，不进带JS桥的容器
                        if (url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf") || Uri.parse(url).host != Uri.parse(this@SaasWebPop.url).host) {
                            val it = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                ctx.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                                // When no app can handle the link, the error is only logged.
                                Log.e("saas web ", "e-> ${e.message}")
                            }
                        } else {
                            SaasWebWhiteActivity.start(ctx, url, "")
                        }

                        return true
                    }
                }
                // The transport hands the new view to the opening page, and sendToTarget completes
                // the window creation.
                val transport: WebView.WebViewTransport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                // Rotates the screen, hides the page and moves the video view into the container.
                // onHideCustomView reverses these steps.
                fullScreen()
                webView!!.visibility = View.GONE
                flVideoContainer!!.visibility = View.VISIBLE
                flVideoContainer!!.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // fullScreen flips the current orientation, so a show followed by a hide goes from
                // portrait to landscape and back to portrait.
                fullScreen()
                webView!!.visibility = View.VISIBLE
                flVideoContainer!!.visibility = View.GONE
                flVideoContainer!!.removeAllViews()
                super.onHideCustomView()
            }


            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Asks for fine and coarse location with a rationale shown by the interceptor.
                // locationPromptAnswer turns the outcome into the answer for this origin's
                // callback.
                XXPermissions.with(ctx)
                    .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                    ) // 申请多个权限
                    .interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息"))
                    .request(locationPromptAnswer(origin, callback))
            }


            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // 取消尚未返回结果的上一次选择
                mFilePathCallback?.onReceiveValue(null)
                // Update the file path callback
                mFilePathCallback = filePathCallback
                // A chooser still waiting from before is answered with null first, so only the
                // newest one stays pending.
                val acceptTypes = fileChooserParams.acceptTypes
                val isCaptureEnabled = fileChooserParams.isCaptureEnabled
                // With no accept types the method returns false, which tells the WebView that the
                // chooser was not handled.
                if (acceptTypes == null || acceptTypes.isEmpty()) {
                    // 如果未指定接受的类型，可能需要处理默认情况或忽略
                    return false
                }
                when {
                    // Takes the image branch if the first type contains "image", or if any type
                    // equals ".jpg" or ".png". Array.contains compares whole elements, so
                    // ["image/png"] matches through the first test and [".png"] through the
                    // second.
                    acceptTypes[0].contains("image") || acceptTypes.contains(".jpg") || acceptTypes.contains(
                        ".png"
                    ) -> {
                        // The choice popup can only be closed by a selection: 1 takes a photo, 2
                        // opens the gallery, and any other value cancels the chooser.
                        XPopup.Builder(ctx)
                            .isDarkTheme(false)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(false)
                            .enableDrag(false)
                            .dismissOnBackPressed(false)
                            .asCustom(FileTypeSelectPopup(ctx, "") { selectedItemNum ->
                                when (selectedItemNum) {
                                    // 拍照
                                    1 -> {
                                        dispatchTakePictureIntent()
                                    }

                                    // 相册
                                    2 -> {
                                        openGallery()
                                    }

                                    else -> {
                                        mFilePathCallback?.onReceiveValue(null)
                                        mFilePathCallback = null
                                    }
                                }
                            }).show()
                        return true
                    }

                    // For video, capture mode records with the camera under request code 2;
                    // otherwise a video picker returns under code 3.
                    acceptTypes[0].contains("video") -> {
                        // 处理视频选择
                        if (isCaptureEnabled) {
                            // 处理录制视频并返回视频URI
                            XXPermissions.with(ctx)
                                .permission(Permission.CAMERA) // 申请单个权限
                                .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                                .request(allGrantedOr({ refuseFileChooser() }) {
                                    // 已授权
                                    val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                    ctx.startActivityForResult(takeVideoIntent, 2)
                                })

                            return true
                        }
                        openVideoGallery()
                        return true
                    }

                    else -> {
                        // Any other accept type opens a document picker for every MIME type. The
                        // action set next replaces GET_CONTENT with OPEN_DOCUMENT, and the result
                        // comes back under request code 3.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        intent.action = Intent.ACTION_OPEN_DOCUMENT
                        ctx.startActivityForResult(intent, 3)
                    }
                }
                return true
            }
        }
    }

    /**
     * Gallery picking under request code 3 allows several openable files of any type. The result
     * may therefore come back as a single data URI or as clipData, and a denied permission refuses
     * the chooser.
     */
    private fun openGallery() {
        XXPermissions.with(ctx)
            .permission(Permission.READ_MEDIA_IMAGES) // 申请单个权限
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传用户头像"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                val intent =
                    Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(
                    Intent.EXTRA_ALLOW_MULTIPLE,
                    true
                ) // 设置是否可选择多个文件
                intent.type = "*/*" // 设置多文件选择的类型
                ctx.startActivityForResult(
                    intent,
                    3
                )
            })
    }

    /**
     * The target file and its URI are made before the camera starts, because the result handler
     * for code 1 reads fileUri and not the returned Intent.
     */
    private fun dispatchTakePictureIntent() {
        XXPermissions.with(ctx)
            .permission(Permission.CAMERA) // 申请单个权限
            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
            .request(allGrantedOr({ refuseFileChooser() }) {
                fileUri = null
                val file = FileUtils.getH5PicFile(ctx)
                fileUri = FileUtils.getFileUri(ctx, file)
                val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                ctx.startActivityForResult(
                    imageCaptureIntent,
                    1
                )
            })
    }

    /**
     * Toggles between portrait and landscape according to the orientation in effect now.
     */
    private fun fullScreen() {
        val orientation: Int = ctx.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Results are routed by request code: 1 for a photo, 2 for a recorded video, 3 for picked
     * files, and any other code handled alike. A cancelled or failed result answers the chooser
     * with null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 成功拿到文件
            Activity.RESULT_OK == resultCode -> {
                // 自定义处理，单文件
                if (requestCode == 1) {
                    if (mFilePathCallback != null) {
                        if (fileUri != null) {
                            mFilePathCallback?.onReceiveValue(
                                arrayOf<Uri>(fileUri!!)
                            )
                        } else {
                            mFilePathCallback?.onReceiveValue(null)
                        }
                        mFilePathCallback = null
                    }
                } else if (requestCode == 3) {
                    // 自定义处理，多文件
                    if (mFilePathCallback != null && data != null) {
                        val imagesUri = arrayListOf<Uri>()
                        var uris: Array<Uri>? = null
                        // A single pick comes back in data.data, and a multiple pick comes back in
                        // clipData, one URI per item. For example, selecting three files gives an
                        // array of three.
                        if (data.data != null) {
                            // 单张处理逻辑
                            val uri = Uri.parse(data.dataString)
                            imagesUri.add(uri)
                            uris = imagesUri.toTypedArray()
                            mFilePathCallback?.onReceiveValue(uris)
                            mFilePathCallback = null
                            Log.d("多选择", "单张数据")
                        } else if (data.clipData != null) {
                            // 多张数据
                            val clipData = data.clipData!!
                            for (i in 0 until clipData.itemCount) {
                                val uri = clipData.getItemAt(i).uri
                                imagesUri.add(uri)
                            }
                            uris = imagesUri.toTypedArray()
                            mFilePathCallback?.onReceiveValue(uris)
                            mFilePathCallback = null
                            Log.d("多选择", "多张数据")
                        }
                    }
                } else if (requestCode == 2) {
                    // 录制的视频
                    if (mFilePathCallback != null && data != null) {
                        val listOfUri = arrayOf(data.data)
                        // filterNotNull means that a missing data.data answers with an empty array
                        // rather than null.
                        val arrays = listOfUri.filterNotNull().toTypedArray()
                        mFilePathCallback?.onReceiveValue(arrays)
                        mFilePathCallback = null
                    }
                } else {
                    // Any other success code is treated as a single URI in data.data; a missing
                    // data answers with null.
                    if (mFilePathCallback != null && data != null) {
                        val listOfUri = arrayOf(data.data)
                        val arrays = listOfUri.filterNotNull().toTypedArray()
                        mFilePathCallback?.onReceiveValue(arrays)
                        mFilePathCallback = null
                    } else {
                        mFilePathCallback?.onReceiveValue(null)
                        mFilePathCallback = null
                    }
                }
            }

            Activity.RESULT_CANCELED == resultCode -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }

            else -> {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
    }

    override fun onDismiss() {
        // Releases the web view when the popup closes. No listener or client may use webView after
        // this point.
        webView!!.destroy()
        super.onDismiss()
    }

    /**
     * 打开视频集合
     */
    private fun openVideoGallery() {
        // Uses request code 3 as well, so the picked video goes through the single-URI path of the
        // multi-file handler.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        ctx.startActivityForResult(intent, 3)
    }

}
