/*
 * Hosts a WebView that loads the URL stored under the "bi_url" preference and links the page to
 * the app. initData sets up the WebView, attaches a JsApi object whose callback shows or hides the
 * back button, installs the two clients built below and loads the URL. It runs again whenever the
 * view model's getMyServiceData result changes, and the connectivity receiver and onHiddenChanged
 * call myAllService to get there. File choosing spans two calls: onShowFileChooser stores the
 * page's callback in mFilePathCallback and starts an activity with request code 1, 2 or 3, and
 * onActivityResult answers that callback and clears it.
 */
package com.galmero.weihai.bi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.allGrantedOr
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.NetworkUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.databinding.FragmentBiBinding
import com.galmero.weihai.h5.JsApi
import com.galmero.weihai.h5.SaasWebActivity

class BiFragment : BaseVMFragment<FragmentBiBinding, BiViewModel>() {


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = BiFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Output location handed to the camera for request code 1. It must hold its value until the
     * camera returns, because onActivityResult reads it rather than the result intent.
     */
    private var fileUri: Uri? = null

    /** h5的拍照、文件上传 */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /** Answers the page's file chooser with nothing, as when the user cancels. */
    private fun refuseFileChooser() {
        // Used as the refusal branch of the camera permission requests, so a denied permission
        // still answers the page.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * Kept so unregisterNetworkReceiver can pass the same instance that was registered.
     */
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Passed by reference to every JsApi built in initData.
     */
    private var mBizId = ArrayList<String>()
    /**
     * Limits initData's own myAllService call to the first run with an empty URL, because initData
     * runs again on each observed result.
     */
    private var mIsFirst = true

    override fun fetchIntents() {
    }

    override fun initObserver() {
        // Every emission reruns initData in full, which reconfigures the WebView, clears its cache
        // and history, and loads the stored URL again.
        this.mViewModel.getMyServiceData().observe(this@BiFragment) {
            initData()
        }
    }

    override fun initView() {
        // Registered here and removed in onDestroyView, so the receiver lives only as long as the
        // view.
        registerNetworkReceiver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterNetworkReceiver()
    }

    private fun registerNetworkReceiver() {
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                    // Only reconnects act; a broadcast that reports no network is ignored.
                    if (NetworkUtils.isNetworkConnected(context)) {
                        //重新加载
                        mViewModel.myAllService()
                        // reload refreshes the current page at once. The myAllService result later
                        // reruns initData, which loads the stored URL again.
                        mBindingView.webView.reload()
                    }
                }
            }
        }
        context?.registerReceiver(
            networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun unregisterNetworkReceiver() {
        // Clearing the field afterwards drops the reference to the receiver, which captures this
        // fragment.
        context?.unregisterReceiver(networkReceiver)
        networkReceiver = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment becomes visible and no URL is stored yet; the observer then
        // reruns initData with the new value.
        if (!hidden) {
            //重新加载
            if (SpUtils.getString("bi_url").isNullOrEmpty()) {
                mViewModel.myAllService()
            }
        }
    }

    override fun initData() {
        // Read fresh on every run, and null becomes "", so the checks below only have to test for
        // empty.
        var biUrl = SpUtils.getString("bi_url") ?: ""
        // Example: the first run with no stored URL sets mIsFirst to false and requests data. A
        // later run that still finds no URL skips the request and only shows the error layout.
        if (biUrl.isNullOrEmpty() && mIsFirst) {
            mIsFirst = false
            mViewModel.myAllService()
        }
        mBindingView.ivBack.setOnClickListener {
            goBack()
        }
        // The bridge callback may arrive off the main thread, so the visibility change is posted
        // to the UI thread. The value "1" hides the back button; any other value shows it.
        val jsApi = JsApi(requireActivity(), mBizId) { webViewGoBackVisibility ->
            AppUtils.runOnUIThread {
                if (webViewGoBackVisibility == "1") {
                    mBindingView.ivBack.visibility = View.INVISIBLE
                } else {
                    mBindingView.ivBack.visibility = View.VISIBLE
                }
            }
        }
        val set: WebSettings = mBindingView.webView.settings
        //支持js
        set.javaScriptEnabled = true
        //是否允许访问文件
        set.allowFileAccess = true
        //开启DOM储存
        set.domStorageEnabled = true
        //允许访问content URL
        set.allowContentAccess = true
        //开启DOM储存
        set.domStorageEnabled = true
        //页面全屏 自适应
        set.loadWithOverviewMode = true
        //文字的默认字体大小
        set.defaultFontSize = 10
        //文字的缩放倍数
        set.textZoom = 100
        set.savePassword = false
        // An HTTPS page may not load HTTP subresources; onReceivedSslError sets this same mode
        // again.
        set.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        //启用地理定位
        set.setGeolocationEnabled(true)
        //设置宽的viewport
        //如果超出手机宽度内容会放大或缩小一直到适应屏幕
        set.useWideViewPort = true
        // With multiple windows on, target links and window.open go through onCreateWindow below
        // instead of loading in place.
        set.setSupportMultipleWindows(true)

        // Registers jsApi on the DWebView with a null namespace.
        mBindingView.webView.addJavascriptObject(jsApi, null)

        // Both clients are rebuilt and replaced on every initData run.
        mBindingView.webView.webViewClient = getWebViewClient()
        mBindingView.webView.webChromeClient = genWebChromeClient()

        // With no URL, the page is hidden and the error layout shows a fixed message; loadUrl
        // below still runs with the empty string.
        if (biUrl.isNullOrEmpty()) {
            mBindingView.webView.visibility = View.INVISIBLE
            mBindingView.layoutError.rootError.visibility = View.VISIBLE
            mBindingView.layoutError.tvError.text = "无【BI智数】权限\n请联系企业管理员开通"
        } else {
            mBindingView.webView.visibility = View.VISIBLE
            mBindingView.layoutError.rootError.visibility = View.GONE
        }
        // Cache and history are cleared before each load, so goBack cannot return to pages from an
        // earlier run.
        AppUtils.runOnUIThread {
            mBindingView.webView.clearCache(true)
            mBindingView.webView.clearHistory()
            mBindingView.webView.loadUrl(biUrl)
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                // tel: links open the dialer. Every other URL is loaded into this WebView by hand,
                // and both paths return true, so the WebView never navigates on its own.
                if (loadUrl.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(loadUrl)
                    startActivity(intent)
                    return true
                } else {
                    mBindingView.webView.loadUrl(loadUrl)
                }
                return true
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String?, failingUrl: String
            ) {
                // Comparing with the current URL reacts only to a failure of the page itself, not
                // of one of its resources. Tapping the error text restores the WebView and reloads
                // it.
                if (view.url == failingUrl) {
                    mBindingView.webView.visibility = View.INVISIBLE
                    mBindingView.layoutError.rootError.visibility = View.VISIBLE
                    mBindingView.layoutError.tvError.setOnClickListener {
                        mBindingView.webView.visibility = View.VISIBLE
                        mBindingView.layoutError.rootError.visibility = View.INVISIBLE
                        //重新加载
                        mBindingView.webView.reload()
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                mBindingView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Cancelling aborts the load, so pages with certificate errors are never shown.
                handler?.cancel()
            }
        }
    }

    fun goBack() {
        // With no history left, the back button is hidden instead of navigating.
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
        } else {
            mBindingView.ivBack.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        // The callback is dropped without an answer, and the video container is emptied before the
        // WebView is destroyed.
        mFilePathCallback = null
        mBindingView.flVideoContainer.removeAllViews()
        mBindingView.webView.destroy()
        super.onDestroy()
    }

    private fun genWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?, dialog: Boolean, userGesture: Boolean, resultMsg: Message
            ): Boolean {
                // The child view only catches the new window's first navigation and sends it
                // elsewhere; it is never added to the layout.
                val childView = DWebView(mContext)

                childView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?, url: String
                    ): Boolean {
                        // 文档和其它站点的页面在应用外打开，不进带JS桥的容器
                        if (url.endsWith("docx") || url.endsWith("doc") || url.endsWith("pdf") || Uri.parse(url).host != Uri.parse(SpUtils.getString("bi_url") ?: "").host) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // With no app to handle the intent, the trace is printed and the
                                // navigation is still reported as handled.
                                e.printStackTrace()
                            }
                        } else {
                            SaasWebActivity.start(mContext, url, "")
                        }
                        return true
                    }
                }
                (resultMsg.obj as WebView.WebViewTransport).webView = childView
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // fullScreen flips the orientation. The page and title bar are hidden while the
                // video view fills the container.
                fullScreen()
                mBindingView.webView.visibility = View.GONE
                mBindingView.relTitle.visibility = View.GONE
                mBindingView.flVideoContainer.visibility = View.VISIBLE
                mBindingView.flVideoContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // Calling fullScreen again flips the orientation back, and the container is
                // emptied.
                fullScreen()
                mBindingView.webView.visibility = View.VISIBLE
                mBindingView.relTitle.visibility = View.VISIBLE
                mBindingView.flVideoContainer.visibility = View.GONE
                mBindingView.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // A title that is part of the URL or contains "http" is skipped, so a page without
                // its own title does not show its address.
                if (!view.url!!.contains(title) && !title.contains("http")) {
                    mBindingView.tvTitle.text = title
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                XXPermissions.with(mContext).permission(
                    Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
                ).interceptor(PermissionInterceptor("访问用户定位权限，用于获取店铺位置信息"))
                    .request { _, all ->
                        if (all) {
                            // The origin is granted with retain set to true. On refusal only a
                            // toast appears and the callback is never invoked.
                            callback?.invoke(origin, true, true)
                        } else {
                            ToastUtils.showShort("请在设置中开启定位权限")
                        }
                    }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                //避免重新选择文件导致上次状态无法恢复
                if (mFilePathCallback != null && filePathCallback != null) {
                    // A chooser still waiting is answered with null before its callback is
                    // replaced.
                    mFilePathCallback?.onReceiveValue(null)
                }
                //为了在回调中将结果传递给filePathCallback,将其设置成一个成员变量
                mFilePathCallback = filePathCallback

                val acceptTypes = fileChooserParams.acceptTypes
                val captureEnable = fileChooserParams.isCaptureEnabled
                if (acceptTypes.isNullOrEmpty()) {
                    // With no accept types, no picker starts, and the callback just stored stays
                    // in mFilePathCallback.
                    return false
                }
                if (acceptTypes[0].contains("image") || acceptTypes.contains(
                        ".jpg"
                    ) || acceptTypes.contains(".png")
                ) {
                    // Camera
                    if (captureEnable) {
                        XXPermissions.with(mContext).permission(Permission.CAMERA).interceptor(
                            PermissionInterceptor(
                                "访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"
                            )
                        ).request(allGrantedOr({ refuseFileChooser() }) {
                            // CAMERA ACTION
                            fileUri = null
                            // A new file and URI are made on each capture. The camera writes to
                            // EXTRA_OUTPUT, so request code 1 later answers with fileUri.
                            val file = FileUtils.getH5PicFile(mContext)
                            fileUri = FileUtils.getFileUri(mContext, file)
                            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT, fileUri // 将接收照片的File对象的Uri传递给相机App
                            )
                            startActivityForResult(takePictureIntent, 1)
                        })
                    } else {
                        //相册选图
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        // Gallery picks use request code 3 and are answered from the result's data
                        // string.
                        startActivityForResult(intent, 3)
                    }
                    return true
                } else if (acceptTypes[0].contains("video")) {
                    //video
                    XXPermissions.with(mContext).permission(Permission.CAMERA).interceptor(
                        PermissionInterceptor(
                            "访问用户相机拍照权限，用于设置头像、提交请假、提交加班等各类单据的附件上传场景"
                        )
                    ).request(allGrantedOr({ refuseFileChooser() }) {
                        // CAMERA ACTION
                        val intent = Intent()
                        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
                        // Video capture uses request code 2, and the recording's URI comes back in
                        // the result's data.
                        startActivityForResult(intent, 2)
                    })
                    return true
                } else {
                    //其他类型
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                    startActivityForResult(intent, 3)
                    return true
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun fullScreen() {
        // Swaps the requested orientation on each call, which is how onShowCustomView and
        // onHideCustomView undo each other.
        if (resources.configuration.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 接收返回值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //根据上传选择情况处理
        when (resultCode) {
            // Only a successful result is routed by request code; cancelled and other results
            // answer null.
            Activity.RESULT_OK -> {
                // 根据请求码的不同进行相应的处理
                when (requestCode) {
                    1 -> { // 处理拍照的逻辑

                        mFilePathCallback?.apply {
                            // If fileUri is null, the page gets null instead of an empty array.
                            fileUri?.let { onReceiveValue(arrayOf(it)) } ?: onReceiveValue(null)
                            mFilePathCallback = null // 重置mFilePathCallback为null
                        }
                    }

                    2 -> { // 处理视频录制的逻辑
                        if (mFilePathCallback != null && data != null) {
                            // filterNotNull turns a missing data URI into an empty array rather
                            // than an array holding null.
                            val uris = arrayOf(data.data).filterNotNull().toTypedArray()
                            mFilePathCallback?.onReceiveValue(uris) // 传递视频的Uri
                            mFilePathCallback = null // 重置mFilePathCallback为null
                        }
                    }

                    3 -> { // 处理内容捕获的逻辑
                        if (data != null && mFilePathCallback != null) {
                            // The picked content comes back as a single URI parsed from the
                            // intent's data string.
                            val filePaths = arrayOf(Uri.parse(data.dataString)) // 从Intent中获取内容捕获的结果
                            mFilePathCallback?.onReceiveValue(filePaths) // 传递内容捕获的结果
                            mFilePathCallback = null // 重置mFilePathCallback为null
                        }
                    }

                    else -> { // 其他情况的处理逻辑
                        // Other request codes answer with the data URI if there is one, and null
                        // otherwise.
                        if (mFilePathCallback != null && data != null) {
                            val uris = arrayOf(data.data).filterNotNull().toTypedArray()
                            mFilePathCallback?.onReceiveValue(uris) // 传递默认的结果
                            mFilePathCallback = null // 重置mFilePathCallback为null
                        } else {
                            mFilePathCallback?.onReceiveValue(null) // 传递null表示没有结果
                            mFilePathCallback = null // 重置mFilePathCallback为null
                        }
                    }
                }
            }

            Activity.RESULT_CANCELED -> { // 处理取消操作
                mFilePathCallback?.onReceiveValue(null) // 传递null表示没有结果
                mFilePathCallback = null // 重置mFilePathCallback为null
            }

            else -> { // 其他情况
                mFilePathCallback?.onReceiveValue(null) // 传递null表示没有结果
                mFilePathCallback = null // 重置mFilePathCallback为null
            }
        }

        // 调用父类的onActivityResult方法，并确保无论情况如何，都进行mFilePathCallback的重置
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch above nulls the callback once it answers. This line answers only when a
        // branch left it set, such as code 2 or 3 with a null data intent.
        mFilePathCallback?.onReceiveValue(null) // 再次确保传递null表示没有结果
        mFilePathCallback = null // 再次确保mFilePathCallback被重置为null
    }
}
