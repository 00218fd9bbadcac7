/*
 * Runs the enterprise certification screen, where a business license is paired with one second
 * proof: a verified company email, a signed authorization letter or a social insurance record. The
 * intent's type picks which proof section is shown, and mFiletype records which image slot the
 * user tapped. That slot value then steers every later step: camera file, local path, compression,
 * upload, stored URL and preview. Submitting checks the slot URLs for the chosen type and, for
 * email, first verifies the code and re-enters submission from the observer. After a successful
 * submit the screen switches to a review state (mType 4), where back and submit post
 * CertifyCreatedEvent.
 */
package com.galmero.weihai.certify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.Config
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CustomerCreateBean
import com.galmero.weihai.databinding.ActivityCetifySubmitBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CertifyCreatedEvent
import com.galmero.weihai.ext.matchEmail
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isOnShow
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.DocDownloadManager
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.vm.CertifyUploadViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * All screen state lives in fields here, and mType and mFiletype are the two switches that nearly
 * every branch below keys on.
 */
class CertifySubmitActivity : BaseVMActivity<ActivityCetifySubmitBinding, CertifyUploadViewModel>() {

    companion object {
        /**
         * The "TYPE" and "item" extra keys must match the ones read back in getBundleEx.
         */
        @JvmStatic
        fun startActivity(context: Context?, type: Int, item: CustomerCreateBean?) {
            val intent = Intent(context, CertifySubmitActivity::class.java)
            intent.putExtra("TYPE", type)
            intent.putExtra("item", item)
            context?.startActivity(intent)
        }
    }

    private val TAG: String = "CertifySubmitActivity"
    /**
     * Set to 4 only by initReview after a successful submit; a missing extra gives 0, which
     * matches no branch in initCertifyWay, so no second-step section is shown.
     */
    private var mType: Int = 0 // 1-邮箱认证 2-授权书认证 3-社保认证 4-已提交审核
    private var mUploadBean: CustomerCreateBean? = null // 提交数据

    /**
     * Starts true, so the agreement checkbox is preselected; privateIv toggles it and
     * initInfoSubmit refuses to submit while it is false.
     */
    private var hasRead = true
    /**
     * Main-thread scope used by showSpecialToast to hide the agreement tip after a delay.
     */
    private val mMainScope = MainScope()
    /**
     * Holds the latest countdown subscription so onDestroy can stop the ticks from touching views
     * after the screen is gone.
     */
    private var mDisposable: Disposable? = null

    /**
     * Request codes are matched against requestCode in onActivityResult to tell a camera result
     * from a gallery result.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    private val REQUEST_IMAGE_PICK = 101
    /**
     * initImagePick sets this before the picker opens, and it is read again when the result and
     * the upload response come back. For example, tapping caIv sets 2, so setFile creates the "ca"
     * file and setFileUrl later stores mCorporateAuthUrl.
     */
    private var mFiletype = 0 // 当前选择类型 1-营业执照 2-企业授权 3-社保
    /**
     * Each slot keeps the camera target file and the local path handed to compression; the path
     * comes either from that file or from the gallery URI.
     */
    private var mBlFilePath: String? = null
    private var mBlFile: File? = null
    private var mCaFilePath: String? = null
    private var mCaFile: File? = null
    private var mSiFilePath: String? = null
    private var mSiFile: File? = null

    // 图片地址
    private var mBizLicenseUrl: String? = null
    /**
     * Server URLs returned by the upload; initInfoSubmit treats a null or empty value as "not
     * uploaded".
     */
    private var mCorporateAuthUrl: String? = null
    private var mSocialInsuranceUrl: String? = null
    /**
     * Read once when the activity is constructed and reused for button backgrounds, link colors
     * and the highlighted spans.
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef() // 当前选中的主题色

    /**
     * Set true only when the email code check succeeds; after that a type 1 submit skips the check
     * and goes straight to submission.
     */
    private var hasCheckEmailCode = false // 是否已经验证邮箱

