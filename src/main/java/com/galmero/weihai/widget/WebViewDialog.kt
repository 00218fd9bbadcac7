/*
 * A bottom-anchored dialog that hosts a DWebView showing mUrl, with a JsApiOrder bridge object
 * whose close callback dismisses the dialog. Its WebViewClient and WebChromeClient handle load
 * errors, pop-up windows, fullscreen video, geolocation prompts and file uploads. A file chooser
 * request keeps the page's callback in mFilePathCallback and starts a camera, gallery or document
 * picker through the host activity with request code 1, 2 or 3. The activity must forward its
 * results to this dialog's onActivityResult, which hands back the chosen URIs or null and clears
 * the callback. fileUri carries the camera output target from the capture launch to the code 1
 * result.
 */
package com.galmero.weihai.widget

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.listener.OrderClose
import com.galmero.weihai.h5.JsApiOrder
import com.galmero.weihai.h5.SaasWebWhiteActivity

import java.io.File

/**
 * The host activity is used to inflate views, start intents, request permissions and change
 * orientation, so result codes sent to it must be passed back here.
 */
class WebViewDialog(var activity: Activity, themeResId: Int, val mUrl: String) : Dialog(activity, themeResId) {
    private var layoutError: View? = null
    private var tvError: TextView? = null
    private var webview: DWebView? = null
    /**
     * Holds at most one pending page request; a new chooser request first answers the old one with
     * null before replacing it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set only when camera permission is granted for a photo capture, and read only by the request
     * code 1 result.
     */
    private var fileUri: Uri? = null
    /**
     * Receives the fullscreen view a page supplies (for example a playing video) while the web
     * view is hidden.
     */
    private var flVideoContainer: FrameLayout? = null

    /**
     * Runs during construction, so the views, the bridge and the first load are set up before the
     * dialog is shown.
     */
    init {
        this.initView()
    }

