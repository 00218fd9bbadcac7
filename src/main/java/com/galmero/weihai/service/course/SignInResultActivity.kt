/*
 * Shows a successful offline-course sign-in for the course id passed in the intent. getBundleEx
 * reads the id, initData requests the course detail, and the observer fills the course brief, the
 * teacher line, the head tutor's QR card and the HTML introduction. The QR card starts hidden in
 * initView and is shown only when the detail has a head tutor.
 */
package com.galmero.weihai.service.course

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import android.widget.TextView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.databinding.ActivitySignInResultBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.vm.SignInViewModel

/**
 * 线下课签到成功：课程简介、班主任企微二维码与课程介绍
 */
class SignInResultActivity : BaseVMActivity<ActivitySignInResultBinding, SignInViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, SignInResultActivity::class.java)
            // The key is upper-case "ID", the same one getBundleEx reads.
            intent.putExtra("ID", id)
            context?.startActivity(intent)
        }
    }

    private var mId: String? = null

    override fun getBundleEx() {
        mId = intent.getStringExtra("ID")
    }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.tvTitle.text = translate("签到")
        mBindingView.resultTv.text = translate("签到成功")
        mBindingView.tipsTv.text = translate("请按时参加课程")
        mBindingView.wxTipsTv.text = translate("添加班主任企业微信，获取课程资料")
        mBindingView.tvOrderScan.text = translate("长按识别二维码")
        mBindingView.resultTv.setTextColor(DecorationManager.getCurrentWithDef())
        mBindingView.llOrderWechatQrcode.gone()
    }

    override fun initObserver() {
        mViewModel.onDetResult().observe(this) {
            if (it is ResultState.Success) initDet(it.data)
        }
    }

    private fun initDet(data: OfflineDetailRespond?) {
        data ?: return
        // A tap on the brief opens the full offline course detail for the same course id.
        mBindingView.brief.root.setOnClickListener { OfflineDetailActivity.startActivity(mContext, data.id) }
        GlideUtils.showImage(mContext, data.cover, mBindingView.brief.iv)
        mBindingView.brief.nameTv.text = data.courseName
        mBindingView.brief.subTv.text = data.suitableCrowd
        // Cleared first so that a repeated success does not stack teacher lines.
        mBindingView.brief.teacherLl.removeAllViews()
        // Teachers without a name are dropped: names A, null, B give "A、B", and a list with no
        // names adds no line.
        val teachers = data.teacherList?.mapNotNull { it.teacherName }?.joinToString("、")
        if (!teachers.isNullOrEmpty()) {
            mBindingView.brief.teacherLl.addView(TextView(mContext).apply {
                text = teachers + " " + translate("主讲")
            })
        }
        data.headTutor?.let {
            mBindingView.llOrderWechatQrcode.visible()
            mBindingView.tvOrderUserName.text = it.name ?: ""
            GlideUtils.showImage(mContext, it.qrCode, mBindingView.ivOrderQrCode)
            GlideUtils.showImage(mContext, it.avatar, mBindingView.ivOrderAvatar)
        }
        // An empty introduction leaves the WebView unloaded.
        if (data.introduction.isNotEmpty()) {
            mBindingView.webView.webViewClient = WebViewClient()
            mBindingView.webView.settings.set()
            mBindingView.webView.loadDataWithBaseURL(null, data.introduction.forHtml(), "text/html", "UTF-8", null)
        }
    }

    override fun initData() {
        // Without an id no request is sent, so only the static texts from initView appear.
        mId?.let { mViewModel.getDet(it) }
    }
}
