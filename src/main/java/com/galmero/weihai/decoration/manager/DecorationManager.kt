/*
 * Holds the user's decoration (skin) state and wraps the server calls that read, switch and modify
 * it. The current decoration comes from an in-memory field or, failing that, the copy saved by
 * getCurrentDecoration in shared preferences. The color getters fall back to defaults when the
 * user is not logged in. Uploads go in two steps: a local image is compressed and uploaded first,
 * then the returned URL is sent with the decoration fields. The background image is downloaded to
 * a fixed file under filesDir, and clearData deletes that same file.
 */
package com.galmero.weihai.decoration.manager

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationItemBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.manager.BaseManager
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object DecorationManager : BaseManager() {

    private var TAG = "DecorationManager"

    private var mDecoration: DecorationItemBean? = null

    @get:JvmName("currentValue")
    val current: DecorationItemBean?
        get() {
            // When the field is null, the saved JSON is parsed again on every access without being
            // cached back into mDecoration; an empty or missing entry makes Gson return null.
            return mDecoration ?: Gson().fromJson(
                SpUtils.getString("decoration_item") ?: "",
                DecorationItemBean::class.java
            )
        }

    /** Call form getCurrent() of current. */
    fun getCurrent(): DecorationItemBean? = current

    private var mIpUrl: String? = null

    /**
     * Logged-out users get defColor as is; logged-in users get the skin color with its rgbAlpha
     * put in front, e.g. alpha 0.5 and "#1F5EE4" give "#7F1F5EE4".
     */
    fun getCurrentWithDef(defColor: String = "#1F5EE4") =
        if (!UserInfoUtils.isLogin())
            Color.parseColor(defColor)
        else {
            // A missing skin or alpha means fully opaque, so the prefix becomes "FF".
            val alpha = current?.rgbAlpha ?: 1.0
            val color = current?.rgbValue ?: defColor
            Color.parseColor(addAlphaToHexColor(alpha, color))
        }

    fun getCurrentWithDefStr(defColor: String = "#1F5EE4") =
        if (!UserInfoUtils.isLogin())
            defColor
        else {
            current?.rgbValue ?: defColor
        }

    val isHappyNewYear: Boolean
        get() {
            // Reads through DecorationUtils rather than current, and compares the name with a
            // fixed string.
            return DecorationUtils.getDecoration()?.name == "春节福来"
        }

    @get:JvmName("iconColorValue")
    val iconColor: Int
        get() {
            // Icons are white unless a logged-in user's skin font equals the fixed value checked
            // below.
            return if (!UserInfoUtils.isLogin())
                Color.WHITE
            else if (current?.font == "黑色")
                Color.BLACK
            else
                Color.WHITE
        }

    /** Call form getIconColor() of iconColor. */
    fun getIconColor(): Int = iconColor

    fun getFontDefColor(color: String = "#FFFFFF") =
        if (!UserInfoUtils.isLogin())
            /**
             * When logged out, the color argument is ignored and white is returned.
             */
            Color.parseColor("#FFFFFF")
        else
            Color.parseColor(current?.fontRgbValue ?: color)

    /**
     * 查询账号权限是否包含指定类型
     */
    fun checkPermission(type: String? = "mu_wode_125527", callback: (Boolean) -> Unit) {
        request({
            val params: HashMap<String, String> = hashMapOf()
            service.getAccountAuth(params)
        }, {
            // Gives true only when the returned value contains type; a null response gives false.
            callback.invoke(it?.contains(type) == true)
        })
    }

    /**
     * 修改装扮
     */
    fun modifyDecoration(
        filePath: String?, bean: DecorationItemBean,
        isUrl: Boolean = false,
        callback: (String?) -> Unit
    ) {


        // With isUrl the path is sent as the background URL; otherwise the file is compressed and
        // uploaded first, and its resulting URL is used instead.
        if (isUrl)
            modifyDecorationWithUrl(filePath, bean, callback)
        else {
            ImageUtils.compressWithRx(filePath, Consumer<File?> {
                // If compression yields no file, nothing is uploaded and callback is never
                // invoked.
                if (it == null) return@Consumer
                uploadFile(
                    it, callback = {
                        modifyDecorationWithUrl(it, bean, callback)
                    })
            })
        }

    }

    /**
     * 修改素材背景
     */
    fun modifyMatIpFile(
        filePath: String?,
        isUrl: Boolean = false,
        callback: (String?) -> Unit
    ) {
        // A null path returns at once without calling callback.
        filePath ?: return

        if (isUrl) {
            modifyMatIpDecoration(filePath) {
                // The URL is kept in memory and in preferences only after the server call reports
                // back, and callback receives the response code.
                mIpUrl = filePath
                saveIpUrl(filePath)
                callback.invoke(it)
            }
        } else {
            uploadFile(File(filePath), { url ->
                url ?: return@uploadFile
                modifyMatIpDecoration(url, {
                    mIpUrl = url
                    saveIpUrl(url)
                    callback.invoke(it)
                })
            })
        }
    }

    internal fun saveIpUrl(url: String) {
        SpUtils.putValue("decoration_lx", url)
    }

    private fun modifyMatIpDecoration(url: String, callback: (String?) -> Unit) {
        requestNoCheck({
            service.modifyMatIp(hashMapOf("background" to url))
        }, {
            // Passes the response code, not a body, so callers must read the code themselves.
            callback.invoke(it.code())
        }, isShowErrorToast = true)
    }

    private fun modifyDecorationWithUrl(
        url: String?,
        bean: DecorationItemBean,
        callback: (String?) -> Unit
    ) {
        // A null url is sent as an empty background while the color and font fields still come
        // from bean.
        val params = hashMapOf<String, Any>(
            "background" to (url ?: ""),
            "rgbValue" to bean.rgbValue,
            "fontRgbValue" to bean.fontRgbValue,
            "font" to bean.font,
            "rgbAlpha" to bean.rgbAlpha,
        )
        request({
            service.modifyDecoration(params)
        }, {
            // Hands back the URL that was sent, not anything from the response.
            callback.invoke(url)
        }, isShowErrorToast = true)
    }

    /**
     * 查询当前装扮
     */
    fun getCurrentDecoration(callback: (DecorationItemBean?, String, Boolean) -> Unit) {
        request({
            val params: HashMap<String, String> = hashMapOf()
            service.queryDecoration(params)
        }, {
            // The field is overwritten even with null, but preferences are only written for a
            // non-null skin, so current then falls back to the last saved skin.
            mDecoration = it?.skin
            if (mDecoration != null) {
                SpUtils.putValue("decoration_item", Gson().toJson(mDecoration))
            }
            // Also persists the material background so it matches what the caller receives.
            it?.matSkin?.background?.let {
                saveIpUrl(it)
            }

            callback.invoke(
                it?.skin,
                it?.matSkin?.background ?: "",
                (it?.matSkin?.defaultFlag ?: 0) == 1
            )
        })
    }

    fun getDecorationList(callback: (MutableList<DecorationItemBean>?) -> Unit) {
        request({
            val params: HashMap<String, String> = hashMapOf()
            service.getDecorationList(params)
        }, {
            callback.invoke(it)
        })
    }

    /**
     * 切换装扮
     */
    fun switchDecoration(id: String, callback: (String?, Boolean) -> Unit) {
        requestNoCheck({
            service.decorationSwitch(hashMapOf("skinId" to id))
        }, {
            // The second argument is always true here, whatever the code says.
            callback.invoke(it.code(), true)
        }, isShowErrorToast = true)
    }

    /**
     * 下载装扮背景图并保存到本地
     */
    fun saveBgResource(context: Context?, url: String?, result: (() -> Unit)? = null) {
        // Without a URL or a context nothing is downloaded and result is not called.
        if (url.isNullOrEmpty() || context == null) return
        // The empty handler swallows any download or write exception, so result simply never runs
        // on failure.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            val response = withContext(Dispatchers.IO) {
                service.downloadImage(url)
            }
            if (response != null) {
                val stream = response.byteStream()
                // Each download overwrites the same file that clearData removes.
                val file = File(context.filesDir, "decoration_bg.jpg")
                stream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                        // Runs on the IO dispatcher after all bytes are copied but before both
                        // streams are closed, so callers touching views must switch threads.
                        result?.invoke()
                    }
                }
            }
        }
    }

    fun uploadFile(file: File, callback: (String?) -> Unit) {
        val fileRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The server reads the image from the multipartFile form field under the file's own name.
        val part = MultipartBody.Part.createFormData("multipartFile", file.name, fileRequestBody)
        request({
            service.uploadImage(part)
        }, {
            callback.invoke(it?.url)
        }, isShowErrorToast = true)
    }

    fun initBackground(mContext: Context?, view: View, radius: Int = 0) {
        // Falls back to the bundled drawable when no saved background path is found or the user is
        // logged out.
        if (DecorationUtils.getBgResource(mContext)?.absolutePath.isNullOrEmpty() || !UserInfoUtils.isLogin()) {
            GlideUtils.loadBackground(
                mContext,
                R.drawable.ic_mine_bg,
                view, radius
            )
        } else {
            GlideUtils.loadBackground(
                mContext,
                DecorationUtils.getBgResource(mContext)?.absolutePath,
                view, radius
            )
        }
    }

    fun syncBackground() {
    }

    fun clearData(context: Context?) {
        context?.filesDir?.let {
            if (it.exists() && it.isDirectory) {
                // Only the downloaded background file is deleted; other files in filesDir stay.
                val file = File(it, "decoration_bg.jpg")
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    fun checkAuth(code: String, callback: (Boolean) -> Unit) {
        requestNoCheck({
            service.checkDecorationAuth(hashMapOf("authCode" to code))
        }, {
            // A null result counts as false.
            callback.invoke(it.result == true)
        }, isShowErrorToast = true)
    }

    /**
     * Turns a 0.0 to 1.0 alpha into a two-digit hex prefix after clamping, e.g. 1.2 becomes 1.0,
     * giving 255 and "FF"; truncation makes 0.5 give 127, i.e. "7F".
     */
    private fun addAlphaToHexColor(alphaDouble: Double, hexColor: String): String {
        // 将alphaDouble（范围在0.0到1.0之间）转换为alphaHex（范围在00到FF之间）
        val alphaHex = String.format("%02X", (alphaDouble.coerceIn(0.0, 1.0) * 255).toInt())

        // 去除原始颜色代码中的 # 前缀
        val cleanHexColor = hexColor.removePrefix("#")

        // 根据颜色代码长度判断是否需要插入Alpha透明度
        return when (cleanHexColor.length) {
            6 -> "#$alphaHex$cleanHexColor" // 6位颜色代码，添加透明度到最前面
            // For 8 digits the first two are treated as alpha and replaced, so "#801F5EE4" with
            // alpha 1.0 becomes "#FF1F5EE4".
            8 -> {
                // 假设原始颜色代码已包含Alpha透明度，替换现有的透明度值
                val rest = cleanHexColor.substring(2)
                "#$alphaHex$rest"
            }

            else -> throw IllegalArgumentException("Invalid hex color format") // 如果长度不是6或8，抛出异常
        }
    }
}