    /**
     * Reads back the extras written by startActivity.
     */
    override fun getBundleEx() {
        super.getBundleEx()
        this.mType = this.intent.getIntExtra("TYPE", 0)
        this.mUploadBean = this.intent.getSerializableExtra("item") as CustomerCreateBean
    }

    override fun initData() {

    }

    /**
     * initTranslate runs last, so its texts win over earlier ones; tvTitle ends with the generic
     * title rather than the type-specific one set by initTitleView.
     */
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initPrivate()
        initTitleView()
        initTopNotice()
        initCertifyWay()
        initPrivateText()
        initBaseInfo()
        initClick()
        initColorState()
        initTranslate()
    }

    /**
     * Sets every static label through translate().
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "企业认证".translate()
            tipsTv.text = "请阅读并同意下方协议".translate()
            otherTv.text = "其他认证方式".translate()
            submitTv.text = "提交审核".translate()

            notice.apply {
                titleTv.text = "温馨提示".translate() + "："
                companyLabel.setTitle("企业名称".translate())
                companyLabel.getRightText().hint = "请选择".translate()
            }

            yyzz.apply {
                titleTv.text = "第一步：请拍照并上传你的营业执照".translate()
                ruleTitleTv.text = "营业执照上传规则".translate()
                // In Chinese the raw string keeps real line breaks after trimIndent; otherwise a
                // one-line string with escaped separators is what gets translated.
                ruleTv.text = (if (AppUtils.isZh) """
                        1、国徽、二维码、公章需完整，不能缺失；
                        2、营业执照无水印；
                        3、清晰原件数码照，拒绝扫描件、悬挂件；
                        4、复印件需加公司红章；
                        5、营业执照四周边框需完整，不折叠，不反光，文字清晰可见；
                        6、请提供含统一社会信用代码的新版执照
                    """.trimIndent()
                else "1、国徽、二维码、公章需完整，不能缺失；\\n2、营业执照无水印；\\n3、清晰原件数码照，拒绝扫描件、悬挂件；\\n4、复印件需加公司红章；\\n5、营业执照四周边框需完整，不折叠，不反光，文字清晰可见；\\n6、请提供含统一社会信用代码的新版执照").translate()
            }

            email.apply {
                titleTv.text = "第二步：请验证企业邮箱".translate()
                hintTv.text = "温馨提示".translate()
                emailTipsTv.text = "请填写包含企业后缀的邮箱，发送验证码后请及时到邮箱获取验证码有效时长30分钟；".translate()
                emailLabel.setTitle("企业邮箱".translate())
                emailLabel.getEditText().hint = "请输入".translate()
                codeTv.text = "获取验证码".translate()
                codeStartTv.text = "验证码".translate()
                codeEt.hint = "请输入".translate()
            }

            qysqs.apply {
                leftTv.text = "第二步：请上传企业授权书".translate()
                downloadTv.text = "下载模版".translate()
                ruleTv.text = "温馨提示".translate()
            }

            sbjnzm.titleTv.text = "第二步：请上传社保缴纳证明".translate()
        }
    }


    /*
    * 色彩处理
    * */
    private fun initColorState() {
        mBindingView.apply {
            submitTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            otherTv.setTextColor(mThemeColor)
            otherTv.shapeDrawableBuilder.setStrokeColor(mThemeColor)
                .setStrokeSize(DisplayUtil.dpToPx(1)).intoBackground()
            qysqs.downloadTv.setTextColor(mThemeColor)
            email.codeTv.setTextColor(mThemeColor)
        }
    }

    /**
     * Mirrors the initial hasRead value onto the checkbox.
     */
    private fun initPrivate() {
        mBindingView.privateIv.setSelected(hasRead)
    }

    /**
     * Picks the proof name by mType and formats it into the pledge text; any other type leaves the
     * placeholder as an empty string.
     */
    private fun initTopNotice() {
        var nameStr = ""
        when (mType) {
            1 -> nameStr = "企业邮箱"
            2 -> nameStr = "企业授权书"
            3 -> nameStr = "社保缴纳记录"
        }
        mBindingView.notice.noticeTv.text =
            String.format("本人郑重承诺在选择%s认证时，我所就职企业已授权我在微海人力平台上进行相关操作管理", nameStr).translate()
    }


    /*
    * 初始化标题
    * */
    private fun initTitleView() {
        var titleStr = "企业认证"
        when (mType) {
            1 -> titleStr = "营业执照+企业邮箱认证"
            2 -> titleStr = "营业执照+企业授权书认证"
            3 -> titleStr = "营业执照+社保缴纳记录认证"
        }
        mBindingView.tvTitle.text = titleStr.translate()
    }


    /*
    * 显示公司名称
    * */
    private fun initBaseInfo() {
        mBindingView.notice.companyLabel.setRightText(
            "show", mUploadBean?.companyName ?: ""
        )
    }

    /*
    * 初始化认证方式
    * */
    private fun initCertifyWay() {
        when (mType) {
            1 -> mBindingView.email.emailLl.visible()
            2 -> {
                initNotice()
                mBindingView.qysqs.qysqsLl.visible()
            }

            3 -> mBindingView.sbjnzm.sbjnzmLl.visible()
        }
    }

    /**
     * In Chinese the notice is built from five pieces, and two ranges are colored with the theme
     * color: [content.length, (content+content1).length) covers the seal requirement, and the
     * range from the end of content2 to the end of content3 covers the 30-day rule. Other locales
     * get one plain translated string.
     */
    private fun initNotice() {
        if (AppUtils.isZh) {
            val content = "1、请使用平台提供的授权书模版，下载后打印并加盖".translate()
            val content1 = (if (AppUtils.isZh) "企业公章/合同章；\n" else "企业公章/合同章；\\n").translate()
            val content2 = "2、请确保".translate()
            val content3 = (if (AppUtils.isZh) "授权日期未超过30天；\n" else "授权日期未超过30天；\\n").translate()
            val content4 = """3、请确保材料清晰、完整、可辨认；""".translate()
            val str =
                SpannableString(content + content1 + content2 + content3 + content4).apply {
                    setSpan(
                        ForegroundColorSpan(mThemeColor), content.length,
                        (content + content1).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(mThemeColor), (content + content1 + content2).length,
                        (content + content1 + content2 + content3).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            mBindingView.qysqs.authNoticeTv.text = str

        } else {
            mBindingView.qysqs.authNoticeTv.text =
                "1、请使用平台提供的授权书模版，下载后打印并加盖企业公章/\\n合同章；\\n2、请确保授权日期未超过30天；\\n3、请确保材料清晰、完整、可辨认；".translate()
        }
    }

    /*
    * 初始化点击事件
    * */
    private fun initClick() {
        // In the review state the event is posted before finishing, so listeners learn a
        // certification was created; otherwise back just closes.
        mBindingView.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mType == 4) {
                    EventBus.getDefault().post(CertifyCreatedEvent())
                    finish()
                } else {
                    finish()
                }
            }
        })

        // 获取验证码
        mBindingView.email.codeTv.setOnClickListener {
            initEmailCode()
        }

        // Closes this screen without submitting anything.
        mBindingView.otherTv.setOnClickListener {
            finish()
        }

        // The same button submits before review and returns to the workbench after it, switched by
        // mType 4 from initReview.
        mBindingView.submitTv.setOnClickListener {
            // 点击回到工作台
            if (mType == 4) {
                EventBus.getDefault().post(CertifyCreatedEvent())
                finish()
            } else {
                // 提交企业认证
                initInfoSubmit()
            }
        }

        // 上传营业执照
        mBindingView.yyzz.blIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initImagePick(1)
            }
        })

        // 上传企业授权书
        mBindingView.qysqs.caIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initImagePick(2)

            }
        })

        // 上传社保缴纳证明
        mBindingView.sbjnzm.siIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initImagePick(3)

            }
        })

        // Flips the agreement flag and keeps the checkbox in sync with it.
        mBindingView.privateIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hasRead = !hasRead
                mBindingView.privateIv.setSelected(hasRead)
            }
        })

        // Starts a two-step chain: the privacy info result triggers getCoverUrl, and that result
        // opens the agreement web page.
        mBindingView.privateTv.setOnClickListener {
            mViewModel.getPrivateInfo()
        }

        // 下载授权书模版
        mBindingView.qysqs.downloadTv.setOnClickListener {
            mViewModel.getAuthTemplate()
        }
    }

    /*
    * 检查存储权限
    * */
    private fun checkStoragePermission() {
        XXPermissions.with(this)
            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
            .interceptor(
                PermissionInterceptor(
                    "模版下载需要开启文件存储权限".translate()
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        mViewModel.getAuthTemplate()
                    } else {
                        showToast("请在设置中开启文件存储权限".translate())
                    }
                }
            })
    }

    /*
    * 提交企业认证资料
    * */
    private fun initInfoSubmit() {
        var errorMsg = ""
        when (mType) {
            1 -> {
                if (mBizLicenseUrl.isNullOrEmpty()) {
                    errorMsg = "请上传营业执照".translate()
                } else {
                    // checkEmail shows its own toast, so this returns without setting errorMsg.
                    if (!checkEmail(mBindingView.email.emailLabel.getContent())) return
                    // 检查是否已经验证过邮箱
                    if (!hasCheckEmailCode) {
                        val email = mBindingView.email.emailLabel.getContent()
                        val code = mBindingView.email.codeEt.text.toString()
                        if (code.isEmpty()) {
                            showToast("请输入企业邮箱验证码".translate())
                        } else {
                            // bizMail is stored before the check so the bean already carries the
                            // email when the check succeeds and submission resumes.
                            mUploadBean?.bizMail = email
                            mViewModel.checkEmailCode(email, code)
                        }
                        // Always returns here, so submission only continues from the
                        // onCodeCheckoutResult observer.
                        return
                    }
                    mUploadBean?.licenseUrl = mBizLicenseUrl ?: ""
                }
            }

            2 -> {
                if (mBizLicenseUrl.isNullOrEmpty()) {
                    errorMsg = "请上传营业执照".translate()
                } else {
                    if (mCorporateAuthUrl.isNullOrEmpty()) {
                        errorMsg = "请上传企业授权证书".translate()
                    } else {
                        mUploadBean?.licenseUrl = mBizLicenseUrl ?: ""
                        mUploadBean?.attachmentUrl = mCorporateAuthUrl ?: ""
                    }
                }
            }

            3 -> {
                if (mBizLicenseUrl.isNullOrEmpty()) {
                    errorMsg = "请上传营业执照".translate()
                } else {
                    if (mSocialInsuranceUrl.isNullOrEmpty()) {
                        errorMsg = "请上传社保缴纳证明".translate()
                    } else {
                        mUploadBean?.licenseUrl = mBizLicenseUrl ?: ""
                        mUploadBean?.attachmentUrl = mSocialInsuranceUrl ?: ""
                    }
                }
            }
        }
        if (!hasRead && errorMsg.isEmpty()) {
            showSpecialToast()
            return
        }
        if (errorMsg.isNotEmpty()) {
            showToast(errorMsg)
            return
        }
        // authMode takes the chosen proof type (1 to 3), and source is always set to 11.
        mUploadBean?.authMode = mType
        mUploadBean?.source = 11
        // Nothing is submitted if the bean is null.
        mUploadBean?.let { mViewModel.infoSubmit(it) }
    }

    /**
     * Records the slot before the popup so the later result and upload land in the right slot.
     * Position 1 opens the gallery, and any other position (the first item) takes a photo.
     */
    private fun initImagePick(type: Int) {
        mFiletype = type
        XPopup.Builder(this)
            .isDarkTheme(false)
            .isDestroyOnDismiss(false)
            .asBottomList(
                "", arrayOf("拍照".translate(), "从相册选择".translate())
            ) { position, text ->
                if (position == 1) {
                    openGallery()
                } else {
                    dispatchTakePictureIntent()
                }
            }
            .show()
    }


    /*
    * 验证邮箱
    * */
    private fun checkEmail(email: String): Boolean {
        if (email.isEmpty()) {
            showToast("请输入邮箱地址".translate())
            return false
        }
        if (!email.matchEmail()) {
            showToast("请输入正确格式的邮箱地址".translate())
            return false
        }
        return true
    }

    /**
     * Sends a code only for a valid email; the countdown starts in the onSendCodeResult observer
     * once sending succeeds.
     */
    private fun initEmailCode() {
        val email = mBindingView.email.emailLabel.getContent()
        if (checkEmail(email)) {
            mViewModel.sendEmailCode(email)
        }
    }

    /**
     * Every observer here reacts only to ResultState.Success, and other states are ignored.
     */
    override fun initObserver() {
        mViewModel.onPrivateInfo().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { content ->
                        mViewModel.getCoverUrl(content)
                    }
                }

                else -> {
                }
            }
        }

        // 打开协议页面
        mViewModel.onCoverUrlResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // The agreement URL is the configured base plus "?" plus the cover result,
                    // opened in the web activity with an empty title.
                    val url = Config.FTC_BASE_URL + "?" + it.data
                    SaasWebActivity.start(this, url, "")
                }

                else -> {}
            }
        }

        // 下载授权书模版
        mViewModel.onAuthTemplate().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { url ->
                        val downLoadPath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                        // The public downloads path is only logged; DocDownloadManager does the
                        // actual download.
                        Log.d("DownloadPath", "Download Path: $downLoadPath || url-> $url")
                        mContext?.let { ctx ->
                            initDownload(ctx, url)
                        }
                    }
                }

                else -> {
                }
            }
        }

        // 上传资料
        mViewModel.onUploadFile().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Stores the URL in whichever slot mFiletype names now, so this relies on the
                    // slot not changing between picking and the upload response.
                    setFileUrl(it.data?.url)
                }

                else -> {}
            }
        }


        mViewModel.onSendCodeResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // intervalRange(1, 60, 0, 1s) emits 1 to 60, one per second, starting
                    // immediately. The label shows 60 - it, so it reads 59s on the first tick and
                    // 0s on the last. The button stays disabled until completion restores it and
                    // the theme color.
                    mDisposable =
                        Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).subscribeOn(
                            Schedulers.io()
                        ).onBackpressureBuffer().observeOn(
                            AndroidSchedulers.mainThread()
                        ).doOnNext {
                            mBindingView.email.codeTv.isEnabled = false
                            mBindingView.email.codeTv.setTextColor(
                                mContext!!.getColor(
                                    R.color.black
                                )
                            )
                            mBindingView.email.codeTv.text =
                                "${60 - it}s " + "后重新获取".translate()
                        }
                        .doOnComplete {
                            mBindingView.email.codeTv.isEnabled = true
                            mBindingView.email.codeTv.setTextColor(
                                mThemeColor
                            )
                            mBindingView.email.codeTv.text = "获取验证码".translate()
                        }.subscribe()
                }

                else -> {}
            }
        }

        mViewModel.onCodeCheckoutResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Setting the flag first lets the re-entered initInfoSubmit pass the type 1
                    // branch and submit.
                    hasCheckEmailCode = true
                    initInfoSubmit()
                }

                else -> {

                }
            }
        }

        mViewModel.onSubmitResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    showToast("数据上传成功".translate())
                    // Switches the screen into the review state after a successful submit.
                    initReview()
                }

                else -> {

                }
            }
        }
    }


    /**
     * Shows loading until DocDownloadManager reports back: the first lambda reports success as 0
     * and the trailing lambda reports failure as 1 to onDownloadComplete.
     */
    private fun initDownload(ctx: Context, url: String) {
        showLoading()
        DocDownloadManager.startDownLoad(
            ctx,
            url,
            false,
            "模版文件",
            "模版文件下载",
            { onDownloadComplete(0) }) {
            onDownloadComplete(1)
        }
    }

    /**
     * Setting mType to 4 changes what the back and submit buttons do; the form, agreement row and
     * other-method button are hidden and the review panel is shown.
     */
    private fun initReview() {
        mType = 4
        mBindingView.tvTitle.text = "企业认证".translate()
        mBindingView.scrollView.gone()
        mBindingView.privateLl.gone()
        mBindingView.otherTv.gone()
        mBindingView.submitTv.text = "返回工作台".translate()
        mBindingView.review.reviewLl.visible()
    }

    /*
    * 底部提示特殊
    * */
    private fun showSpecialToast() {
        if (mBindingView.tipsTv.isOnShow()) return
        mBindingView.tipsTv.visible()

        mMainScope.launch {
            delay(1500)
            mBindingView.tipsTv.gone()
        }
    }

    private fun initPrivateText() {
        val text1 = "我已阅读并同意".translate()
        val text2 = "《实名认证及在职认证服务协议》".translate()
        val string = text1 + text2
        val stringBuilder =
            SpanUtils.setStrCorlor(string, mThemeColor, text1.length, text1.length + text2.length)
        mBindingView.privateTv.text = stringBuilder
    }

    /**
     * Same 60-tick countdown as in the send-code observer, storing its subscription in
     * mDisposable.
     */
    private fun countDown() {
        mDisposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()
        )
            .onBackpressureBuffer().observeOn(
                AndroidSchedulers.mainThread()
            ).doOnNext {
                mBindingView.email.codeTv.isEnabled = false
                mBindingView.email.codeTv.setTextColor(mContext!!.getColor(R.color.black))
                mBindingView.email.codeTv.text = "${60 - it}s " + "后重新获取".translate()
            }
            .doOnComplete {
                mBindingView.email.codeTv.isEnabled = true
                mBindingView.email.codeTv.setTextColor(
                    mThemeColor
                )
                mBindingView.email.codeTv.text = "获取验证码".translate()
            }.subscribe()
    }

    /*
    * 打开图库
    * */
    private fun openGallery() {
        // The picker opens only when READ_MEDIA_IMAGES is fully granted; a denial does nothing
        // here.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(
                PermissionInterceptor(
                    "访问用户存储空间权限，用于上传用户头像".translate()
                )
            )
            .request { permissions, allGranted ->
                if (allGranted) {
                    val pickIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(pickIntent, REQUEST_IMAGE_PICK)
                }
            }
    }

    /*
     * 点击拍照
     * */
    private fun dispatchTakePictureIntent() {
        // With EXTRA_OUTPUT the camera writes into the file created by setFile, so
        // onActivityResult reads that file rather than the returned intent.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于上传用户头像".translate()))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The !! relies on mFiletype being 1 to 3, which the three upload taps set
                        // through initImagePick.
                        val file = setFile()!!
                        val photoURI = FileUtils.getFileUri(this@CertifySubmitActivity, file)
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                    }

                }

                // On a permanent denial the user is sent to the permission settings; otherwise
                // only a failure toast is shown.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.showShort("请手动开启拍照权限".translate())

                        XXPermissions.startPermissionActivity(
                            this@CertifySubmitActivity, permissions
                        )
                    } else {
                        (ToastUtils.showShort("拍照权限获取失败".translate()))
                    }
                }
            })
    }

    /*
    * 设置当前缓存文件
    * */
    private fun setFile(): File? {
        when (mFiletype) {
            1 -> {
                mBlFile = FileUtils.getCustomFile(mContext!!, "bl")
                return mBlFile
            }

            2 -> {
                mCaFile = FileUtils.getCustomFile(mContext!!, "ca")
                return mCaFile
            }

            3 -> {
                mSiFile = FileUtils.getCustomFile(mContext!!, "si")
                return mSiFile
            }

            else -> {
                return null
            }
        }
    }

    /*
    * 获取当前File
    * */
    private fun getFile(): File? {
        when (mFiletype) {
            1 -> {
                return mBlFile
            }

            2 -> {
                return mCaFile
            }

            3 -> {
                return mSiFile

            }

            else -> {
                return null
            }
        }
    }

    /**
     * Chooses the preview view that setFileUrl loads the uploaded image into.
     */
    private fun getIv(): ImageView? {
        when (mFiletype) {
            1 -> {
                return mBindingView.yyzz.blIv
            }

            2 -> {
                return mBindingView.qysqs.caIv
            }

            3 -> {
                return mBindingView.sbjnzm.siIv
            }

            else -> {
                return null
            }
        }
    }


    /*
     * 获取文件地址
     * */
    private fun getFilePath(): String? {
        when (mFiletype) {
            1 -> {
                return mBlFilePath
            }

            2 -> {
                return mCaFilePath
            }

            3 -> {
                return mSiFilePath
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves every slot as it was.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == REQUEST_IMAGE_CAPTURE) {
                    val file = getFile()
                    setFilePath(file?.absolutePath)
                    initFileUpload()
                } else if (requestCode == REQUEST_IMAGE_PICK) {
                    // When the result carries no URI, the path is not updated and the upload uses
                    // whatever path the slot already held.
                    val contentURI = data?.data
                    if (contentURI != null) {
                        val realFile = ImageUtils.getPath(this, contentURI)
                        setFilePath(realFile)
                    }
                    initFileUpload()
                }
            }
        }
    }

    /**
     * Does nothing when the slot has no path; otherwise it compresses the file and uploads the
     * compressed result, skipping the upload if the callback gets null.
     */
    private fun initFileUpload() {
        val filePath = getFilePath()
        if (filePath != null) {
            showLoading()
            ImageUtils.compressWithRx(filePath, object : Consumer<File> {
                override fun accept(file: File?) {
                    if (file != null) {
                        mViewModel.uploadFile(file)
                    }
                }
            })
        }
    }

    /**
     * Slot values other than 1 to 3 are ignored.
     */
    private fun setFilePath(path: String?) {
        when (mFiletype) {
            1 -> {
                mBlFilePath = path
            }

            2 -> {
                mCaFilePath = path
            }

            3 -> {
                mSiFilePath = path
            }
        }
    }

    /**
     * The preview is loaded even for a null URL, but a URL is stored in the slot only when it is
     * non-null.
     */
    private fun setFileUrl(url: String?) {
        GlideUtils.showImage(mContext, url, getIv())
        if (url != null) {
            when (mFiletype) {
                1 -> {
                    mBizLicenseUrl = url
                }

                2 -> {
                    mCorporateAuthUrl = url
                }

                3 -> {
                    mSocialInsuranceUrl = url
                }
            }
        }
    }

    /*
    * 下载结束
    * */
    private fun onDownloadComplete(type: Int) {
        hideLoading()
        val msg = if (type == 0) {
            "下载成功，可在系统下载文件夹中查看"
        } else {
            "下载失败"
        }
        showToast(msg)
    }

    override fun onDestroy() {
        // Disposed before super so no countdown tick runs against a destroyed view.
        mDisposable?.dispose()
        super.onDestroy()
    }

}
