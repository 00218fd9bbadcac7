/*
 * Shows a centered popup that previews a just-taken screenshot next to a feedback button, and
 * reports the user's choice through callback. When the popup content is built, the views are
 * styled and the preview is sized first. Then an asynchronous lookup of the screenshot in
 * MediaStore starts, matched by its file name, and the clicks are wired last. Tapping the button
 * calls callback with true, tapping the surrounding layout calls it with false, and either tap
 * dismisses the popup.
 */
package com.galmero.commonlib.screenshot

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.R
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 截屏pop
 */
class ScreenShotPopupView(
    val ctx: Context,
    val path: String?,
    val width:Int?,
    val height:Int?,
    val callback: ((feedback: Boolean) -> Unit)
) :
    CenterPopupView(ctx) {

    private val TAG = "ScreenShotPopupView"


    override fun getImplLayoutId(): Int {
        return R.layout.layout_screen_shot_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        // This only launches a coroutine, so the click handlers set up next are active while the
        // bitmap is still loading.
        initScreenShotView(path)
        initClick()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        findViewById<LinearLayout>(R.id.ll).background = initShape(10, Color.WHITE)
        val tv = findViewById<TextView>(R.id.tv)
        // The label is looked up in the language map using the default text as the key. An empty
        // map, a missing key or an empty value all fall back to the default text.
        tv.text =
            (if (AppUtils.getLanguageInfo().isNullOrEmpty()) "反馈意见" else AppUtils.getLanguageInfo()["反馈意见"])
                .takeUnless { it.isNullOrEmpty() } ?: "反馈意见"
        // An mThemeColor of -1 is treated as unset and replaced by a fixed fallback color.
        tv.background =
            initShape(8, if (AppUtils.mThemeColor == -1) Color.parseColor("#1F5EE4") else AppUtils.mThemeColor)

        // On Xiaomi devices the container moves from the top-end corner of cl to its bottom-start
        // corner, 21dp from the start and 70dp from the bottom. The old top and end constraints
        // and their margins are cleared so they do not compete with the new anchors.
        if (isXiaomiDevice()){
            val containerLl = findViewById<LinearLayout>(R.id.containerLl)
            val lp = containerLl.layoutParams as ConstraintLayout.LayoutParams
            lp.topToTop = ConstraintLayout.LayoutParams.UNSET
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lp.marginEnd = 0
            lp.topMargin = 0
            lp.bottomToBottom = R.id.cl
            lp.startToStart = R.id.cl
            lp.marginStart = ConvertUtils.dp2px(21f)
            lp.bottomMargin = ConvertUtils.dp2px(70f)
            // The params object was changed in place rather than reassigned, so requestLayout is
            // needed for the new constraints to take effect.
            containerLl.requestLayout()
        }
        initImageView()
    }

    private fun initImageView(){
        val iv = findViewById<ShapeableImageView>(R.id.iv)
        val realH:Float
        val realW:Int
        // If either dimension was not passed, both come from the screen size, so the preview keeps
        // the screen's aspect ratio.
        if (height == null || width == null){
            realH = ScreenUtil.getScreenHeight().toFloat()
            realW = ScreenUtil.getScreenWidth()
        }else{
            realH = height.toFloat()
            realW = width
        }
        val ratio = realH/realW

        Log.e(TAG, "ratio -> $ratio")
        iv.let {
            val layoutParams = it.layoutParams
            // The preview is always 125dp wide and its height follows the aspect ratio. For
            // example, a 1080x2400 image gives a ratio of about 2.22 and a height of about 278dp.
            layoutParams.height = ConvertUtils.dp2px(125f*ratio)
            layoutParams.width = ConvertUtils.dp2px(125f)
            it.layoutParams = layoutParams

            // All four corners get the same 10dp rounding, clipping the image to a rounded
            // rectangle.
            it.shapeAppearanceModel = it.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, ConvertUtils.dp2px(10f).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, ConvertUtils.dp2px(10f).toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, ConvertUtils.dp2px(10f).toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, ConvertUtils.dp2px(10f).toFloat())
                .build()
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        findViewById<TextView>(R.id.tv).setOnClickListener {
            callback.invoke(true)
            dismiss()
        }
        // cl is the backdrop around the card, so a tap outside the content counts as declining
        // feedback.
        findViewById<ConstraintLayout>(R.id.cl).setOnClickListener {
            callback.invoke(false)
            dismiss()
        }
        // 拦截点击，避免触发外层的关闭
        findViewById<LinearLayout>(R.id.containerLl).setOnClickListener {

        }
    }

    /**
     * 初始化截图view
     */
    private fun initScreenShotView(path: String?) {
        // The coroutine runs on the main thread so setImageBitmap happens there, while the
        // MediaStore work moves to IO inside getScreenShotBitmap. A null path does nothing, and a
        // null bitmap clears the image.
        CoroutineScope(Dispatchers.Main).launch {
            path?.let {path->
                val bitmap = getScreenShotBitmap(path)
                findViewById<ImageView>(R.id.iv).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 获取截屏的bitmap
     */
    suspend fun getScreenShotBitmap(path: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            path?.let {
                Log.e(TAG, "path-> ${it}")
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME
                )
                val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ?"
                // Only the part after the last slash is matched against DISPLAY_NAME, so a path
                // without a slash is used whole, and an image with the same name in another folder
                // can also match.
                val selectionArgs = arrayOf(it.substringAfterLast("/"))
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // If several rows match, only the first one is used.
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val imageId = cursor.getLong(columnIndex)
                        val imageUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageId
                        )
                        // The row's _ID is turned into a content Uri, and the full image is
                        // decoded from that Uri.
                        return@withContext MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
                    } else {
                        // No matching row gives null, and a null cursor also ends with null
                        // through the safe call.
                        return@withContext null
                    }
                }
            }
        }
    }

    /**
     * 初始化Shape
     * @param cornersSize 圆角大小
     * @param color 颜色
     */
    private fun initShape(cornersSize: Int, color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = ConvertUtils.dp2px(cornersSize.toFloat()).toFloat()
        drawable.setColor(color)
        return drawable
    }

    private fun isXiaomiDevice(): Boolean {
        // The comparison ignores case, so any capitalization of the manufacturer name matches.
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }
}