    private fun initView() {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_webview, null)
        this.setContentView(view)
        this.layoutError = view.findViewById<View>(R.id.layout_error)
        this.tvError = view.findViewById<TextView>(R.id.tv_error)
        val ivClose: ImageView = view.findViewById<ImageView>(R.id.iv_close)
        this.flVideoContainer = view.findViewById<FrameLayout>(R.id.flVideoContainer)
        this.webview = view.findViewById<DWebView>(R.id.web_view)
        ivClose.setOnClickListener { this.dismiss() }
        // dismiss touches views, so the close callback goes through runOnUiThread, which runs at
        // once if it is already on the UI thread.
        val order = JsApiOrder(object : OrderClose {
            override fun onOrderClose(msg: Any?) {
                activity.runOnUiThread { this@WebViewDialog.dismiss() }
            }
        })
        webview!!.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            useWideViewPort = true
            allowContentAccess = true
            loadWithOverviewMode = true
            defaultFontSize = 10
            textZoom = 100
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setGeolocationEnabled(true)
            useWideViewPort = true
            // With multiple windows on, window.open and target=_blank links reach onCreateWindow
            // below instead of loading in place.
            setSupportMultipleWindows(true)
        }
        webview!!.addJavascriptObject(order, null)
        webview!!.webViewClient = this.getWebViewClient()
        webview!!.webChromeClient = this.genWebChromeClient()
        // Loaded after both clients are set so the first page's callbacks reach them.
        webview!!.loadUrl(mUrl)

        // Full width, height wrapping the content, pinned to the bottom, with the decor padding
        // removed so the sheet spans edge to edge.
        val window: Window? = this.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.getDecorView().setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            /**
             * tel: links open the dialer with ACTION_DIAL, which only prefills the number; every
             * other URL is loaded in this same web view, and true is returned either way.
             */
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    val intent: Intent = Intent("android.intent.action.DIAL")
                    intent.setData(Uri.parse(loadUrl))
                    activity.startActivity(intent)
                    return true
                }
                webview!!.loadUrl(loadUrl)
                return true
            }

            /**
             * Reacts only when the failed URL is the page currently shown, so a failed image or
             * script does not swap in the error layout; tapping the error text restores the web
             * view and reloads it.
             */
            override fun onReceivedError(view: WebView, code: Int, description: String?, errurl: String) {
                if (view.url == errurl) {
                    webview!!.setVisibility(View.INVISIBLE)
                    layoutError!!.setVisibility(View.VISIBLE)
                    tvError!!.setOnClickListener(View.OnClickListener {
                        webview!!.visibility = View.VISIBLE
                        layoutError!!.visibility = View.INVISIBLE
                        webview!!.reload()
                    })
                }
            }

            /**
             * Any certificate error cancels the load instead of proceeding.
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                webview!!.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                if (handler != null) {
                    handler.cancel()
                }
            }
        }
    }

    /**
     * Converts the pixel height to dp, caps it at 550dp, and converts back. Example at density 3:
     * 1200px is 400dp, kept as 1200px; 2400px is 800dp, capped to 550dp, giving 1650px.
     */
    private fun adjustWebViewHeight(contentHeight: Int) {
        val displayMetrics = activity.getResources().displayMetrics
        val maxHeightInDp = 550 // 假设对话框的最大高度为550dp
        val contentHeightInDp = contentHeight / displayMetrics.density // 转换内容高度为dp
        val desiredHeightInDp = if (contentHeightInDp > maxHeightInDp) maxHeightInDp.toFloat() else contentHeightInDp // 决定目标高度
        val desiredHeightInPixels = (desiredHeightInDp * displayMetrics.density).toInt() // 转换回像素
        webview!!.layoutParams.height = desiredHeightInPixels
        webview!!.requestLayout()
    }


    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * The new DWebView is never shown; it exists only to catch the pop-up's first
             * navigation and route it elsewhere.
             */
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newWebView = DWebView(activity) // 创建新的 WebView
                newWebView.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        // 文档和其它站点的页面在应用外打开，不进带JS桥的容器
                        if (url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf") || Uri.parse(url).host != Uri.parse(mUrl).host) {
                            // endsWith checks the raw URL string, so a URL with a query after the
                            // extension is decided only by the host comparison.
                            val it = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                activity.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                                // No app for this link: it is ignored.
                            }
                        } else {
                            // Same-host pages open in a separate activity, with an empty second
                            // argument.
                            SaasWebWhiteActivity.start(activity, url, "")
                        }
                        return true
                    }
                })
                // 将新的 WebView 交给新窗口使用
                val transport = resultMsg.obj as WebView.WebViewTransport
                // Handing the new view over through the transport and sending the message is what
                // lets the pop-up's load start; returning true tells the web view a window was
                // created.
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            /**
             * The orientation is flipped, the page is hidden and the supplied view fills the
             * container until onHideCustomView.
             */
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullScreen()
                webview!!.visibility = View.GONE
                flVideoContainer!!.visibility = View.VISIBLE
                flVideoContainer!!.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // fullScreen flips from the current orientation, so calling it again here turns
                // the screen back to where it was before the custom view.
                fullScreen()
                webview!!.visibility = View.VISIBLE
                flVideoContainer!!.visibility = View.GONE
                flVideoContainer!!.removeAllViews()
                super.onHideCustomView()
            }

            /**
             * Both location permissions are requested. A full grant allows the origin and asks the
             * web view to remember it; a partial grant only shows a toast and leaves the callback
             * unanswered; a denial refuses without remembering.
             */
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                XXPermissions.with(activity)
                    .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                    )
                    .interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                callback?.invoke(origin, true, true)
                            } else {
                                ToastUtils.showShort("请在设置中开启定位权限")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            callback?.invoke(origin, false, false)
                        }
                    })
            }

            /**
             * Returns true whenever it launches a picker, and false when the page gives no accept
             * types.
             */
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
                if (mFilePathCallback != null && filePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback
                val types: Array<String>? = fileChooserParams.acceptTypes
                val isCapture: Boolean = fileChooserParams.isCaptureEnabled
                if (types != null && types.isNotEmpty()) {
                    if (types[0].contains("image") || types.contains(".jpg") || types.contains(".png")) {
                        if (isCapture) { // 拍照
                            XXPermissions.with(activity)
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor("" +
                                        "访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        if (all) {
                                            // The camera is told to write into a file from
                                            // FileUtils via EXTRA_OUTPUT, so the result carries no
                                            // data and code 1 reads fileUri instead.
                                            fileUri = null
                                            val imageFile: File = FileUtils.getH5PicFile(activity)
                                            fileUri = FileUtils.getFileUri(activity, imageFile)
                                            val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                                            activity.startActivityForResult(takePictureIntent, 1)
                                        }
                                    }

                                    // A refused camera permission answers the page with null so it
                                    // can open the chooser again.
                                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                        mFilePathCallback?.onReceiveValue(null)
                                        mFilePathCallback = null
                                    }
                                })
                        } else {
                            // Gallery picks share request code 3 with the document picker, since
                            // both return the chosen item as the intent's data.
                            val intent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            activity.startActivityForResult(intent, 3)
                        }
                    } else if (types[0].contains("video")) { // 录视频
                        XXPermissions.with(activity)
                            .permission(Permission.CAMERA)
                            .interceptor(PermissionInterceptor("" +
                                    "访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"))
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    if (all) {
                                        val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                        activity.startActivityForResult(cameraIntent, 2)

                                    }
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    mFilePathCallback?.onReceiveValue(null)
                                    mFilePathCallback = null
                                }
                            })
                    } else { // 手机文件
                        // setAction replaces ACTION_GET_CONTENT with ACTION_OPEN_DOCUMENT, so the
                        // system document picker opens for any MIME type.
                        val intent1 = Intent(Intent.ACTION_GET_CONTENT)
                        intent1.setType("*/*") //设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent1.setAction(Intent.ACTION_OPEN_DOCUMENT)
                        activity.startActivityForResult(
                            intent1,
                            3
                        )
                    }
                    return true
                }
                return false
            }
        }
    }

    /**
     * Toggles relative to the current configuration: portrait forces landscape and anything else
     * forces portrait.
     */
    private fun fullScreen() {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { //全屏
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            //强制横屏
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            //强制竖屏
        }
    }

    /**
     * Must be called from the host activity's onActivityResult; the request codes match those used
     * in onShowFileChooser.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                // The photo result is fileUri when both it and a pending callback exist; otherwise
                // the page gets null.
                1 -> {
                    if (mFilePathCallback != null && fileUri != null) {
                        val results = arrayOf(fileUri!!) // 只包含照片文件 Uri
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(results)
                        }
                        mFilePathCallback = null
                    } else {
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(null)
                        }
                        mFilePathCallback = null
                    }
                }

                2 -> {
                    if (mFilePathCallback != null && data != null) {
                        // filterNotNull turns a missing data URI into an empty array instead of an
                        // array holding null.
                        val uris = arrayOf(data.getData())
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(uris.filterNotNull().toTypedArray())
                        }
                        mFilePathCallback = null
                    }
                }

                3 -> {
                    if (mFilePathCallback != null && data != null) {
                        // The result's data string is parsed back into a single URI for the page.
                        val uri: Uri = Uri.parse(data.getDataString())
                        val results2 = arrayOf(uri)
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(results2)
                        }
                        mFilePathCallback = null
                    }
                }

                else -> {
                    // Any other request code still answers the callback from data.getData(), or
                    // null when there is no data.
                    if (mFilePathCallback != null && data != null) {
                        val resultsall = arrayOf(data.getData())
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(resultsall.filterNotNull().toTypedArray())
                        }
                        mFilePathCallback = null
                    } else {
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(null)
                        }
                        mFilePathCallback = null
                    }
                }
            }

            // A cancelled or other non-OK result always answers the page with null and clears the
            // callback.
            Activity.RESULT_CANCELED -> {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = null
            }

            else -> {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = null
            }
        }
    }

    /**
     * The close icon, the bridge close callback and any other dismiss all pass here, so the web
     * view is destroyed before the dialog itself is dismissed.
     */
    override fun dismiss() {
        if (webview != null) {
            webview!!.destroy()
        }
        super.dismiss()
    }
}
