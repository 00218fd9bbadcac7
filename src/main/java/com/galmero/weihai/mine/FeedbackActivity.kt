/*
 * Collects a feedback or complaint message with a contact phone number and up to three attached
 * images, then submits it through FeedBackViewModel. Each image comes from the camera, the gallery
 * or a "PATH" string extra on the launching intent. It is compressed and uploaded first, and the
 * url the server returns is appended to imgUrlList, which drives the three preview slots and the
 * add button. Commit checks the phone and description, then sends the text, the joined urls and
 * the phone to commitFeedBack. The observers in initObserver hide the loading dialog, show new
 * previews and close the screen on success.
 */
package com.galmero.weihai.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityFeedbackBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.feedback.FeedbackHistoryActivity
import com.galmero.weihai.mine.model.FeedBackViewModel
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.FileTypeSelectPopup
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 反馈
 */
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, FeedBackViewModel>() {
    /**
     * Destination file for the camera capture, created just before the camera intent is launched
     * and read back in onActivityResult to get its absolute path.
     */
    private var mFile: File?=null
    private var mScreenShotUri: Uri? = null
    /**
     * Read from the "type" extra in initView; 1 switches title and hint to the complaint wording,
     * and any other value, including the default 0, uses the feedback wording.
     */
    private var mType = 0
    /**
     * Read once when the activity is constructed and used only to tint the commit button, so a
     * theme change while this screen is open does not recolor it.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    private val REQUEST_IMAGE_PICK = 101
    /**
     * Last path passed to uploadFile from onActivityResult; handleIntent declares its own local
     * filePath and does not touch this field.
     */
    private var filePath = ""

    private fun initColorState() {
        mBindingView.btnCommit.shapeDrawableBuilder
            .setSolidColor(mThemeColor)
            .intoBackground()

    }

    /**
     * Stores the new intent so handleIntent reads its extras instead of the old ones. Clearing the
     * list and redrawing first means earlier attachments are dropped before the new PATH image is
     * uploaded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        imgUrlList.clear()
        showFeedbackUrlImg()
        handleIntent()
    }

    override fun initView() {
        TrackEventManager.uploadEventInfo(null, "page_view", null,
            "125047_1_SYS_mu_wode_125047",
            "FeedbackActivity"
        )
        initColorState()
        DecorationManager.initBackground(mContext, mBindingView.root)
        mType = intent.getIntExtra("type", 0)
        if (mType == 1) {
            mBindingView.tvTitle.text = "投诉".translate()
            mBindingView.etFeedback.hint = "请填写问题描述".translate()
        } else {
            mBindingView.tvTitle.text = "反馈意见".translate()
            mBindingView.etFeedback.hint = "您的反馈意见对我们很重要...".translate()
        }
        initClick()
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.rightTv.setOnClickListener {
            FeedbackHistoryActivity.startActivity(mContext)
        }
        // Only afterTextChanged does anything: the clear icon is visible exactly when the phone
        // field holds text.
        mBindingView.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBindingView.ivClearPhone.visibleIf(s != null && s.toString().isNotEmpty())
            }
        })
        mBindingView.ivClearPhone.setOnClickListener {
            mBindingView.etPhone.setText("")
        }
        // Runs after the watcher is attached, so prefilling a stored mobile number also shows the
        // clear icon; with no user info the field stays empty and the icon hidden.
        mBindingView.etPhone.setText(UserInfoUtils.getUserInfo()?.mobile ?: "")
        // The list is still empty here, so this takes the else branch: all three slots are hidden
        // and the add button is shown.
        showFeedbackImg()
        mBindingView.ivAdd.setOnClickListener {
            XPopup.Builder(this@FeedbackActivity)
                .isDarkTheme(false)
                .isDestroyOnDismiss(false)
                .asCustom(FileTypeSelectPopup(this@FeedbackActivity, "相册") {
                    // The popup reports 1 for camera and 2 for gallery; any other value is
                    // ignored.
                    when (it) {
                        1 -> dispatchTakePictureIntent()
                        2 -> openGallery()
                    }
                })
                .show()

        }
        // Each delete button removes by slot position, so deleting slot 0 of three moves the
        // second and third images up to slots 0 and 1.
        mBindingView.imgFeedbackDelelte.setOnClickListener {
            deleteImage(0)
        }
        mBindingView.imgFeedbackDelelte2.setOnClickListener {
            deleteImage(1)
        }
        mBindingView.imgFeedbackDelelte3.setOnClickListener {
            deleteImage(2)
        }
        mBindingView.btnCommit.setOnClickListener {
            // Checks run in order and stop at the first failure. Length counts characters, not
            // digits, so 6 to 11 characters pass: an 11-digit number is accepted, while 5 or 12
            // characters are rejected.
            if (mBindingView.etPhone.text.isNullOrEmpty()) {
                ToastUtils.showShort("请填写联系电话".translate())
                return@setOnClickListener
            }
            if (mBindingView.etPhone.text.length < 6 || mBindingView.etPhone.text.length >= 12) {
                ToastUtils.showShort("请填写正确的联系电话".translate())
                return@setOnClickListener
            }
            if (mBindingView.etFeedback.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入问题描述".translate())
                return@setOnClickListener
            }
            initInfoUpload()
        }
        initTranslate()
    }

    /**
     * Tapping a preview opens the full image only if a url exists at that slot's index, so tapping
     * an empty slot does nothing.
     */
    private fun initClick() {
        mBindingView.imgFeedback.setOnClickListener {
            if (imgUrlList.size > 0){
                mContext?.let { it1 -> CommonUtils.showImagePop(it1,null,imgUrlList[0], R.mipmap.icon_placeholder) }
            }

        }
        mBindingView.imgFeedback2.setOnClickListener {
            if (imgUrlList.size > 1){
                mContext?.let { it1 -> CommonUtils.showImagePop(it1,null,imgUrlList[1], R.mipmap.icon_placeholder) }
            }


        }
        mBindingView.imgFeedback3.setOnClickListener {
            if (imgUrlList.size > 2){
                mContext?.let { it1 -> CommonUtils.showImagePop(it1,null,imgUrlList[2], R.mipmap.icon_placeholder) }
            }
        }
    }

    private fun initTranslate() {
        mBindingView.mobileTv.text = "联系电话".translate()
        mBindingView.etPhone.hint = "请输入电话号码".translate()
        mBindingView.desTv.text = "问题描述".translate()
        mBindingView.uploadTv.text = "上传图片".translate()
        mBindingView.tipsTv.text = "支持上传图（3张）".translate()
        mBindingView.btnCommit.text = "提交".translate()
        mBindingView.rightTv.text = "历史".translate()
    }

    /**
     * The loading dialog shown here is hidden by the commitFeedBackData observer, whatever state
     * it emits.
     */
    private fun initInfoUpload() {
        showLoading()
        uploadInfo()
    }

    /**
     * 信息上传
     */
    private fun uploadInfo() {
        // contentUrl is left out when there are no images; otherwise the urls are joined in slot
        // order, e.g. "u1,u2". source is always the string "1".
        val map = hashMapOf<String, Any>()
        map["content"] = mBindingView.etFeedback.text.toString()
        if (imgUrlList.size > 0){
            map["contentUrl"] = imgUrlList.joinToString(",")
        }
        map["tel"] = mBindingView.etPhone.text.toString()
        map["source"] = "1"
        mViewModel.commitFeedBack(map)
    }

    /**
     * 上传文件
     */
    private fun uploadFile(path: String) {
        // Loading is hidden either here when compression yields no file, or later by the
        // onUploadFile observer once the upload finishes.
        showLoading()
        ImageUtils.compressWithRx(path, Consumer { file->
            if (file!=null){
                mViewModel.uploadFile(file)
            } else {
                hideLoading()
                ToastUtils.showShort("上传失败".translate())
            }
        })

    }

    /**
     * Server urls of the uploaded images in slot order: index 0, 1 and 2 map to imgFeedback,
     * imgFeedback2 and imgFeedback3.
     */
    private val imgUrlList=ArrayList<String>()
    private fun deleteImage(index: Int) {
        // index must be below the list size, otherwise removeAt throws IndexOutOfBoundsException.
        imgUrlList.removeAt(index)
        showFeedbackUrlImg()
    }

    /**
     * Asks only for READ_MEDIA_IMAGES and opens the system picker only when it is granted; a
     * denial ends silently with no message.
     */
    fun openGallery() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .interceptor(
                PermissionInterceptor("存储空间/照片权限使用说明".translate(),
                    "存储空间/照片使用权限用于在添加、上传、反馈意见等场景中读取和写入相册和文件内".translate())
            )
            .request { _, allGranted ->
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, REQUEST_IMAGE_PICK)
                }
            }

    }

    /**
     * Needs both camera and media permissions. In Chinese the rationale is used as written with a
     * real line break. Otherwise the text, holding a literal backslash-n, is translated first and
     * then that sequence is replaced by a real newline.
     */
    fun dispatchTakePictureIntent() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            .interceptor(
                PermissionInterceptor("相机/存储空间/照片权限使用说明",
                    if (AppUtils.isZh) "相机权限用于拍照、录制视频、扫一扫、反馈意见及实名认证中的校验等场景；\n" +
                            "存储空间/照片使用权限用于在添加、上传、反馈意见等场景中读取和写入相册和文件内" else
                        ("相机权限用于拍照、录制视频、扫一扫、反馈意见及实名认证中的校验等场景；\\n" +
                                "存储空间/照片使用权限用于在添加、上传、反馈意见等场景中读取和写入相册和文件内"
                    ).translate().replace("\\n","\n")
                )
            )

            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The file is created before launching so its path survives until
                        // onActivityResult; with EXTRA_OUTPUT the camera writes the full image to
                        // that uri and returns no bitmap.
                        mFile = FileUtils.getCustomFile(this@FeedbackActivity,"feedback")
                        val uri = FileUtils.getFileUri(this@FeedbackActivity,mFile!!)
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        }
                        startActivityForResult(intent,REQUEST_IMAGE_CAPTURE)
                    }
                }

                // On a permanent denial the user is sent to the system permission settings; on a
                // plain denial only a toast is shown.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.showShort("请手动开启拍照权限".translate())
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@FeedbackActivity, permissions)
                    } else {
                        ToastUtils.showShort("拍照权限获取失败".translate())
                    }
                }
            })
    }


    /**
     * 反馈图片显示
     */
    private fun showFeedbackUrlImg(){
        // Layout depends on list size: 1 shows slot 1 only, 2 shows slots 1 and 2, and 3 shows all
        // three and hides the add button. Any other size, including 0, hides every slot and shows
        // add. Each loaded image also passes 8 to GlideUtils.
        when(imgUrlList.size){
            1->{
                mBindingView.imgShow2.gone()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback,8
                )


            }
            2->{
                mBindingView.imgShow2.visible()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback,8
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[1],
                    mBindingView.imgFeedback2,8
                )

            }
            3->{
                mBindingView.imgShow2.visible()
                mBindingView.imgShow3.visible()
                mBindingView.ivAdd.gone()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback,8
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[1],
                    mBindingView.imgFeedback2,8
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[2],
                    mBindingView.imgFeedback3,8
                )
            }
            else->{
                mBindingView.imgShow2.gone()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.gone()
            }
        }
    }

    /**
     * 反馈图片显示
     */
    private fun showFeedbackImg(){
        // Same visibility rules as showFeedbackUrlImg but loads images without the extra argument;
        // it is called only from initView, when the list is empty.
        when(imgUrlList.size){
            1->{
                mBindingView.imgShow2.gone()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback
                )


            }
            2->{
                mBindingView.imgShow2.visible()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[1],
                    mBindingView.imgFeedback2
                )

            }
            3->{
                mBindingView.imgShow2.visible()
                mBindingView.imgShow3.visible()
                mBindingView.ivAdd.gone()
                mBindingView.imgShow.visible()
                GlideUtils.showImage(
                    this,
                    imgUrlList[0],
                    mBindingView.imgFeedback
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[1],
                    mBindingView.imgFeedback2
                )
                GlideUtils.showImage(
                    this,
                    imgUrlList[2],
                    mBindingView.imgFeedback3
                )
            }
            else->{
                mBindingView.imgShow2.gone()
                mBindingView.imgShow3.gone()
                mBindingView.ivAdd.visible()
                mBindingView.imgShow.gone()
            }
        }
    }


    override fun initObserver() {
        // Only a successful upload with a non-null url adds a preview. Success and Error hide the
        // loading dialog; Error also shows a message.
        mViewModel.onUploadFile().observe(this, Observer {
            when(it){
                is ResultState.Error ->{
                    hideLoading()
                    ToastUtils.showShort("上传失败".translate())
                }
                is ResultState.Success ->{
                    hideLoading()
                    it.data?.url?.let { url->
                        imgUrlList.add(url)
                        showFeedbackUrlImg()
                    }

                }

                else -> {}
            }
        })

        // Loading is hidden for every state, including Loading itself. Only Success has an effect:
        // a toast, then the screen closes. Error shows nothing from this observer.
        mViewModel.commitFeedBackData().observe(this, Observer {
            hideLoading()
            when(it){
                is ResultState.Error ->{
                }
                is ResultState.Loading->{

                }
                is ResultState.Success ->{
                    ToastUtils.showShort("提交成功".translate())
                    finish()
                }
            }
        })
    }

    /**
     * Handles only the PATH extra of the launching intent; later intents are handled in
     * onNewIntent.
     */
    override fun initData() {
        handleIntent()
    }

    /**
     * Does nothing when the intent has no "PATH" string extra; otherwise that path is compressed
     * and uploaded straight away.
     */
    private fun handleIntent() {
        intent?.let {
            val filePath = it.getStringExtra("PATH")
            filePath?.let { path ->
                uploadFile(path)
            }
        }
    }

    private fun initScreenShotUpload() {
        mScreenShotUri?.let {
            val path = ImageUtils.getPath(this, it) ?: ""
            uploadFile(path)
        }
    }

    /**
     * Anything other than RESULT_OK, such as a cancelled camera or picker, is ignored. A camera
     * result uploads the file prepared in dispatchTakePictureIntent, or an empty path if mFile is
     * null. A gallery result is resolved from its content uri to a path, and a missing uri skips
     * the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode==REQUEST_IMAGE_CAPTURE){
                filePath = mFile?.absolutePath?:""
                uploadFile(filePath)
            }else if (requestCode==REQUEST_IMAGE_PICK){
                data?.data?.let {
                    filePath = ImageUtils.getPath(this, it) ?: ""
                    uploadFile(filePath)
                }
            }
        }
    }
}
