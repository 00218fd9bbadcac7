/*
 * Collects the details needed to open a company wallet and submits them through
 * AccountActivateViewModel. The form starts from a WalletAuthBean passed in the intent and falls
 * back to the logged-in user's info; when the bean has no tax number, one is requested from the
 * tenant info. The authorization image comes from the camera or gallery, is compressed and
 * uploaded, and the returned URL is kept in mUrl. Submitting validates the fields and sends them
 * with that URL. LiveData observers registered in initObserver apply each view-model result to the
 * fields and views, and a successful submission posts WalletAuthEvent and closes the screen.
 */
package com.galmero.weihai.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.vm.AccountActivateViewModel
import com.galmero.weihai.bean.WalletAuthBean
import com.galmero.weihai.databinding.ActivityActivateAccountBinding
import com.galmero.weihai.event.WalletAuthEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DocDownloadManager
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class AccountActivateActivity : BaseVMActivity<ActivityActivateAccountBinding, AccountActivateViewModel>() {
    //    拍照请求码
    private val REQUEST_IMAGE_CAPTURE = 100

    //    选择图片请求码
    private val REQUEST_IMAGE_PICK = 101

    //    拍照输出文件
    private var mLogoFile: File? = null

    //    待上传文件
    private var mFilePath: String = ""

    //    上传的URL
    private var mUrl: String? = null

    //    联系人
    private var name: String? = null

    //    联系方式
    private var mobile: String? = null

    //    企业名称
    private var companyName: String? = null

    //    纳税编号
    private var mTinCode: String? = null

    //    钱包授权数据存储
    private var mItem: WalletAuthBean? = null

    /**
     * Reads the bean under the "item" key, the same key the companion startActivity writes; it is
     * null when the screen is opened without one.
     */
    override fun getBundleEx() {
        super.getBundleEx()
        val intent = intent
        mItem = intent?.getSerializableExtra("item") as WalletAuthBean?
    }

    override fun initView() {
        initImmersionBar()
        initClick()
        initTinCodeView()
        initContent()
        initTranslate()
    }

    /**
     * 翻译
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("开通企业钱包")
            base.apply {
                titleTv.text = translate("开通信息")
                personLabel.setTitle(translate(""))
                mobileLabel.setTitle(translate("手机号码"))
                companyLabel.setTitle(translate("开通企业"))
                tinLabel.setTitle(translate("纳税识别号"))
            }
            upload.apply {
                titleTv.text = translate("上传开通授权书")
                tipsTv.text = translate("请上传png或jpg格式的授权书")
                downloadTv.text = translate("企业授权书模版")
            }
            doneTv.text = translate("提交")
            cancelTv.text = translate("取消")
        }
    }

    /**
     * The hint is shown in red while the tax-number field is empty.
     */
    private fun initTinCodeView() {
        mBindingView.base.tinLabel.getRightText().hint = translate("请输入正确完整的名称会自动带出")
        mBindingView.base.tinLabel.getRightText().setHintTextColor(getColor(R.color.red_ED3225))
    }

    /**
     * 初始化内容
     */
    private fun initContent() {
        // The whole block is skipped when there is no user info, so every field stays null and
        // submission stops at the first check. Each field prefers the bean's value. For example, a
        // bean with a null applicantName and a user realName of "A" gives name "A".
        UserInfoUtils.getUserInfo()?.let { userInfo ->
            name = mItem?.applicantName ?: userInfo.realName
            mBindingView.base.personLabel.setContent(name ?: "")
            mobile = mItem?.applicantMobile ?: userInfo.mobile
            mBindingView.base.mobileLabel.setContent(mobile ?: "")
            companyName = mItem?.companyName ?: userInfo.companyName
            mBindingView.base.companyLabel.setContent(companyName ?: "")
            // A tax number in the bean is used directly; only when it is null is the tenant info
            // requested, and its result is applied in initObserver.
            mItem?.tin?.let { tin ->
                mBindingView.base.tinLabel.setContent(tin)
                mTinCode = tin
            } ?: mViewModel.getTentInfo(userInfo.tenantId)
            // An existing material URL is reused as mUrl, so a resubmission can pass validation
            // without a new upload.
            mItem?.material?.content?.let { content ->
                mUrl = content
                GlideUtils.showImage(mContext, content, mBindingView.upload.iv)
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //返回
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        //取消
        mBindingView.cancelTv.setOnClickListener {
            finish()
        }
        //删除上传的文件
        mBindingView.upload.deleteIv.setOnClickListener {
            // Resetting the placeholder and emptying mUrl means submission requires a fresh
            // upload.
            mBindingView.upload.iv.setImageResource(R.mipmap.bg_feedback_add_img)
            mUrl = ""
        }
        //上传文件
        mBindingView.upload.iv.setOnClickListener {
            initUploadImage()
        }
        //提交
        mBindingView.doneTv.setOnClickListener {
            initUpload()
        }
        //下载
        mBindingView.upload.downloadTv.setOnClickListener {
            // Only fetches the template URL; the onAuthTemplate observer then starts the download.
            mViewModel.getTemplate()
        }
    }

    /**
     * 上传认证
     */
    private fun initUpload() {
        (when {
            // Checks run top to bottom and only the first failing message is shown. For example,
            // mobile "12345" passes the empty check but fails the 6..11 length range.
            name.isNullOrEmpty() -> "请输入开通人姓名"
            mobile.isNullOrEmpty() -> String.format("%s %s", translate("请输入"), translate("手机号"))
            mobile?.length !in 6..11 -> "请输入写正确的手机号"
            companyName.isNullOrEmpty() -> "请输入完整的企业名称"
            mTinCode.isNullOrEmpty() -> "请输入完整的企业名称"
            mUrl.isNullOrEmpty() -> "请上传授权书"
            else -> ""
        }).let { msg ->
            if (msg.isNotEmpty()) showToast(msg)
            else {
                mViewModel.uploadActivateInfo(mUrl, companyName, mTinCode, mobile, name)
            }
        }
    }

    /**
     * 弹出上传图片选项
     */
    private fun initUploadImage() {
        // Position 1 opens the gallery; any other position, that is the first entry, starts the
        // camera.
        XPopup.Builder(this)
            .isDarkTheme(false)
            .isDestroyOnDismiss(false)
            .asBottomList("",
                arrayOf("拍照", "从相册选择")
            ) { position: Int, text: String ->
                when (position) {
                    //相册
                    1 -> openGallery()
                    //拍照
                    else -> dispatchTakePictureIntent()
                }
            }
            .show()
    }

    override fun initObserver() {
        // Each observer acts only on ResultState.Success; all other states are ignored here.
        mViewModel.onTenantInfo().observe(this) {
            when (it) {
                //企业数据
                is ResultState.Success -> {
                    it.data?.let { corp ->
                        mTinCode = corp.creditCode
                        mBindingView.base.tinLabel.setContent(mTinCode ?: "")
                    }
                }
                else -> {}
            }
        }
        //获取模版
        mViewModel.onAuthTemplate().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { url -> mContext?.let { ctx -> initDownload(ctx, url) } }
                }
                else -> {}
            }
        }
        //上传文件
        mViewModel.onUploadFile().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // A success without a URL leaves mUrl empty, which keeps the submit check
                    // failing, and the preview is not changed.
                    mUrl = it.data?.url ?: ""
                    if (mUrl.isNullOrEmpty().not()) {
                        GlideUtils.showImage(this, mUrl, mBindingView.upload.iv)
                    }
                }
                else -> {}
            }
        }
        //上传结果
        mViewModel.onUploadResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    showToast("申请已经上传")
                    // Other screens can listen for WalletAuthEvent to refresh after the
                    // application is submitted, before this screen finishes.
                    EventBus.getDefault().post(WalletAuthEvent())
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        val interceptor = PermissionInterceptor(content = "访问用户存储空间权限，用于上传用户头像")
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        // The gallery opens only when every requested permission is granted; a denial does nothing
        // in this callback.
        XXPermissions.with(this)
            .permission(permission)
            .interceptor(interceptor)
            .request { _: MutableList<String>, allGranted: Boolean ->
                if (allGranted) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        REQUEST_IMAGE_PICK
                    )
                }
            }
    }

    /**
     * 拍照
     */
    private fun dispatchTakePictureIntent() {
        val interceptor = PermissionInterceptor(content = "访问用户相机拍照权限，用于上传用户头像")
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .interceptor(interceptor)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The output file and its URI are created only after permission is
                        // granted, and mLogoFile must hold the file before the camera returns.
                        mLogoFile = FileUtils.getCustomLogoFile(mContext!!)
                        val photoURI: Uri? =
                            FileUtils.getFileUri(this@AccountActivateActivity, mLogoFile!!)
                        val takePictureIntent =
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // On a permanent denial the user is sent to the permission settings page;
                    // otherwise only a failure toast is shown.
                    if (doNotAskAgain) {
                        ToastUtils.showShort("请手动开启拍照权限")
                        XXPermissions.startPermissionActivity(this@AccountActivateActivity, permissions)
                    } else {
                        ToastUtils.showShort("拍照权限获取失败")
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick or capture leaves mFilePath and mUrl
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // The camera path comes from mLogoFile because the image was written there, not
                // returned in data.
                mFilePath = mLogoFile?.absolutePath ?: ""
            } else if (requestCode == REQUEST_IMAGE_PICK) {
                val selectedImage = data?.data
                if (selectedImage != null) mFilePath = ImageUtils.getPath(this, selectedImage) ?: ""
            }
            if (mFilePath.isNotEmpty()) {
                uploadLogoFile()
            }
        }
    }

    /**
     *  上传开通相关文件
     */
    private fun uploadLogoFile() {
        showLoading()
        // Compression runs asynchronously, and its callback passes the compressed file to
        // uploadFile; a null result means no upload happens.
        ImageUtils.compressWithRx(mFilePath) { it?.let { file -> mViewModel.uploadFile(file) } }
    }

    /**
     * 点击输入框外部时收起软键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // On ACTION_DOWN outside the focused EditText, as judged by isInSide, the keyboard is
        // hidden and focus cleared. The event is still passed to super, so the touch is handled
        // normally.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!isInSide(v, event!!)) {
                    if (isSoftInPutDisplayed()) InputKeyUtils.hideSoftInput(this)
                    v.clearFocus()
                    v.setSelection(0, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 初始化下载
     */
    private fun initDownload(ctx: Context, url: String?) {
        Log.e("开始下载", " init download $url")
        // A null URL becomes an empty string, and both success and failure end in
        // onDownloadComplete, which hides the loading shown here.
        showLoading()
        DocDownloadManager.startDownLoad(
            ctx, url ?: "", title = "企业授权书模版", description = "模版文件下载",
            onSuccess = {
                onDownloadComplete(0)
            }, onFail = {
                onDownloadComplete(1)
            })
    }

    /**
     * 下载完成
     */
    private fun onDownloadComplete(type: Int) {
        hideLoading()
        // A type of 0 means success; any other value is treated as failure.
        showToast(if (type == 0) "下载成功，可在系统下载文件夹中查看" else "下载失败")
    }

    override fun initData() {}
    companion object {
        /**
         * A null context starts nothing. The item is stored under "item" for getBundleEx to read
         * back.
         */
        @JvmStatic
        fun startActivity(context: Context?, item: WalletAuthBean? = null) {
            val intent = Intent(context, AccountActivateActivity::class.java)
            intent.putExtra("item", item)
            context?.startActivity(intent)
        }
    }
}
