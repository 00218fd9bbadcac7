/*
 * Lets the user replace their avatar in two stages. Reset opens a popup: choice 1 takes a photo
 * with the camera and choice 2 picks one from the gallery. The chosen image's local path is
 * compressed and passed to the view model's uploadFile. When upLoadLiveData succeeds, mType and
 * mUrl switch the screen to the new URL. Confirm then saves that URL through uploadRealUrl, writes
 * it into UserInfoUtils and closes the screen. Confirm is refused while mUrl is still empty.
 */
package com.galmero.weihai.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.Observer
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivitySettingHeadBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.SettingHeaderViewModel
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.FileTypeSelectPopup
import io.reactivex.functions.Consumer
import java.io.File

class SettingHeadActivity : BaseVMActivity<ActivitySettingHeadBinding, SettingHeaderViewModel>() {

    /**
     * Both request codes are matched in onActivityResult to tell a camera result from a gallery
     * result, so they must stay different.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    private val REQUEST_IMAGE_PICK = 101
    /**
     * Holds the local path of the image most recently sent to uploadFile; each OK result from the
     * camera or gallery overwrites it.
     */
    private var filePath: String = ""
    private var mType = 0// 0: saved avatar, 1: newly uploaded URL
    /**
     * Created just before the camera is launched; the camera writes its photo here, and the
     * capture result reads the path from this field rather than from the returned Intent.
     */
    private var headerFile: File? = null
    /**
     * Starts empty, so confirming is refused until an upload has returned a URL through
     * upLoadLiveData.
     */
    private var mUrl: String? = ""

    override fun initView() {
        initTrackEvent()
        initDecoration()
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // The preview source follows mType: before any upload it is the saved headUrl, and after
        // one it is mUrl; either falls back to an empty string when null.
        mBindingView.ivHeader.setOnClickListener {
            var image = ""
            if (mType == 0) {
                image = UserInfoUtils.userInfo?.headUrl ?: ""
            } else {
                image = mUrl ?: ""
            }
            mContext?.let {
                CommonUtils.showImagePop(
                    it,
                    null,
                    image,
                    R.mipmap.icon_placeholder
                )
            }
        }
        // The popup callback passes 1 for camera and 2 for gallery; any other value does nothing.
        mBindingView.tvReset.setOnClickListener {
            XPopup.Builder(this)
                .isDarkTheme(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .asCustom(FileTypeSelectPopup(this, "相册"){
                    when (it) {
                        1 -> {
                            dispatchTakePictureIntent()
                        }
                        2 -> {
                            openGallery()
                        }
                    }
                })
            .show()
        }
        mBindingView.tvUpload.setOnClickListener {
            if (mUrl.isNullOrEmpty()) {
                showToast("请您上传头像！".translate())
                return@setOnClickListener
            }
            // Confirming has two stages. The image was already uploaded and mUrl came back from
            // the server. This call saves that URL as the avatar. The local user info is updated
            // and the screen closes only when upLoadRealLiveData reports success.
            mViewModel.uploadRealUrl(mUrl ?: "")
        }
        //显示头像
        val userInfo = UserInfoUtils.userInfo
        // Before any new upload, the saved avatar is shown, or the placeholder when headUrl is
        // null or empty.
        if (userInfo?.headUrl.isNullOrEmpty()){
            GlideUtils.showLocalImage(mContext, R.mipmap.icon_placeholder, mBindingView.ivHeader)
        }else {
            GlideUtils.showImage(mContext, userInfo?.headUrl ?: "", mBindingView.ivHeader, false, 0, R.mipmap.icon_placeholder)
        }
        initTranslate()
    }

    private fun initTrackEvent() {
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "126023_1_SYS_mu_wode_126023",
            eventName = "个人头像定义")
    }

    private fun initTranslate() {
        mBindingView.apply {
            tv1.text = "个人头像定义".translate()
            tv2.text = "可上传自定义头像信息，该头像将在消息中心、个人中心等多页面展示".translate()
            tvReset.text = "重新上传".translate()
            tvUpload.text = "确认使用".translate()
        }
    }

