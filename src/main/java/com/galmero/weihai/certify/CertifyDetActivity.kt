/*
 * Shows one application by id and lets a reviewer reject it with a remark or approve it. The id
 * comes from an intent extra read in getBundleEx, and initData asks the view model for details.
 * The detail observer fills the labels and, by confirmStatus, shows either the action bar or the
 * review info. Approve and reject store mState before calling changeState, and the state observer
 * reads mState to pick the toast before closing the screen. All visible text passes through
 * translate.
 */
package com.galmero.weihai.certify

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.CertifyApplyDetBean
import com.galmero.weihai.databinding.ActivityCertifyDetBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.service.callback.RejectWithRemarkListener
import com.galmero.weihai.vm.CertifyDetViewModel
import com.galmero.weihai.widget.pop.ApplyRejectPopupView

/**
 * 认证申请详情
 */
class CertifyDetActivity : BaseVMActivity<ActivityCertifyDetBinding, CertifyDetViewModel>() {
    /**
     * Set only from the "id" extra; when null, initData skips the detail request and the actions
     * send an empty string instead.
     */
    private var mId: String? = null
    // 0: rejected, 1: approved, -1: no action yet
    private var mState = -1

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            // context may be null; the intent is still built, but the safe call below then starts
            // nothing.
            val intent = Intent(
                context,
                CertifyDetActivity::class.java
            )
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    override fun getBundleEx() {
        mId = intent.getStringExtra("id")
    }

    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.rejectTv.setOnClickListener {
            initReject()
        }
        mBindingView.passTv.setOnClickListener {
            mState = 1
            // Approval sends "1" while rejection sends "2" with a remark, yet mState uses 1 and 0,
            // so the request codes and mState values differ.
            mViewModel.changeState(mId ?: "", "1")
        }

        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "加入申请".translate()
            titleTv.text = "温馨提示".translate() + "："
            tipsTv.text = "请谨慎确认该申请人是否为企业员工，避免企业信息安全".translate()
            rejectTv.text = "驳回申请".translate()
            passTv.text = "通过申请".translate()
            managerTv.text="审核信息".translate()

            personReviewLabel.setTitle("审核人".translate())
            personReviewLabel.getRightText().hint = "请选择".translate()

            tinLabel.setTitle("纳税识别号".translate())
            tinLabel.getRightText().hint = "请选择".translate()

            companyLabel.setTitle("申请入驻企业".translate())
            companyLabel.getRightText().hint = "请选择".translate()

            personLabel.setTitle("申请人员".translate())
            personLabel.getRightText().hint = "请选择".translate()
        }
    }

    private fun initReject() {
        ApplyRejectPopupView.show(mContext, object : RejectWithRemarkListener {
            override fun onReject(remark: String) {
                // Stored before the request so that the state observer, running later, can tell a
                // rejection from an approval.
                mState = 0
                mViewModel.changeState(mId ?: "", "2", remark)
            }
        })
    }

    override fun initObserver() {
        mViewModel.onDetResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initDet(it.data)
                }
                else -> {
                }
            }
        }

        mViewModel.onStateResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Any value other than 0, including the initial -1, shows the approval toast.
                    if (mState == 0) {
                        showToast("申请已被拒绝".translate())
                    } else {
                        showToast("已经同意申请".translate())
                    }

                    // Reached only on success; any other result leaves the screen open and shows
                    // nothing.
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun initDet(it: CertifyApplyDetBean?) {
        if (null != it) {
            // A null field shows the translated "none" text rather than an empty label.
            mBindingView.companyLabel.setRightText("show", it.companyName ?: "无".translate())
            mBindingView.personLabel.setRightText("show", it.name ?: "无".translate())
            mBindingView.tinLabel.setRightText("show", it.creditCode ?: "无".translate())

            // "0" means the application is still pending review
            mBindingView.botLl.visibleIf(it.confirmStatus == "0")

            // These rows show only once a decision exists, while botLl shows only while pending,
            // so the action bar and review info never appear together.
            mBindingView.codeDivider.visibleIf(it.confirmStatus != "0")

            mBindingView.reviewDivider.visibleIf(it.confirmStatus != "0")
            mBindingView.personReviewLabel.visibleIf(it.confirmStatus != "0")
            mBindingView.infoLabel.visibleIf(it.confirmStatus != "0")

            if (it.confirmStatus != "0") {
                mBindingView.personReviewLabel.setRightText("show", it.confirmName ?: "无".translate())
                mBindingView.reviewTv.text = initReviewText(it)
            }
        }
    }

    private fun initReviewText(item: CertifyApplyDetBean): String {
        // Any non-pending status other than "1" reads as rejected; for example "2" gives the
        // rejection text.
        return if (item.confirmStatus == "1") {
            "审核通过".translate()
        } else {
            "审核驳回".translate()
        }
    }

    override fun initData() {
        // Without an id no details load, so the labels keep their hints.
        mId?.let { mViewModel.getDet(it) }
    }
}
