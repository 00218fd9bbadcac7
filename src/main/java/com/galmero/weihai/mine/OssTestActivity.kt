/*
 * Shows a diagnostic screen for a storage-service failure. The caller passes an error label and an
 * optional StorageServiceResult through the launching Intent. initData reads both back and fills
 * infoTv with either the label plus the config fields, or the label alone when no config was
 * passed.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.chat.message.model.StorageServiceResult
import com.galmero.weihai.databinding.ActivityOssTestBinding

/**
 * @description Oss测试
 */
class OssTestActivity : BaseActivity<ActivityOssTestBinding>() {

    override fun initView() {
        ImmersionBar.with(this)
    }

    override fun initData() {
        // as? yields null when the "item" extra is absent or of another type, which sends control
        // to the label-only branch below.
        val configBean = intent.getSerializableExtra("item") as? StorageServiceResult
        val testId = intent.getStringExtra("ID")
        configBean?.let {
            mBindingView.infoTv.text = String.format(
                "错误类型：\n%s\n配置信息：\n key: %s\n sec: %s\n endPoint: %s\n bucket: %s\n path: %s\n",
                testId, it.accessKey, it.accessSecret, it.endPoint, it.bucket, it.path
            )
        }
        // This covers a missing config. testId may itself be null, in which case format prints
        // "null".
        if (configBean == null) {
            mBindingView.infoTv.text = String.format(
                "错误类型: %s", testId
            )
        }

    }

    override fun initObserver() {}

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String?, configBean: StorageServiceResult?) {
            // A null context returns at once, so no Intent is built.
            if (context == null) return
            val intent = Intent(context, OssTestActivity::class.java)
            // The keys "item" and "ID" must match the ones read in initData.
            intent.putExtra("item", configBean)
            intent.putExtra("ID", id)
            context?.startActivity(intent)
        }
    }

}
