/*
 * Lets the user replace their avatar: a bottom sheet offers camera or gallery, each behind a
 * runtime permission request, and the chosen image goes to the system crop activity for a 1:1,
 * 500x500 result. The crop output's path is stored in filePath and previewed, and the upload
 * button compresses that file and passes it to the view model. Two LiveData observers chain the
 * network steps: the URL from the file upload is sent on through uploadRealUrl, and only when that
 * succeeds is the cached user info updated and the screen finished with RESULT_OK. The request
 * codes link each startActivityForResult call to its branch in onActivityResult.
 */
package com.galmero.weihai.mine

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivitySettingHeadBinding
import com.galmero.weihai.mine.model.SettingHeaderViewModel
import com.galmero.weihai.utils.CropFileUtils
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import java.io.File

/**
 * 修改用户头像
 */
class SettingHead2Activity : BaseVMActivity<ActivitySettingHeadBinding, SettingHeaderViewModel>() {
    /**
     * The three request codes must stay distinct, since onActivityResult picks its branch by
     * matching them.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    private val REQUEST_IMAGE_PICK = 101

    // 裁剪后的图片
    private val REQUEST_IMAGE_CROP = 102
    /**
     * Set just before the camera starts; the matching uri is what originCrop receives once the
     * capture returns.
     */
    private var headerFile //拍照保存的文件
            : File? = null
    private var headerFileUri //拍照保存的uri
            : Uri? = null
    /**
     * Where the crop activity was told to write; onActivityResult falls back to it when the crop
     * result carries no URI.
     */
    private var mCropUri: Uri? = null
    /**
     * 0 means no image has been cropped on this screen yet, so tapping the avatar previews the
     * saved headUrl instead of filePath.
     */
    private var mType = 0 // 1拍照，2相册
    /**
     * Read only by originCrop below Android R, where a camera photo is cropped in place.
     */
    private var isCamera = false
    private var imageCropFile: File? = null

