/*
 * Screen for creating or editing a user's instruction (a name plus command text), or deleting an
 * existing one, which reports the outcome back to the screen that opened it. getBundleEx reads the
 * mode, ids and an optional JSON-encoded AiInstruct from the intent, and initView depends on those
 * fields to set up the screen. Save and Delete call the view model, and initObserver reacts to its
 * three LiveData results by setting a result code and finishing.
 */
package com.galmero.weihai.chat

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.databinding.ActivityCreateInstructBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GsonUtils

class CreateInstructActivity : BaseVMActivity<ActivityCreateInstructBinding, CreateInstructModel>() {

    /**
     * Mode flag: 0 means create and 1 means edit. The when in initView only handles these two
     * values, while Save treats any nonzero value as edit.
     */
    private var mType = 0

    private var TAG = "CreateInstructActivity"

    /**
     * A missing id or tenantId becomes 0, so both fields are non-null after this runs. aiInstruct
     * stays null unless the extra holds non-empty JSON, and edit mode depends on it being present.
     */
    override fun getBundleEx() {
        mId = intent.getLongExtra("id", 0)
        mTenantId = intent.getLongExtra("tenantId", 0)
        mType = intent.getIntExtra("type", 0)

        val aiInstructJson: String? = intent.getStringExtra("aiInstruct")
        if (!aiInstructJson.isNullOrEmpty()) {
            aiInstruct = GsonUtils.fromJson(aiInstructJson, AiInstruct::class.java)
        }
    }

    /**
     * These are nullable but are filled in by getBundleEx, which the later calls using !! rely on.
     */
    private var mId: Long? = null
    private var mTenantId: Long? = null
    private var aiInstruct: AiInstruct? = null

    override fun initView() {

        initImmersionBar()

        // The fields are pre-filled before the text watchers below are attached, so pre-filling
        // does not trigger them. In edit mode, Save keeps whatever enabled state the layout gives
        // it.
        when (mType) {
            0 -> {
                mBindingView.tvTitle.text = "创建指令".translate()
                mBindingView.tvDelete.visibility = View.GONE
                mBindingView.tvCancel.visibility = View.GONE
                mBindingView.tvSave.isEnabled = false
            }
            1 -> {
                mBindingView.tvTitle.text = "编辑指令".translate()
                mBindingView.tvDelete.visibility = View.VISIBLE
                mBindingView.tvCancel.visibility = View.VISIBLE
                mBindingView.etInstructName.setText(aiInstruct!!.name)
                mBindingView.etInstructContent.setText(aiInstruct!!.commandText)
            }
        }


        mBindingView.ivClose.setOnClickListener {
            finish()
        }

        // Only the confirm callback sends the delete request, using the instruct's own id.
        // Cancelling just closes the dialog, which is destroyed when dismissed.
        mBindingView.tvDelete.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "删除指令".translate(),
                    "确定删除此指令吗?".translate(),
                    "取消".translate(),
                    "确定".translate(),
                    {
                        // 确认操作
                        mViewModel.deleteUserCmd(aiInstruct!!.id, mTenantId!!)
                    },
                    null,
                    false
                )
                .show()
        }

        mBindingView.tvCancel.setOnClickListener {
            finish()
        }

        // These checks still matter in edit mode because Save is not disabled there up front.
        // Create sends mId, while update sends the id of the instruct being edited.
        mBindingView.tvSave.setOnClickListener {
            val name = mBindingView.etInstructName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入指令名称")
                return@setOnClickListener
            }

            val content = mBindingView.etInstructContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入指令内容")
                return@setOnClickListener
            }

            // The keyboard is hidden only after both checks pass, so a failed check leaves it open
            // for correction.
            KeyboardUtils.hideSoftInput(window)

            if (mType == 0) {
                mViewModel.createUserCmd(name, mId!!, content, mTenantId!!)
            } else {
                mViewModel.updateUserCmd(name, aiInstruct!!.id, content, mTenantId!!)
            }
        }

        mBindingView.etInstructName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Save is enabled only when both trimmed fields are non-empty. For example, a name of
            // "  " with content "x" disables it. In edit mode, the trimmed name is also copied
            // into aiInstruct, so the JSON returned after an update carries the edits.
            override fun afterTextChanged(s: Editable?) {
                mBindingView.tvSave.isEnabled =
                    mBindingView.etInstructName.text.toString().trim().isNotEmpty() &&
                            mBindingView.etInstructContent.text.toString().trim().isNotEmpty()
                if (mType == 1) {
                    aiInstruct!!.name =
                        mBindingView.etInstructName.text.toString().trim()
                }

            }
        })
        mBindingView.etInstructContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This applies the same enable rule as the name watcher, and in edit mode it mirrors
            // the trimmed content into commandText.
            override fun afterTextChanged(s: Editable?) {
                mBindingView.tvSave.isEnabled =
                    mBindingView.etInstructName.text.toString().trim().isNotEmpty() &&
                            mBindingView.etInstructContent.text.toString().trim().isNotEmpty()

                if (mType == 1) {
                    aiInstruct!!.commandText =
                        mBindingView.etInstructContent.text.toString().trim()
                }
            }
        })

    }

    override fun initData() {

    }

    override fun isRegisterEvent(): Boolean {
        return false
    }

    /**
     * Create returns RESULT_OK with no data, delete returns code 10004, and update returns
     * RESULT_OK with the updated instruct as JSON. On failure, a toast is shown and the screen
     * stays open.
     */
    override fun initObserver() {
        mViewModel.createUserCmdRsult.observe(this) {
            if (it!!) {
                ToastUtils.showShort("保存成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else ToastUtils.showShort("保存失败")
        }

        mViewModel.deleteUserCmdRsult.observe(this) {
            if (it!!) {
                ToastUtils.showShort("删除成功")
                setResult(10004)
                finish()
            } else ToastUtils.showShort("删除失败")
        }

        mViewModel.updateUserCmdRsult.observe(this) {
            if (it!!) {
                ToastUtils.showShort("更新成功")
                val intent = Intent()
                intent.putExtra("aiInstruct", GsonUtils.toJson(aiInstruct))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else ToastUtils.showShort("更新失败")
        }
    }

    /**
     * The status bar and navigation bar share the page's background color with dark status icons,
     * and keyboardEnable is switched on because this screen is mostly text input.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)

            .navigationBarColor("#F5F6F9")
            .statusBarColor("#F5F6F9")
            .keyboardEnable(true)
            .init()
    }
}
