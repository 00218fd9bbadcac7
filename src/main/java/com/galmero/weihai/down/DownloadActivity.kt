/*
 * Shows the app download screen: a white status bar with dark icons, back and close buttons that
 * finish the activity, and translated texts. Tapping relDown asks DownloadViewModel to check the
 * installed app version. Its upgrade LiveData then either opens an UpgradePop in a popup or shows
 * a toast saying the app is up to date. Loading and Error results do nothing.
 */
package com.galmero.weihai.down

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityDownloadBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.DownloadViewModel

class DownloadActivity : BaseVMActivity<ActivityDownloadBinding, DownloadViewModel>() {
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.5f)
            .init()
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.ivClose.setOnClickListener {
            finish()
        }
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "App下载".translate()
            downloadTv.text = "Android版本更新".translate()
            tipsTv.text = "下载了解全新功能".translate()
        }
    }

    override fun initObserver() {
        // Observing with the activity as owner ties updates to its lifecycle.
        mViewModel.getAppUpgradeLiveData().observe(this) {
            when (it) {
                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    if (it.data != null) {
                        // Non-null data means an upgrade exists. The popup ignores outside taps
                        // and the back key, so only UpgradePop's own controls can close it.
                        it.data?.let { it1 -> UpgradePop(this, it1) }?.let {
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(it)
                                .show()
                        }
                    }else{
                        ToastUtils.showShort("当前已是最新版本".translate())
                    }

                }

                is ResultState.Error -> {

                }
            }
        }
    }

    override fun initData() {
        // Each tap starts a new version check with the current version string.
        mBindingView.relDown.setOnClickListener {
            mViewModel.checkApp(AppUtils.getAppVersion(this))
        }
    }
}
