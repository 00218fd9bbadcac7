/*
 * Shows an upgrade dialog with the release notes, downloads the new APK through ApkDownloader when
 * the upgrade button is tapped, and hands the file to the system installer. Progress callbacks
 * write a percentage into the ProgressedTextView and advance its fill. A failure re-enables the
 * button, shows a network or download error toast and dismisses. Closing or postponing stores the
 * current time under "update_time", and every dismiss asks the downloader to cancel.
 */
package com.galmero.weihai.down

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.ext.translate

import java.io.File

/**
 * 应用升级
 */
class UpgradePop(
        val ctx: Context,
        val info: UpgradeInfo,
        val dismissCallback:(() -> Unit)? = null
) : BasePopupView(ctx) {

    /**
     * Created in onCreate and null before that, so dismiss only cancels once a downloader exists.
     */
    private var apkDownloader: ApkDownloader? = null

    override fun getInnerLayoutId(): Int {
        return R.layout.layout_app_upgrade
    }

    override fun onCreate() {
        super.onCreate()
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val tv_message = findViewById<TextView>(R.id.tv_content)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_upgrade = findViewById<ProgressedTextView>(R.id.tv_upgrade)
        tv_upgrade.text = "立即升级".translate()
        tv_upgrade.setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tv1).text = "发现新版本".translate()
        tv_cancel.text = "下次再说".translate()

        iv_close.setOnClickListener {
            //记录更新时间
            SpUtils.putValue("update_time", System.currentTimeMillis())
            dismissCallback?.invoke()
            dismiss()
        }

        tv_cancel.setOnClickListener {
            //记录更新时间
            SpUtils.putValue("update_time", System.currentTimeMillis())
            dismissCallback?.invoke()
            dismiss()
        }

        tv_message.text = info.updateContent

        //强制更新
        if (info.updateType == 1) {
            // When updateType is 1, the close icon and the postpone button are hidden, leaving
            // only the upgrade button.
            iv_close.visibility = View.GONE
            tv_cancel.visibility = View.GONE
        }
        apkDownloader = ApkDownloader(object : ApkDownloader.DownloadListener {
            override fun onProgress(progress: Int) {
                // Disabled on each progress tick so another tap cannot start a second download;
                // onFailure enables it again.
                tv_upgrade.isEnabled = false
                tv_upgrade.text =
                    if (AppUtils.isZh) StringBuilder("已下载").append(" ").append(progress).append("%")
                        .toString() else StringBuilder("Download").append(" ").append(progress).append("%")
                        .toString()
                tv_upgrade.setProgress(progress)
            }

            override fun onSuccess(file: File) {
                // The file is shared through a content URI from the app's FileProvider authority,
                // and read permission is granted to the installer activity.
                val uri = FileProvider.getUriForFile(
                        ctx,
                        AppUtils.getContext().packageName + ".fileprovider",
                        file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ctx.startActivity(intent)
                dismiss()
            }

            override fun onFailure(e: Exception) {
                tv_upgrade.isEnabled = true
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    ToastUtils.showShort("网络连接已断开".translate())
                } else {
                    ToastUtils.showShort("下载失败".translate())
                }
                dismissCallback?.invoke()
                dismiss()
            }

            override fun onCancel() {

            }

        })
        tv_upgrade.setOnClickListener {
            // The exit controls are hidden once downloading starts, so the user cannot dismiss the
            // dialog, which would cancel the download.
            iv_close.visibility = View.GONE
            tv_cancel.visibility = View.GONE
            apkDownloader?.downloadApk(info.packageUrl)
        }
    }

    override fun dismiss() {
        // cancelDownload runs after super.dismiss, so every dismiss path, including success and
        // failure, calls it.
        super.dismiss()
        apkDownloader?.cancelDownload()
    }

}
