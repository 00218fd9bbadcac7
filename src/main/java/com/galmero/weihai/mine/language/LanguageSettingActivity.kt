/*
 * Lets the user choose between two language modes, 1 and 2, and save the choice. On start it loads
 * the stored mode, shows the matching check mark and translates the labels. Tapping a row only
 * changes mMode and the check marks on screen. Save sets AppUtils.isZh from mMode and calls
 * LanguageManager.syncLanguageAllInfo. On failure the selection is reloaded from the stored mode;
 * on success the labels are translated again.
 */
package com.galmero.weihai.mine.language

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.databinding.ActivityLauguageSettingBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf

/**
 * Description 语言设置
 */
class LanguageSettingActivity : BaseVMActivity<ActivityLauguageSettingBinding, BaseViewModel>() {
    /**
     * Mode 1 goes with the first check mark and with isZh true; a stored value that is not an
     * integer falls back to 1.
     */
    var mMode = LanguageManager.getCurrentMode().toIntOrNull() ?: 1

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initClick()
        initSelectState(true)
        initTranslate()
    }

    internal fun initTranslate() {
        mBindingView.tvTitle.text = "语言".translate()
        mBindingView.tvRight.text = "保存".translate()
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.rel2.setOnClickListener {
            // Tapping the row that is already selected does nothing.
            if (mMode != 1) {
                mMode = 1
                mBindingView.chineseIv.visible()
                mBindingView.englishIv.gone()
            }
        }
        mBindingView.rel3.setOnClickListener {
            if (mMode !=2){
                mMode = 2
                mBindingView.chineseIv.gone()
                mBindingView.englishIv.visible()
            }
        }
        mBindingView.tvRight.setDebounceOnClickListener {
            // isZh is set before the sync call starts, so mode 1 gives true and mode 2 gives
            // false.
            AppUtils.isZh = mMode == 1
            LanguageManager.syncLanguageAllInfo(true, object : LanguageManager.OnChangeResultListener{
                override fun onChanged(result: Boolean) {
                    if (!result) {
                        // revert the selection when saving failed: the stored mode is still the
                        // one saved before.
                        initSelectState(true)
                        showToast("保存失败".translate())
                    } else {
                        showToast("保存成功".translate())
                        // The labels are translated again so the title and save button appear in
                        // the new language.
                        initTranslate()
                    }
                }
            })
        }
    }

    /**
     * With isInit false, only mMode is reloaded and the check marks are left as they are.
     */
    private fun initSelectState(isInit: Boolean = false) {
        mMode = LanguageManager.getCurrentMode().toIntOrNull() ?: 1
        if (isInit) {
            mBindingView.chineseIv.visibleIf(mMode == 1)
            mBindingView.englishIv.visibleIf(mMode == 2)
        }

    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, LanguageSettingActivity::class.java)
            // A null context still builds the intent, but nothing is started.
            context?.startActivity(intent)
        }
    }
}
