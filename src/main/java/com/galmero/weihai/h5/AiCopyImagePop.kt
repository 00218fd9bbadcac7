/*
 * Shows a bitmap in a bottom popup with its top two corners rounded, and saves that bitmap to the
 * system album when the download button is tapped. onCreate sets the labels and builds the preview
 * from a mutable ARGB_8888 copy passed through applyRoundCorners. It also wires the button to
 * saveBitmapToGallery, passing the unchanged bitmap field. Below Android 10 the save runs only
 * after checkStoragePermission gets both storage permissions; from Android 10 on it runs at once.
 * Each save attempt ends in a success or failure toast.
 */
package com.galmero.weihai.h5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.language.LanguageManager

class AiCopyImagePop(ctx: Context, var bitmap: Bitmap) : BottomPopupView(ctx) {
    private val TAG = "AiCopyImagePop"
    override fun getImplLayoutId(): Int {
        return R.layout.pop_ai_copy_image
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_titleImageDownload).text = translate("图片下载")
        val tvDownloadImage = findViewById<ShapeTextView>(R.id.stv_downloadImage)
        // In Chinese the button gets a fixed label; in other languages it reuses the title's
        // translated text, so the button and the title then read the same.
        if (LanguageManager.isChinese) {
            tvDownloadImage.text = "下载图片"
        } else {
            tvDownloadImage.text = translate("图片下载")
        }
        val ivAiImage = findViewById<ImageView>(R.id.iv)
        // Only this copy is rounded for display; the bitmap field is left as is and saved with
        // square corners.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        // The 10dp radius is converted to pixels for the current screen density.
        ivAiImage.setImageBitmap(applyRoundCorners(copy, ConvertUtils.dp2px(10f).toFloat()))

        tvDownloadImage.setOnClickListener {
            saveBitmapToGallery(context, bitmap)
        }


    }

    /**
     * 将图片上方两个角裁成圆角
     * @param bitmap
     * @param cornerRadiusPx
     * @return
     */
    private fun applyRoundCorners(bitmap: Bitmap, cornerRadiusPx: Float): Bitmap {
        // The output is the same size as the source and ARGB_8888, so corners outside the clip
        // stay transparent instead of being filled.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        // 只对上方圆角处理：左上、右上
        val radii = floatArrayOf(
            cornerRadiusPx, cornerRadiusPx,  // top-left
            cornerRadiusPx, cornerRadiusPx,  // top-right
            0f, 0f,                          // bottom-right
            0f, 0f                           // bottom-left
        )

        val path = Path()
        // The radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the top corners curve.
        path.addRoundRect(rectF, radii, Path.Direction.CW)

        // The clip must be set before drawing; pixels outside the rounded path are never written.
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * 保存图片到系统相册
     */
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
        // On releases before Android 10, writing to the shared album needs runtime storage
        // permission; newer releases save without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkStoragePermission(context) {
                // save2Album returns null when the write fails, and a failure toast is shown in
                // that case.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                    ToastUtils.showShort(translate("保存失败"))
                } else {
                    ToastUtils.showShort(translate("保存成功"))
                }
            }
        } else {
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                ToastUtils.showShort(translate("保存失败"))
            } else {
                ToastUtils.showShort(translate("保存成功"))
            }
        }
    }

    /**
     * 写入权限
     * （android 10 以下需要检查权限）
     */
    private fun checkStoragePermission(context: Context, runnable: Runnable) {
        // The runnable runs only when both permissions are granted; a partial grant or a denial
        // shows a toast pointing to settings. The interceptor is given the explanatory message for
        // the request.
        XXPermissions.with(context)
            .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .interceptor(PermissionInterceptor(translate("保存图片需要开启文件存储权限")))
            .request { _, allGranted ->
                if (allGranted) {
                    runnable.run()
                } else {
                    ToastUtils.showShort(translate("请在设置中开启文件存储权限"))
                }
            }
    }
}
