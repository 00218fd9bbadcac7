/*
 * Exposes native Android features to web pages through @JavascriptInterface methods. The page
 * sends a message and, for asynchronous calls, a CompletionHandler that gets the answer.
 * Synchronous methods return their value directly. The others call handler.complete, either at
 * once or later from a permission, activity-result, picker or upload callback. Fields hold the
 * state shared between calls: the pending scan handler, the pause handler, the storage config that
 * showMediaPicker stores and uploadFileToOss reads, and the location popup that blocks repeat
 * requests. registerActivityResultLauncher has to run before whScanQRCode.
 */
package com.galmero.weihai.h5

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.DSBridge.CompletionHandler
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.api.HomeChangeTab
import com.galmero.weihai.chat.listener.OrderClose
import com.galmero.weihai.chat.message.model.StorageServiceResult
import com.galmero.weihai.config.GlideEngine
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.QRCodeScanActivity
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.utils.OssUploadUtil
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.FileTypeSelectPopup
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import kotlin.random.Random

/**
 * The WebView calls bridge methods on its own background thread, not the main thread, so every
 * method that touches views or the window wraps that work in runOnUiThread. mBizId is sent back in
 * getAuthInfoFromSuperApp, and callback receives the text passed to isInRoot.
 */
class JsApi(
    val mActivity: FragmentActivity, val mBizId: ArrayList<String>, var callback: ((String) -> Unit)? = null
) {
    val TAG = "JsApi"

    /**
     * Holds the handler from the most recent whScanQRCode call. A later scan request replaces it,
     * so only the newest caller gets a result.
     */
    private var scannerCallback: CompletionHandler<String>? = null

    /**
     * lateinit: any scan launched before registerActivityResultLauncher has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scannerLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives the same boolean that decided whether FLAG_SECURE was requested, in both
     * screen-protection methods.
     */
    private var mWindowCallback: ((Boolean) -> Unit)? = null

    /**
     * openMediaPicker matches these codes by value: 0 means camera and 1 means gallery.
     */
    private var TYPE_CAMERA = 0
    private val TYPE_GALLERY = 1

    /**
     * Set on each showMediaPicker call and kept afterwards. uploadFileToOss reads the endpoint,
     * keys, bucket and path from it for every file in a batch.
     */
    private var mOssConfigBean: StorageServiceResult? = null

    /**
     * While this popup is showing, getCurrentLocation returns at once, so repeated page calls
     * cannot stack permission dialogs.
     */
    private var mLocationPermissionPop: BasePopupView? = null
    fun setOnWindowListener(callback: (Boolean) -> Unit) {
        mWindowCallback = callback
    }

    @JavascriptInterface
    fun whPopViewController(message: Any) {
        // Does nothing inside HomeActivity. Elsewhere, a registered close-order callback takes
        // precedence: it is called with an empty string and the activity stays open. Without such
        // a callback, the activity finishes with RESULT_OK.
        if (mActivity is HomeActivity) return
        if (mCloseOrderCallback == null) {
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
        } else {
            mCloseOrderCallback?.onOrderClose("")
        }

    }

    @JavascriptInterface
    fun isSuperAppSyn(message: Any): Any {
        // Synchronous form: the value 1 goes straight back to the page. isSuperApp gives the same
        // answer through a handler.
        return 1
    }

    @JavascriptInterface
    fun isInRoot(message: Any) {
        // Forwards the message as text. Nothing happens when no callback was passed to the
        // constructor.
        callback?.invoke(message.toString())
    }

    @JavascriptInterface
    fun whBIThrowException(message: Any) {
        // The message must be a JSON object, or JSONObject throws. Only code 401 leads to any
        // action: its "message" field is shown as a toast and the app returns home.
        val json = JSONObject(message.toString());
        if (json.has("code") && json.getInt("code") == 401) {
            ToastUtils.showShort(json.getString("message"))
            finishToHomeActivity()
        }
    }

    @JavascriptInterface
    fun isSuperApp(message: Any, handler: CompletionHandler<Int>) {
        handler.complete(1)
    }

    @JavascriptInterface
    fun whThrowException(message: Any, handler: CompletionHandler<String>) {
        // The codes 10001 to 10003 only choose which translated toast appears. Every message,
        // including codes not listed here, ends in finishToHomeActivity.
        when (message.toString()) {
            "10001" -> {
                ToastUtils.showShort(translate("密码修改成功，请重新登录"))
            }
            "10002" -> {
                ToastUtils.showShort(translate("登录态失效，请退出重新登录"))
            }
            "10003" -> {
                ToastUtils.showShort(translate("权限已发生变更，请退出重新登录"))
            }

        }
        finishToHomeActivity()
    }

    private fun finishToHomeActivity() {
        // Closes all activities down to the home screen first. It then posts two events: one
        // selecting tab 0 and one reporting the expired token with resultCode 0.
        AppManager.getAppManager().finishAllActivityToHome()
        EventBus.getDefault().post(HomeChangeTab(tabIndex = 0))
        EventBus.getDefault().post(TokenExpiredEvent(resultCode = 0))
    }

    @JavascriptInterface
    fun getAuthInfoFromSuperApp(message: Any, handler: CompletionHandler<String>) {
        // Gson turns the map into one object. For example, mBizId ["a","b"] becomes
        // {"bizId":["a","b"],"loginInfo":{...}}, where loginInfo is whatever UserInfoUtils
        // returns.
        val map = mapOf("bizId" to mBizId, "loginInfo" to UserInfoUtils.getUserInfo())
        val gson = Gson()
        val json = gson.toJson(map)
        com.galmero.commonlib.utils.KLog.d("userinfo", json)
        handler.complete(json)
    }

    @JavascriptInterface
    fun getTokenFromSuperApp(message: Any, handler: CompletionHandler<String?>) {
        // The handler is typed String?, so a missing token reaches the page as null.
        handler.complete(SpUtils.getToken())
    }

    @JavascriptInterface
    fun whScanQRCode(message: Any, handler: CompletionHandler<String>) {
        val intent = Intent(mActivity, QRCodeScanActivity::class.java)
        // The handler is stored right after launching. The result arrives later through the
        // launcher callback, which reads scannerCallback at that time.
        scannerLauncher.launch(intent)
        scannerCallback = handler
    }

    /**
     * Set by userScreenSwitch. Each onActivityPause sends true to it through setProgressData.
     * Until the page registers a handler, pauses send nothing.
     */
    private var mLifecycleHandler: CompletionHandler<Boolean>? = null

    /**
     * Registered through setCloseOrderCallBack. It receives closeOrderAction messages and also
     * changes what whPopViewController does.
     */
    private var mCloseOrderCallback: OrderClose? = null

    fun registerActivityResultLauncher() {
        // AndroidX only lets registerForActivityResult be called before the activity reaches
        // STARTED, so this has to run early in the host's setup. Only RESULT_OK results complete
        // the handler. A cancelled scan leaves it waiting.
        scannerLauncher = mActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理返回的数据
                val data = result.data
                val scanResult = data?.getStringExtra("scan_result")
                // A successful result without the "scan_result" extra still completes the handler,
                // with an empty string.
                scannerCallback?.complete(scanResult ?: "")
            }
        }
    }

    @JavascriptInterface
    fun lcAttendance(msg: Any, handler: CompletionHandler<String>) {
        // Records the click with page name "home" when the host is HomeActivity and "application"
        // otherwise. The handler is then completed with no value.
        TrackEventManager.uploadEventInfo(
            null,
            "page_click",
            if (mActivity is HomeActivity) "home" else "application",
            "2037_1_XLC_kq:kq:sjdk",
            "乐才应用打卡",
            "打卡",
            null,
            null
        )
        handler.complete()
    }

    @JavascriptInterface
    fun userScreenSwitch(message: Any, handler: CompletionHandler<Boolean>) {
        mLifecycleHandler = handler
    }

    fun onActivityPause() {
        // Posted to the UI thread like the other handler updates triggered from activity lifecycle
        // code.
        mActivity.runOnUiThread {
            mLifecycleHandler?.setProgressData(true)
        }
    }

    @JavascriptInterface
    fun wcAllowScreenshots(message: Any, handler: CompletionHandler<String>) {
        mActivity.runOnUiThread {
            // Only the exact text "true" requests FLAG_SECURE; any other message clears it. Inside
            // HomeActivity the flag is set only when the current fragment is a SassWebFragment.
            // The listener still gets true when no flag was set.
            if (message.toString() == "true") {
                if (mActivity is HomeActivity) {
                    val fragment = mActivity.getCurrentFragment()
                    if (fragment != null && fragment is SassWebFragment) {
                        mActivity.window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }
                } else {
                    mActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            } else {
                mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            mWindowCallback?.invoke(message.toString() == "true")
        }
    }

    @JavascriptInterface
    fun wcAllowScreenRecording(message: Any, handler: CompletionHandler<String>) {
        mActivity.runOnUiThread {
            // Same rule as wcAllowScreenshots. FLAG_SECURE is the single window flag that covers
            // both screenshots and screen recording, so either call undoes the other.
            if (message.toString() == "true") {
                if (mActivity is HomeActivity) {
                    val fragment = mActivity.getCurrentFragment()
                    if (fragment != null && fragment is SassWebFragment) {
                        mActivity.window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }
                } else {
                    mActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            } else {
                mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            mWindowCallback?.invoke(message.toString() == "true")
        }
    }

    @JavascriptInterface
    fun checkWindowMode(message: Any, handler: CompletionHandler<Boolean>) {
        // true when the activity is in split-screen or picture-in-picture mode. Both checks run
        // against the host activity's current state.
        val isPip = mActivity.isInMultiWindowMode || mActivity.isInPictureInPictureMode
        handler.complete(isPip)
    }

    @JavascriptInterface
    fun getCurrentLanguage(message: Any): Any {
        // Synchronous call: "zh-CN" for Chinese, and "en" for every other language the manager
        // reports.
        return if (LanguageManager.isChinese) {
            "zh-CN"
        } else {
            "en"
        }
    }

    @JavascriptInterface
    fun closeOrderAction(message: Any?, handler: CompletionHandler<String>) {
        // The message may be null and is passed on unchanged. With no callback registered, nothing
        // happens.
        mCloseOrderCallback?.onOrderClose(message)
    }

    fun setCloseOrderCallBack(value: OrderClose) {
        this.mCloseOrderCallback = value
    }

    // 需要位置权限
    @JavascriptInterface
    fun getCurrentLocation(message: Any, handler: CompletionHandler<String>) {
        // If the permission popup is already on screen, this call returns without completing its
        // handler.
        if (mLocationPermissionPop != null && mLocationPermissionPop!!.isShow) {
            return
        }
        val context = mActivity
        mActivity.runOnUiThread {
            // 位置权限是否已经授权
            if (!XXPermissions.isGranted(
                    context,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            ) {

                // Stored in the field so overlapping calls see isShow. The lambda's isShow decides
                // the path. true asks the system for both permissions. false shows a toast,
                // records code -1 and completes the handler with no value.
                mLocationPermissionPop = PermissionPop(context, "location") { type, isShow, permissions ->
                    if (isShow) {
                        XXPermissions.with(mActivity)
                            .permission(
                                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
                            ).request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    // onGranted can report only part of the request. Without both
                                    // permissions it is treated like a refusal.
                                    if (allGranted) {
                                        // Cleared before each fetch, in both branches, so the
                                        // location helper does not keep treating permission as
                                        // refused.
                                        BaiduLocationUtils.getInstance(mActivity).isRefuseLocationPermission = false
                                        BaiduLocationUtils.getInstance(mActivity).fetchCurrentLocation { location ->
                                            Log.d(TAG, "address #${location?.addrStr}")
                                            if (location != null) {
                                                // Only this branch tracks "lat,lng" alone; the
                                                // already-granted branch below adds locationID in
                                                // front. Both send the page the same text, for
                                                // example latitude 36.5 and longitude 122.1 give
                                                // "36.5,122.1".
                                                initLocationTrackEvent("${location.latitude},${location.longitude}", location.locType.toString())
                                                handler.complete("${location.latitude},${location.longitude}")
                                            } else {
                                                // A null location is tracked with code -2 and
                                                // returned as an empty string, not left pending.
                                                initLocationTrackEvent("", "-2")
                                                handler.complete("")
                                            }
                                        }

                                    } else {
                                        Log.d(TAG, "权限未被允许")
                                        ToastUtils.showShort(translate("权限未被允许，请在设置中开启定位权限"))
                                        handler.complete()
                                    }
                                }

                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    Log.d(TAG, "权限被禁止")
                                    ToastUtils.showShort(translate("权限被禁止，请在设置中开启定位权限"))
                                    initLocationTrackEvent()
                                    handler.complete()
                                }
                            })
                    } else {
                        Log.d(TAG, "权限被禁止 内部")
                        ToastUtils.showShort(translate("请在设置中开启定位权限"))
                            initLocationTrackEvent()
                        handler.complete()
                    }
                }
                // Tapping outside or pressing back cannot close the popup, so it only goes away
                // through its own callback path.
                XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(mLocationPermissionPop)
                    .show()
            } else {
                BaiduLocationUtils.getInstance(mActivity).isRefuseLocationPermission = false
                BaiduLocationUtils.getInstance(mActivity).fetchCurrentLocation { location ->
                    Log.d(TAG, "address #${location?.addrStr}")
                    if (location != null) {
                        // The tracked content starts with locationID, followed by the coordinates
                        // the page receives.
                        initLocationTrackEvent("${location.locationID},${location.latitude},${location.longitude}", location.locType.toString())
                        handler.complete("${location.latitude},${location.longitude}")
                    } else {
                        initLocationTrackEvent("", "-2")
                        handler.complete("")
                    }
                }

            }
        }
    }

    @JavascriptInterface
    fun hasWoCaiTab(msg: Any): Any {
        // Synchronous, and returns strings rather than numbers: "0" inside HomeActivity, "1"
        // elsewhere.
        return if (mActivity is HomeActivity) "0" else "1"
    }

    @JavascriptInterface
    fun appClockInDetail(msg: Any) {
        // Opens the message text in a new SaasWebWhiteActivity titled with the translated word for
        // clock-in.
        SaasWebWhiteActivity.start(mActivity, msg.toString(), translate("打卡"))
    }

    @JavascriptInterface
    fun showMediaPicker(param: Any, handler: CompletionHandler<Any>) {
        try {
            // 参数中含有 OSS 密钥，不写入日志
            Log.d(TAG, "showMediaPicker called")
            // The template yields param.toString(), and trimIndent removes shared leading
            // indentation and blank first or last lines before parsing.
            val params = """$param""".trimIndent()
            // The JSON needs a "menus" array, an "ossConfig" object with accessKeyId,
            // accessKeySecret, bucket, endPoint and path, and an integer "maxSelection". A missing
            // key throws and lands in the catch, which completes the handler with no value.
            val json = JSONObject(params)
            val jsonArray = json.getJSONArray("menus")
            val ossConfig = json.getJSONObject("ossConfig")
            val accessKey = ossConfig.getString("accessKeyId")
            val accessSecret = ossConfig.getString("accessKeySecret")
            val bucket = ossConfig.getString("bucket")
            val endPoint = ossConfig.getString("endPoint")
            val path = ossConfig.getString("path")

            // Stored before any picker opens, so the upload step later uses the credentials from
            // this call.
            mOssConfigBean = StorageServiceResult(accessKey, accessSecret, bucket, endPoint, path)

            val selectCount = json.getInt("maxSelection") // 选择图片张数

            val menuLen = jsonArray.length()
            // An empty menu list is only logged and the handler is not completed. A single entry
            // is matched by its exact Chinese title. Any other title opens nothing.
            if (menuLen == 0) {
                Log.d(TAG, "没有菜单项")
            } else if (menuLen == 1) {
                val menuJson = jsonArray.getJSONObject(0)
                val id = menuJson.getInt("id")
                val title = menuJson.getString("title")
                if (title == "拍照") {
                    openMediaPicker(TYPE_CAMERA, handler)
                } else if (title == "相册") {
                    openMediaPicker(TYPE_GALLERY, handler, selectCount)
                }
            } else {
                // With two or more entries, the popup decides the source: index 1 opens the camera
                // and index 2 the gallery. Menu titles are not read on this path.
                mActivity.runOnUiThread {
                    XPopup.Builder(mActivity)
                        .isDarkTheme(false) // 是否沉浸式黑暗主题
                        .dismissOnTouchOutside(false) // 是否点击空白区域可以关闭对话框
                        .isDestroyOnDismiss(false) // 对话框消失后不销毁，可缓存视图
                        .enableDrag(false) // 是否可拖拽
                        .dismissOnBackPressed(false) // 是否按下返回键可以关闭对话框
                        .asCustom(
                            FileTypeSelectPopup(
                                mActivity, ""
                            ) { selectIndex ->
                                when (selectIndex) {
                                    1 -> {
                                        openMediaPicker(TYPE_CAMERA, handler)
                                    }

                                    2 -> {
                                        openMediaPicker(TYPE_GALLERY, handler, selectCount)
                                    }
                                }
                            }).show()
                }

            }

        } catch (e: Exception) {
            Log.d(TAG, "error -> ${e.message}")
            handler.complete()
        }
    }

    /**
     * count applies only to the gallery and defaults to 1. Results and errors all go through the
     * same handler. Error codes are 1 when permission is missing, 6 when the user cancels, and 5
     * when the camera returns nothing.
     */
    private fun openMediaPicker(type: Int, handler: CompletionHandler<Any>?, count: Int = 1) {
        when (type) {
            TYPE_CAMERA -> {
                // The camera path asks for CAMERA and READ_MEDIA_IMAGES together. The interceptor
                // shows its explanation text while the request runs.
                XXPermissions.with(mActivity)
                    .permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES)
                    .interceptor(
                        PermissionInterceptor(
                            "相机/存储空间/照片权限使用说明",
                            translate("用于打卡、设置头像、提交请假、提交加班等各类单据的附件上传场景")
                        )
                    )
                    .request { _, all ->
                        if (all) {
                            // Photos are written to the app's cache directory. uploadFileToOss is
                            // called with isCamera=true, so it deletes each one after a successful
                            // upload.
                            PictureSelector.create(mActivity).openCamera(SelectMimeType.ofImage())
                                .setOutputCameraDir(mActivity.cacheDir.absolutePath)
                                .isOriginalSkipCompress(false).forResult(object :
                                    OnResultCallbackListener<LocalMedia> {

                                    override fun onCancel() {
                                        wrapResponseError(6, "取消拍照", handler)
                                    }

                                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                        val array = JSONArray()
                                        if (!result.isNullOrEmpty()) {
                                            uploadFileToOss(result, handler, array, 0, true)
                                        } else {
                                            wrapResponseError(5, "取消拍照", handler)
                                        }
                                    }


                                })
                        } else {
                            wrapResponseError(1, "权限未授予", handler)
                        }
                    }
            }

            TYPE_GALLERY -> {
                // The gallery needs only READ_MEDIA_IMAGES, and the camera tile inside the picker
                // is hidden.
                XXPermissions.with(mActivity)
                    .permission(Permission.READ_MEDIA_IMAGES) // 申请单个权限
                    .interceptor(
                        PermissionInterceptor(
                            translate("存储空间/照片权限使用说明"),
                            translate("用于打卡、设置头像、提交请假、提交加班等各类单据的附件上传场景")
                        )
                    )
                    .request { _, all ->
                        if (all) {
                            PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(
                                    count
                                ) // 最大图片选择数量
                                .isDisplayCamera(false).setImageEngine(GlideEngine())
                                .isOriginalSkipCompress(
                                    false
                                ).forResult(object :
                                    OnResultCallbackListener<LocalMedia> {
                                    override fun onCancel() {
                                        wrapResponseError(6, "取消图片选择", handler)
                                    }

                                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                        val array = JSONArray()
                                        // The selection is passed on directly; a null list makes
                                        // uploadFileToOss return without completing the handler.
                                        uploadFileToOss(result, handler, array, 0, false)
                                    }

                                })
                        } else {
                            wrapResponseError(1, "权限未授予", handler)
                        }
                    }
            }
        }
    }

    // 多个文件上传到 oss 上
    fun uploadFileToOss(
        medias: List<LocalMedia>?,
        handler: CompletionHandler<Any>?,
        array: JSONArray,
        currentIndex: Int,
        isCamera: Boolean
    ) {
        // Uploads one file per call and recurses with currentIndex+1, adding to the shared array.
        // Two files run like this: index 0 uploads and the array holds 1 entry; index 1 uploads
        // and the array holds 2; that is the last index, so the handler gets code 200 with both
        // entries. A failure at any index ends the chain with code 3.
        if (medias == null) return

        // Completes with code 2 when no config was stored. The let block below is then skipped, so
        // nothing is uploaded.
        if (mOssConfigBean == null) {
            wrapResponseError(2, "配置信息获取失败", handler)
        }
        mOssConfigBean?.let {
            showLoading(translate("图片上传中，请稍后"))

            val currentTime = System.currentTimeMillis()
            // nextInt(0, 1000) gives 0 to 999 and is added without padding. Time 123456 and random
            // 7 give "1234567.jpg". Every name ends in .jpg, whatever the source file.
            val randomStr = Random.nextInt(0, 1000)
            // 图片名称
            val fileName = "$currentTime${randomStr}.jpg"

            // 本地路径 real path
            val path = medias[currentIndex].realPath
            Log.d(TAG, "final path -> ${path}")
            // 上传到oss
            OssUploadUtil.uploadFile(
                mActivity,
                fileName,
                path,
                it.endPoint,
                it.accessKey,
                it.accessSecret,
                it.bucket,
                it.path,
                object : OssUploadUtil.UploadCallback {
                    override fun onSuccess(eTag: String?, requestId: String?) {
                        val json = JSONObject()
                        json.put("mediaType", "media/jpg")
                        // The page receives only the generated file name as "path". The full URL
                        // built below is only logged.
                        json.put("path", fileName)
                        array.put(json)

                        //    组织图片地址 https://{bucketName}.{endPoint}/{path}/{fileName}
                        val url = "https://${it.bucket}.${it.endPoint}/${it.path}/${fileName}"
                        Log.d(TAG, "url-> $url")

                        val isLast = currentIndex == (medias.size - 1)
                        if (isLast) {
                            hideLoading()
                            val resultStr = wrapResponseData(array)
                            handler?.complete(resultStr)
                        } else {
                            // The loading dialog is hidden between files, and the next call shows
                            // it again.
                            hideLoading()
                            uploadFileToOss(medias, handler, array, currentIndex + 1, isCamera)
                        }

                        // Only camera captures are deleted; gallery originals are never touched.
                        // Deletion happens only after a successful upload.
                        if (!path.isNullOrEmpty() && isCamera) {
                            deleteFile(path)
                        }
                    }

                    // Hides loading and reports code 3 with the error text. Files already uploaded
                    // in this batch are not reported.
                    override fun onFailure(errorMsg: String?) {
                        KLog.d("文件上传失败 ")
                        hideLoading()
                        wrapResponseError(3, "文件上传失败：$errorMsg", handler)
                    }
                })

        }
    }

    /**
     * Any error is logged rather than thrown. A missing file is skipped, and the result of delete
     * is not checked.
     */
    private fun deleteFile(path: String) {
        try {
            val file = File(path)
            if (file.exists()) file.delete()
        } catch (e: Exception) {
            Log.e(TAG, "has error-> ${e.message}")
        }
    }

    private fun showLoading(msg: String) {
        // Only BaseActivity hosts show a loading dialog; other hosts get none. The call goes to
        // the UI thread because it can come from bridge or upload callbacks.
        if (mActivity is BaseActivity<*>) {
            mActivity.runOnUiThread {
                mActivity.showLoading(msg)
            }
        }
    }

    private fun hideLoading() {
        if (mActivity is BaseActivity<*>) {
            mActivity.runOnUiThread { mActivity.hideLoading() }
        }
    }

    private fun wrapResponseData(array: JSONArray): String {
        // Success shape:
        // {"code":200,"mediaList":[{"mediaType":"media/jpg","path":"1234567.jpg"}],"message":"成功"}.
        val result = JSONObject()
        result.put("code", 200)
        result.put("mediaList", array)
        result.put("message", "成功")
        return result.toString()
    }

    private fun wrapResponseError(type: Int, msg: String, handler: CompletionHandler<Any>?) {
        // Hides loading first so no error path leaves the dialog up. The page receives
        // {"code":type,"message":msg}. With a null handler, nothing is sent.
        hideLoading()
        val result = JSONObject()
        result.put("code", type)
        result.put("message", msg)
        handler?.complete(result.toString())
    }

    @JavascriptInterface
    fun brokerMiniProgram(param: Any) {
        // Needs "id" and "path" in the JSON. A missing key makes getString throw, and this method
        // does not catch it.
        val jsonObject = JSONObject(param.toString())
        val miniId = jsonObject.getString("id")
        val path = jsonObject.getString("path")
        if (miniId.isNullOrEmpty() || path.isNullOrEmpty()) {
            Log.e(TAG, "path-> $path || id-> $miniId")
            return
        }
        // The tag is always added as a fresh query string; for example, "pages/index" becomes
        // "pages/index?registerSource=3".
        val newPath = "${path}?registerSource=3"
        JumpUtils.jumpToWechat(mActivity, miniId, newPath, "0")
    }


    /**
     * The defaults (empty content, code "-1") mark refused permission. Callers pass "-2" when the
     * location is null, and the location's locType when it was found.
     */
    private  fun initLocationTrackEvent(content:String = "",code:String = "-1") {
        TrackEventManager.uploadEventInfo(
            null,
            null,
            null,
            "128087_1_SYS_mu_denglu_128087",
            "app定位获取经纬度",
            code,
            null,
            content
        )
    }
}
