package com.galmero.weihai.work

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.AppInfoBean
import com.galmero.weihai.databinding.ActivityAppInfoBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.model.AppInfoViewModel
import com.lxj.xpopup.XPopup

/**
 * 服务详情: the service opened from AddServiceActivity (extra "id", and "expireDate" for a bought
 * service). Shows its logo, name, slogan, labels, introduction and screenshots; "btnTv" opens the
 * service when it is on sale and not expired, and the contact bar offers the adviser's phone or
 * WeChat.
 */
class AppInfoActivity : BaseVMActivity<ActivityAppInfoBinding, AppInfoViewModel>() {
    private var mId = ""
    private var mExpireDate: String? = null
    private var mInfo: AppInfoBean? = null

    override fun initView() {
        mId = intent.getStringExtra("id") ?: ""
        mExpireDate = intent.getStringExtra("expireDate")
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener { mViewModel.getAppInfo(mId) }
        mBindingView.btnTv.text = translate("立即使用")
        mBindingView.btnTv.setOnClickListener { openService() }
        mBindingView.linConnect.setOnClickListener { showConnect() }
        mBindingView.tvExpand.setOnClickListener {
            // Toggles the introduction between three lines and its full length.
            val expanded = mBindingView.tvAppDesc.maxLines == Int.MAX_VALUE
            mBindingView.tvAppDesc.maxLines = if (expanded) 3 else Int.MAX_VALUE
            mBindingView.tvExpand.text = translate(if (expanded) "展开" else "收起")
        }
    }

    override fun initObserver() {
        mViewModel.getAppInfoData().observe(this) {
            mBindingView.refreshLayout.finishRefresh()
            if (it is ResultState.Success) showInfo(it.data)
        }
    }

    override fun initData() {
        mViewModel.getAppInfo(mId)
    }

    private fun showInfo(info: AppInfoBean) {
        mInfo = info
        mBindingView.tvTitle.text = info.sysName
        mBindingView.tvAppName.text = info.sysName
        mBindingView.tvAppSlogn.text = info.slogan
        GlideUtils.showImage(this, info.logo, mBindingView.ivAppLogo)
        // A bought service shows until when it runs.
        mBindingView.tvExpire.visibility = if (mExpireDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBindingView.tvExpire.text = translate("到期时间：") + (mExpireDate ?: "")

        mBindingView.rvTag.removeAllViews()
        info.sysLabelList.orEmpty().forEach { label ->
            val tv = TextView(this)
            tv.text = label
            tv.textSize = 12f
            tv.setPadding(ScreenUtil.dpToPx(8), ScreenUtil.dpToPx(2), ScreenUtil.dpToPx(8), ScreenUtil.dpToPx(2))
            mBindingView.rvTag.addView(tv)
        }
        mBindingView.llTag.visibility = if (info.sysLabelList.isNullOrEmpty()) View.GONE else View.VISIBLE

        mBindingView.tvAppDesc.setRichText(info.introduction, true)
        mBindingView.llBriefIntroduction.visibility =
            if (info.briefIntroduction.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBindingView.tvPayInfo.setRichText(info.briefIntroduction, true)

        showShots(info.mobileScreenShootList, mBindingView.llMobile, mBindingView.svMobile, mBindingView.tv4, 120, 240)
        showShots(info.pcScreenShootList, mBindingView.llPc, mBindingView.svPc, mBindingView.tv5, 240, 150)
        mBindingView.linConnect.visibility = if (info.qwUserName.isNullOrEmpty() && info.mobile.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** One image per screenshot in a sideways row; the row and its title hide when there are none. */
    private fun showShots(urls: List<String>?, row: LinearLayout, scroller: View, title: View, wDp: Int, hDp: Int) {
        row.removeAllViews()
        urls.orEmpty().forEach { url ->
            val iv = ImageView(this)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            val lp = LinearLayout.LayoutParams(ScreenUtil.dpToPx(wDp), ScreenUtil.dpToPx(hDp))
            lp.rightMargin = ScreenUtil.dpToPx(10)
            row.addView(iv, lp)
            GlideUtils.showImage(this, url, iv)
        }
        val visibility = if (urls.isNullOrEmpty()) View.GONE else View.VISIBLE
        scroller.visibility = visibility
        title.visibility = visibility
    }

    /** Same rule as the service row of AddServiceActivity: status 2 and not timed out opens it. */
    private fun openService() {
        val info = mInfo ?: return
        when {
            info.sysStatus == 2 && info.sysTimeOut == 0 ->
                JumpUtils.jumpToWebOrWechat(this, "1", info.website, title = info.sysName)
            info.sysTimeOut == 1 -> ToastUtils.showShort(translate("服务已过期"))
            else -> ToastUtils.showShort(translate("服务已下架"))
        }
    }

    private fun showConnect() {
        val info = mInfo ?: return
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(AddWechatPop(this, info.sysName, Triple(info.qwUserName, info.mobile, info.qwAvatar)) { isPhone ->
                if (isPhone) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.mobile)))
                } else {
                    mViewModel.getConnect(mId) { connect ->
                        JumpUtils.jumpToWechat(this, connect.miniProgramAppId, connect.miniProgramSkipUrl, connect.miniProgramType)
                    }
                }
            })
            .show()
    }
}
