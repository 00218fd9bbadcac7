/*
 * Scans QR codes with the camera and routes the decoded text. The caller passes a TYPE value, kept
 * in mType. initView builds a BaseCameraScan on the preview, gives it a ZXing QR analyzer that
 * looks only at a central area, and starts the camera once CAMERA permission is held. The first
 * result stops analysis and returns the text as "scan_result" with RESULT_OK. The text is then
 * matched against several URL patterns: a match posts a ScanResultEvent, otherwise
 * ScanResultActivity opens. The activity then finishes. onDestroy releases the scanner.
 */
package com.galmero.weihai.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.CameraConfigFactory
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.databinding.ActivityQrcodeScanBinding
import com.galmero.weihai.event.ScanResultEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.product.ScanResultActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class QRCodeScanActivity : BaseActivity<ActivityQrcodeScanBinding>(),
    CameraScan.OnScanResultCallback<Result> {
    private val TAG = "QRCodeScanActivity"

    /**
     * Set in initView and used by the torch click, the result callback and onDestroy.
     */
    private var mCameraScan: CameraScan<Result>? = null

    private var mCameraId: String? = null
    private var mCameraManager: CameraManager? = null
    /**
     * Flipped on each torch click, so the first click passes true to enableTorch.
     */
    private var mLightOn = false
    /**
     * Defaults to 0. Only the value 1 makes tracking report "home"; every other value reports
     * "mine".
     */
    private var mType = 0

    override fun getBundleEx() {
        super.getBundleEx()
        val intent = intent
        if (intent != null) {
            // getIntExtra returns 0 when TYPE is missing.
            mType = intent.getIntExtra("TYPE", 0)
        }
    }

    override fun initView() {
        initClick()
        // The order matters. The scanner must exist and be configured, including its result
        // callback, before startCamera runs. Otherwise a frame could be analysed with no callback
        // set.
        mCameraScan = createCameraScan(mBindingView.previewView)
        initCameraScan(mCameraScan)
        startCamera()

        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("扫一扫")
            viewfinderView.setLabelText(translate("将二维码放入框内，即可自动扫描"))
            lightTv.text = translate("打开手电")
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        mBindingView.lightLl.setOnClickListener {
            mLightOn = !mLightOn
            mCameraScan?.enableTorch(mLightOn)
        }
    }

    private fun initManager() {
        // Records the first camera whose lens faces back, then stops searching. Any exception is
        // printed and leaves mCameraId null.
        mCameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val cameraIdList: Array<String> = mCameraManager?.cameraIdList ?: arrayOf()
            for (cameraId in cameraIdList) {
                val characteristics: CameraCharacteristics? =
                    mCameraManager?.getCameraCharacteristics(cameraId)
                val facing: Int? = characteristics?.get(CameraCharacteristics.LENS_FACING)
                // Cameras that report no facing value are skipped.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    mCameraId = cameraId
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startCamera() {
        // 判断权限
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            // When permission is already held the camera starts at once. Otherwise it starts only
            // from the grant callback.
            mCameraScan?.startCamera()
        } else {
            // 申请权限
            XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                .interceptor(
                    PermissionInterceptor(
                        "访问摄像头权限使用说明\n当您想要使用摄像头扫描二维码时，需要您授权访问手机的摄像头权限"
                    )
                ).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // With only CAMERA requested, allGranted is true exactly when that
                        // permission is granted.
                        if (allGranted) {
                            mCameraScan?.startCamera()
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        // Only the default denial handling runs, so the camera is not started.
                        super.onDenied(permissions, doNotAskAgain)
                    }
                })
        }
    }

    private fun initLight(isOpen: Boolean) {
        // Does nothing unless initManager has found a back camera id. Errors from setTorchMode are
        // printed and swallowed.
        mCameraId?.let {
            try {
                mCameraManager?.setTorchMode(it, isOpen)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun releaseCamera() {
        mCameraScan?.release()
    }

    override fun onDestroy() {
        // The scanner is released before the base class is torn down.
        releaseCamera()
        super.onDestroy()
    }

    /**
     * 创建CameraScan
     *
     * @param previewView
     * @return
     */
    private fun createCameraScan(previewView: PreviewView): CameraScan<Result> {
        return BaseCameraScan(this, previewView)
    }

    /**
     * 初始化CameraScan
     */
    private fun initCameraScan(cameraScan: CameraScan<Result>?) {
        if (cameraScan == null) return
        // The analyzer must be set for setAnalyzeImage(true) at the end to produce results.
        cameraScan.setAnalyzer(createAnalyzer())
        //启用震动
        cameraScan.setVibrate(true)
        //使用后置摄像头
        cameraScan.setCameraConfig(
            CameraConfigFactory.createDefaultCameraConfig(this, CameraSelector.LENS_FACING_BACK)
        )
        //绑定手电筒按钮
        cameraScan.bindFlashlightView(mBindingView.lightLl)
        // Lets the user zoom the preview by touch.
        cameraScan.setNeedTouchZoom(true)
        // 设置环境亮度->当光照不足需要打开闪光灯->亮度
        cameraScan.setDarkLightLux(45f);
        // 设置环境亮度->当光线强度大于某个值时需要关闭闪光灯->亮度
        cameraScan.setBrightLightLux(100f);
        // Results are delivered to onScanResultCallback on this activity.
        cameraScan.setOnScanResultCallback(this)
        //启用分析
        cameraScan.setAnalyzeImage(true)
    }

    /**
     * 创建二维码分析器
     *
     * @return
     */
    private fun createAnalyzer(): Analyzer<Result> {
        // 创建二维码分析器，使用Zxing实现二维码识别
        return QRCodeAnalyzer(
            DecodeConfig()
                .setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0)
        )
    }

    override fun initData() {}
    override fun initObserver() {}

    /**
     * Handles the first decoded code. Analysis is switched off first so later frames cannot
     * trigger a second result before finish. RESULT_OK is set even for unrecognised text, so the
     * caller always receives the raw string.
     */
    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        Log.e(TAG, " 扫描结束 || type-> ${mType} || result-> ${result.result.text}")
        mCameraScan?.setAnalyzeImage(false)

        val intent = Intent()
        intent.putExtra(
            "scan_result",
            result.result.text
        )
        this.setResult(Activity.RESULT_OK, intent)

        // 本地判断识别的二维码
        initWorkScanResult(result)

        finish()

    }

    /**
     * 登录
     */
    private fun initScanLogin(result: AnalyzeResult<Result>) {
        // Only logs the text and the current user info.
        Log.e(TAG, result.result.text + "|| userInfo -> ${UserInfoUtils.getUserInfo()?.toString()}")

    }

    /**
     * 工作台二维码
     */
    private fun initWorkScanResult(result: AnalyzeResult<Result>) {
        // A null text skips every branch, but the activity still finishes. Branches are tested in
        // order and the first substring match wins. For example, text containing
        // "skip?action=signIn" with courseId=12 posts the event and reports tracking code "1". The
        // same text without courseId opens the unrecognised-code screen.
        result.result.text?.apply {
            if (this.contains("skip?action=signIn")) {
                // 扫码考勤
                val courseId = Uri.parse(this).getQueryParameter("courseId")
                if (courseId.isNullOrEmpty()) {
                    goScanResult(this)
                } else {
                    // 扫码考勤-发送指令到工作台 签到成功
                    EventBus.getDefault().post(ScanResultEvent(this))

                    // 点击
                    TrackEventManager.uploadEventInfo(
                        null,
                        "page_click",
                        if (mType == 1) "home" else "mine",
                        "128135_1_SYS_mu_gongzuotai_128135",
                        "扫一扫-结果",
                        null, null, "1"
                    )

                }
            } else if (this.contains("/skip?action=survey&courseId")) {
                // 扫描二维码-评价完课
                val courseId = Uri.parse(this).getQueryParameter("courseId")
                // The survey branch posts the event but sends no tracking call.
                if (courseId.isNullOrEmpty()) {
                    goScanResult(this)
                } else {
                    // 扫描二维码-评价完课，发送指令到工作台 扫描二维码-评价完课
                    EventBus.getDefault().post(ScanResultEvent(this))
                }
            } else if (this.contains("type=authorize")) {
                // 授权登录
                val token = Uri.parse(this).getQueryParameter("token")
                // Authorisation needs a non-empty token query parameter. With one, it posts the
                // event and reports tracking code "2".
                if (token.isNullOrEmpty()) {
                    goScanResult(this)
                } else {
                    // 授权登录-发送指令到工作台 授权登录成功
                    EventBus.getDefault().post(ScanResultEvent(this))

                    // 点击
                    TrackEventManager.uploadEventInfo(
                        null,
                        "page_click",
                        if (mType == 1) "home" else "mine",
                        "128135_1_SYS_mu_gongzuotai_128135",
                        "扫一扫-结果",
                        null, null, "2"
                    )


                }
            } else if (this.contains("meeting-host.example")) {
                // 电子会议签到-发送指令到工作台 签到成功
                EventBus.getDefault().post(ScanResultEvent(this))

                // 点击
                TrackEventManager.uploadEventInfo(
                    null,
                    "page_click",
                    if (mType == 1) "home" else "mine",
                    "128135_1_SYS_mu_gongzuotai_128135",
                    "扫一扫-结果",
                    null, null, "3"
                )
            } else {
                // Any text matching no pattern falls through to the unrecognised-code screen.
                goScanResult(this)
            }
        }

    }

    private fun goScanResult(result: String?) {
        // Opens ScanResultActivity with a fixed translated message. The result text passed in does
        // not appear in it.
        ScanResultActivity.startActivity(mContext, translate("无法识别的二维码"))
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context?, type: Int) {
            // The type is stored under "TYPE" and read back in getBundleEx.
            val intent = Intent(context, QRCodeScanActivity::class.java)
            intent.putExtra("TYPE", type)
            context?.startActivity(intent)

        }
    }
}
