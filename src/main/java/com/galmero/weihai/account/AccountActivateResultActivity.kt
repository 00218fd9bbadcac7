/*
 * Shows the result of a company wallet activation request and lets the user resubmit it. initData
 * asks the view model for the auth result. initObserver passes each Success result's
 * WalletAuthBean to initContent, which fills the labels, status icon and material image, and
 * stores the bean in mItem. The resubmit and image-preview click handlers read mItem, so until a
 * result arrives they see null. The screen closes on back, on cancel, or when a WalletAuthEvent is
 * posted.
 */
package com.galmero.weihai.account

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.vm.AccountActivateViewModel
import com.galmero.weihai.bean.WalletAuthBean
import com.galmero.weihai.databinding.ActivityActivateAccountResultBinding
import com.galmero.weihai.event.WalletAuthEvent
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.GlideUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountActivateResultActivity : BaseVMActivity<ActivityActivateAccountResultBinding, AccountActivateViewModel>() {
    /**
     * Last bean received from a Success result; null until initContent runs with non-null data.
     */
    private var mItem: WalletAuthBean? = null

    override fun initView() {
        initImmersionBar()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.setText(translate("开通企业钱包"))
        mBindingView.base.titleTv.setText(translate("开通信息"))
        mBindingView.base.personLabel.setTitle(translate(""))
        mBindingView.base.mobileLabel.setTitle(translate("手机号码"))
        mBindingView.base.companyLabel.setTitle(translate("开通企业"))
        mBindingView.base.tinLabel.setTitle(translate("纳税识别号"))
        mBindingView.result.titleTv.setText(translate("审核信息"))
        mBindingView.result.operateTv.setText(translate("开通授权书"))
        mBindingView.cancelTv.setText(translate("取消"))
        mBindingView.resetTv.setText(translate("重新提交"))
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.cancelTv.setOnClickListener {
            finish()
        }
        mBindingView.resetTv.setOnClickListener {
            // Passes whatever mItem holds at click time, including null if no result has loaded
            // yet.
            AccountActivateActivity.startActivity(mContext, mItem)
        }
        mBindingView.result.iv.setOnClickListener {
            mContext?.let {
                // Previews the material image at full size when tapped; if the bean or its
                // material is absent, the content argument falls back to an empty string.
                CommonUtils.showImagePop(
                    it,
                    mBindingView.result.iv,
                    mItem?.material?.content ?: "",
                    R.drawable.ic_place_holder
                )
            }
        }
    }

    override fun initObserver() {
        // States other than Success are ignored, so a failed or loading request leaves the views
        // unfilled.
        mViewModel.onAuthResult().observe(this) { uiState ->
            if (uiState is ResultState.Success<WalletAuthBean>) {
                initContent(uiState.data)
            }
        }
    }

    private fun initContent(data: WalletAuthBean?) {
        // A null Success payload is skipped entirely, leaving mItem and the views unchanged.
        data?.let { item ->
            mItem = item

            mBindingView.base.stateIv.visible()
            mBindingView.base.personLabel.setRightText("show", item.applicantName)
            mBindingView.base.mobileLabel.setRightText("show", item.applicantMobile)
            mBindingView.base.companyLabel.setRightText("show", item.companyName)
            mBindingView.base.tinLabel.setRightText("show", item.tin)
            mBindingView.result.remarkTv.text = item.remark
            // auditStatus 3 shows result_no; any other value, including 1, shows result_yes.
            mBindingView.base.stateIv.setImageResource(if (item.auditStatus == 3) R.mipmap.result_no else R.mipmap.result_yes)
            item.material?.let {
                GlideUtils.showImage(mContext, it.content, mBindingView.result.iv)
            }
            // With auditStatus 1 the bottom buttons, audit info and divider are hidden; with 3
            // they stay in their current state.
            mBindingView.botLl.goneIf(item.auditStatus == 1)
            mBindingView.result.infoLl.goneIf(item.auditStatus == 1)
            mBindingView.result.infoDiv.goneIf(item.auditStatus == 1)
        }
    }

    override fun initData() {
        mViewModel.getAuthResult()
    }

    /**
     * Any WalletAuthEvent posted while this screen is registered closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthSubmitEvent(event: WalletAuthEvent) {
        finish()
    }

    override fun isRegisterEvent(): Boolean = true

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // With a null context the Intent is built but nothing is started.
            Intent(context, AccountActivateResultActivity::class.java).run {
                context?.startActivity(this)
            }
        }
    }
}