    private fun initDecoration() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.apply {
            tvReset.apply {
                setTextColor(DecorationManager.getCurrentWithDef())
                shapeDrawableBuilder?.setStrokeColor(DecorationManager.getCurrentWithDef())?.intoBackground()
            }
            tvUpload.shapeDrawableBuilder?.setSolidColor(DecorationManager.getCurrentWithDef())?.intoBackground()
        }
    }

    override fun initData() {

    }

    /**
     * Asks for READ_MEDIA_IMAGES and starts the picker only when every requested permission is
     * granted; a denial ends here with no message.
     */
    private fun openGallery() {
        // Check if the permission is granted
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).interceptor(
            PermissionInterceptor("访问用户存储空间权限，用于上传用户头像".translate())
        ).request { permissions, all ->
            if (all) {
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).run {
                    startActivityForResult(this, REQUEST_IMAGE_PICK)
                }
            }
        }
    }

    private fun dispatchTakePictureIntent() {
        XXPermissions.with(this).permission(Permission.CAMERA).interceptor(
            PermissionInterceptor("访问用户相机拍照权限，用于上传用户头像".translate())
        ).request(object : OnPermissionCallback {
            // The file and its Uri are made only after the grant, so headerFile is set by the time
            // the camera returns.
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    headerFile = FileUtils.getHeaderFile(this@SettingHeadActivity)
                    val photoURI: Uri =
                        FileUtils.getFileUri(this@SettingHeadActivity, headerFile!!)
                    val takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Let the camera write the full-size photo into headerFile
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }

            // When never is true the permission was permanently denied, so the user is sent to the
            // system settings page; otherwise only a short toast is shown.
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    ToastUtils.showShort("请手动开启拍照权限".translate());
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@SettingHeadActivity, permissions);
                } else {
                    ToastUtils.showShort("拍照权限获取失败".translate())
                }
            }
        })
    }

    override fun initObserver() {
        // Handles the server's reply to the image upload: on success the returned URL becomes mUrl
        // and the preview shows it, which enables confirming.
        mViewModel.getUpLoadLiveData().observe(this, Observer {
            it.onSuccess {
                it?.let {
                    //刷新头像
                    mType = 1
                    mUrl = it.url
                    GlideUtils.showImage(this, mUrl, mBindingView.ivHeader)
                }
            }.onLoading {

            }.onError {
                ToastUtils.showShort(it.message)
            }
        })
        // Runs after uploadRealUrl succeeds: the local user info takes mUrl as headUrl and is
        // saved before the screen finishes with an empty result Intent.
        mViewModel.getUpLoadRealLiveData().observe(this, Observer {
            it.onSuccess {
                val userInfo = UserInfoUtils.userInfo
                userInfo?.headUrl = mUrl ?: ""
                UserInfoUtils.updateInfo(userInfo)
                ToastUtils.showShort("上传成功".translate())
                resultOkFinish(Intent())
            }.onLoading {

            }.onError {
                ToastUtils.showShort("上传失败".translate())
            }
        })
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or picker, are ignored, and the
     * previous mUrl stays in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                filePath = headerFile?.absolutePath ?: ""
                uploadFile(filePath)
            } else if (requestCode == REQUEST_IMAGE_PICK) {
                // The gallery returns a content Uri; ImageUtils.getPath turns it into a file path.
                // A null path becomes "", which uploadFile answers with a toast instead of
                // uploading.
                val fileUri = data?.data
                fileUri?.let {
                    filePath = ImageUtils.getPath(this, it) ?: ""
                    uploadFile(filePath)
                }
            }
        }
    }

    /**
     * Takes a local path, shows loading, compresses the image and hands the resulting file to the
     * view model; the outcome arrives later through upLoadLiveData.
     */
    private fun uploadFile(filePath: String) {
        if (filePath.isNotEmpty()) {
            showLoading()
            // Compression finishes asynchronously in the Consumer; a null file is skipped, so no
            // upload request is made.
            ImageUtils.compressWithRx(filePath, Consumer {
                KLog.e("file----length", it?.length())
                it?.let {
                    mViewModel.uploadFile(it)
                }
            })
        } else {
            ToastUtils.showShort("请选择图片".translate())
        }
    }
}