    /**
     * Stays empty until a crop returns a path that resolves; the upload button refuses to run
     * while it is empty.
     */
    private var filePath = ""
    /**
     * Carries the URL from the file-upload result to the second observer, which writes it into the
     * cached user info.
     */
    private var uploadedUrl: String? = null
    override fun initView() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.ivHeader.setOnClickListener {
            // For example, after a gallery crop mType is 2, so the preview shows the local
            // filePath rather than the server URL.
            val headUrl = if (mType == 0) {
                UserInfoUtils.getUserInfo()?.headUrl
            } else {
                filePath
            }
            mContext?.let { CommonUtils.showImagePop(it,mBindingView.ivHeader,headUrl?:"",R.mipmap.icon_placeholder) }
        }
        mBindingView.tvReset.setOnClickListener {
            XPopup.Builder(this)
                .isDarkTheme(false)
                .isDestroyOnDismiss(false)
                .asBottomList("", arrayOf("拍照", "从相册选择")) { position, text ->
                    if (position == 1) {
                        openGallery()
                    } else {
                        dispatchTakePictureIntent()
                    }
                }
                .show()
        }
        mBindingView.tvUpload.setOnClickListener {
            // Uploading needs a cropped image; tapping before any crop only shows the prompt
            // toast.
            if (filePath.isNotEmpty() && filePath.isNotEmpty()){
                showLoading()
                // The compressed file arrives in the callback; if it is null, uploadFile is not
                // called.
                ImageUtils.compressWithRx(filePath) {
                    KLog.e("file----length",it?.length())
                    it?.let { file -> mViewModel.uploadFile(file) }
                }
            }else{
                ToastUtils.showShort("请选择图片")
            }

        }
        // Starts with the avatar from the cached user info, or an empty URL with the placeholder
        // when none is cached.
        GlideUtils.showImage(mContext,UserInfoUtils.getUserInfo()?.headUrl?:"",mBindingView.ivHeader, place = R.mipmap.icon_placeholder)
    }

    private fun openGallery() {
        // The picker starts only when every requested permission is granted; a denial leaves the
        // screen unchanged.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传用户头像"))
            .request{permissions, allGranted ->
                if (allGranted){
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ), REQUEST_IMAGE_PICK
                    )
                    isCamera = false
                }
            }

    }

    private fun dispatchTakePictureIntent() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor("访问用户相机拍照权限，用于上传用户头像"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The camera writes the full-size photo to headerFileUri via EXTRA_OUTPUT,
                        // so onActivityResult reads that uri rather than the returned intent.
                        headerFile = FileUtils.getHeaderFile(this@SettingHead2Activity)
                        headerFileUri = FileUtils.getFileUri(this@SettingHead2Activity, headerFile!!)
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        takePictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            headerFileUri
                        )
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                        isCamera = true
                    }
                }

                // When the user has chosen not to be asked again, the app's permission settings
                // page is opened so the permission can be granted by hand.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.showShort("请手动开启拍照权限")
                        XXPermissions.startPermissionActivity(this@SettingHead2Activity, permissions)
                    } else {
                        ToastUtils.showShort("拍照权限获取失败")
                    }
                }

            })
    }


    override fun initObserver() {
        // First stage: a successful file upload returns the stored URL, which is then submitted
        // through uploadRealUrl.
        mViewModel.getUpLoadLiveData().observe(this) {
            when(it){
                is ResultState.Success -> {
                    it.data?.let {  data->
                        // The new URL is kept here and written to the cached user info once
                        // uploadRealUrl succeeds; only that success closes the screen.
                        uploadedUrl = data.url
                        mViewModel.uploadRealUrl(data.url)
                    }
                }
                is ResultState.Loading -> {}
                is ResultState.Error -> ToastUtils.showShort(it.e.message)
            }
        }
        // Second stage: success writes uploadedUrl into the cached user info and finishes with an
        // empty result intent so the caller can refresh.
        mViewModel.getUpLoadRealLiveData().observe(this){
            when(it){
                is ResultState.Success -> {
                    ToastUtils.showShort("上传成功")
                    val userInfo = UserInfoUtils.getUserInfo()
                    uploadedUrl?.let { url -> userInfo?.headUrl = url }
                    UserInfoUtils.updateInfo(userInfo)
                    val intent = Intent()
                    resultOkFinish(intent)
                }
                is ResultState.Loading -> {}
                is ResultState.Error -> ToastUtils.showShort(it.e.message)
            }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the previous selection and filePath
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // 返回本应用
                mType = 1
                // The camera result is read from headerFileUri because the capture was told to
                // write there.
                originCrop(headerFileUri)
            } else if (requestCode == REQUEST_IMAGE_PICK) {
                // 相册选择返回
                mType = 2
                originCrop(data?.data)
            } else if (requestCode == REQUEST_IMAGE_CROP) {
                // With return-data false the crop may return no intent or no URI; the result is
                // then read from mCropUri, where the crop was told to write.
                // 裁剪后返回
                val uri = data?.data ?: mCropUri
                if (uri != null) {
                    filePath = ImageUtils.getPath(this,uri) ?: ""
                    GlideUtils.showImage(this,uri,mBindingView.ivHeader)
                }
            }
        }
    }

    /**
     * Builds a request for the system crop action and sets its output location according to the
     * Android version and the image source.
     */
    private fun originCrop(sourceFileUri: Uri?) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(sourceFileUri, "image/*")
        intent.putExtra("crop", "true")
        // aspectX,aspectY 是裁剪框宽高比
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // outputX,outputY 是裁剪后生成图片的宽高
        intent.putExtra("outputX", 500)
        intent.putExtra("outputY", 500)
        Log.e("origin crop ", " sdk-> " + Build.VERSION.SDK_INT)
        // On Android R and above the crop writes to a fresh file exposed through the app's
        // FileProvider; the clipData entry together with the flags grants the crop app read and
        // write access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imageCropFile = CropFileUtils.createImageFile(this, true)
            mCropUri = imageCropFile?.run {
                FileProvider.getUriForFile(this@SettingHead2Activity, AppUtils.getContext().packageName + ".fileprovider",
                    this)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, mCropUri)
        } else if (isCamera) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // 设置结果未数据时
            intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, sourceFileUri)
            mCropUri = sourceFileUri // 拍照时，结果输出地址，等于输入地址
        } else {
            // Below R, a gallery crop goes to a fixed head.jpg under the app's pictures directory,
            // so each new crop overwrites the previous one.
            mCropUri = Uri.parse("file:///" + getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + "/head.jpg")
        }
        Log.e("uriClipUri=====", mCropUri.toString() + "")
        // EXTRA_OUTPUT is set in every branch, and mCropUri holds the same uri for use when the
        // crop returns no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri)
        // 注意：return-data=true 时，在传参过程中，传递数据有限，太大时调用失败。
        intent.putExtra("return-data", false)
        // The format is passed as the enum's name string, here "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection

        // The result comes back to the REQUEST_IMAGE_CROP branch of onActivityResult.
        startActivityForResult(intent, REQUEST_IMAGE_CROP)
    }
}
