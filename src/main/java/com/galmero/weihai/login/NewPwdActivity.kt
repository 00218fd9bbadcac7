/*
 * Lets the user set a new password, either with no auth code or in a reset flow that carries one
 * in the launching intent. Both password fields are watched. Once they match, checkInput asks the
 * view model for a strength level, and the checkPwd observer redraws a five-segment meter with a
 * label. Submitting checks length and equality locally, then calls newPwd or resetPwd depending on
 * whether authCode is empty, and the matching observer navigates on success. authCode also decides
 * where the back button goes.
 */
package com.galmero.weihai.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityNewPwdBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.login.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus

class NewPwdActivity : BaseVMActivity<ActivityNewPwdBinding, LoginViewModel>() {


    /**
     * Empty when the intent has no "authCode" extra. Emptiness selects newPwd over resetPwd on
     * submit and changes the target of goBack.
     */
    private var authCode: String = ""

    private var phone: String = ""

    override fun getBundleEx() {
        // A missing extra becomes an empty string, so later checks only need isEmpty rather than
        // null handling.
        authCode = intent.getStringExtra("authCode") ?: ""
        phone= intent.getStringExtra("phone") ?: ""
    }

    override fun initView() {

        mBindingView.tvTip.text=translate("两次密码输入不一致，请检查后重新输入")

        //显示/隐藏 密码
        mBindingView.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked) {
                mBindingView.etPwd1.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }
            else {
                mBindingView.etPwd1.transformationMethod = PasswordTransformationMethod.getInstance();
            }
            // Clearing focus after swapping the transformation method lets the field redraw with
            // the new masking.
            mBindingView.etPwd1.clearFocus();
        }
        mBindingView.checkBox1.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked) {
                mBindingView.etPwd2.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }
            else {
                mBindingView.etPwd2.transformationMethod = PasswordTransformationMethod.getInstance();
            }
            mBindingView.etPwd2.clearFocus();
        }

        mBindingView.ivBack.setOnClickListener {
            goBack()
        }
        //提交
        mBindingView.tvCommit.setOnClickListener {
            // The keyboard is hidden before validation, so a rejection toast is not covered by the
            // keyboard.
            UtilsInputMethod.hideKeyBoard(mBindingView.etPwd1)
            UtilsInputMethod.hideKeyBoard(mBindingView.etPwd2)

            var pwd1=mBindingView.etPwd1.text.toString()
            var pwd2=mBindingView.etPwd2.text.toString()

            // Only the minimum of 9 characters is enforced here. For example, "abc12345" has 8
            // characters and is rejected before the equality check runs.
            if(pwd1.length<9 || pwd2.length<9){
                ToastUtils.showShort(translate("请注意，密码要求为9-20位，包含大写字母、小写字母数字和符号中的至少三种"))
                return@setOnClickListener
            }

            if(pwd1!=pwd2){
                ToastUtils.showShort(translate("两次密码输入不一致，请检查后重新输入"))
                return@setOnClickListener
            }

            // An empty authCode sends only the password to newPwd. Otherwise the code goes with it
            // to resetPwd, and each result is handled by its own observer in initObserver.
            if(authCode.isEmpty()) mViewModel.newPwd(pwd1)
            else mViewModel.resetPwd(authCode,pwd1)
        }

        //新密码输入
        mBindingView.etPwd1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit to either field re-runs the match and strength check, so the meter
            // follows the latest text.
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })

        //确认新密码输入
        mBindingView.etPwd2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })

        initTranslate()
    }

    private fun initTranslate(){
        mBindingView.run {
            tv1.text=translate("请设置新密码")
            tvLastLogin.text=translate("请注意，密码要求为9-20位，包含大写字母、小写字母数字和符号中的至少三种")
            etPwd1.setHint(translate("请输入新密码"))
            etPwd2.setHint(translate("请确认新密码"))
            tvCommit.text=translate(R.string.confirm)
        }
    }

    private fun goBack() {
        // With no auth code and a stored token, back rebuilds the task with HomeActivity as its
        // only activity. The reset flow, or a missing token, just closes this screen.
        if (authCode.isEmpty() && SpUtils.getToken().isNotEmpty()) {
            val intent = Intent(mContext, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            NaviEngine.doJumpForwardFinishNow(this, intent)
        } else {
            finish()
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here so it always goes through goBack instead of the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    /**
     * 检查两次用户输入的密码是否一致，并且检查密码强度
     */
    private fun checkInput() {
        val pwd1 = mBindingView.etPwd1.text.toString()
        val pwd2 = mBindingView.etPwd2.text.toString()
        // Nothing changes until both fields have text, so a half-filled form shows no mismatch
        // tip.
        if (pwd1.isNotEmpty() && pwd2.isNotEmpty()) {
            // A mismatch shows the tip and hides the strength meter, so a stale level is not shown
            // for unequal inputs.
            if (pwd1 != pwd2) {
                mBindingView.tvTip.visibility = View.VISIBLE
                mBindingView.linCheckpwd.visibility = View.GONE
            } else {
                // The strength check runs only when the two fields are equal. The tip stays
                // INVISIBLE rather than GONE, keeping its layout space.
                mViewModel.checkPwd(pwd1)
                mBindingView.tvTip.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 密码强度提示参数
     */
    private val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun initObserver() {
        mViewModel.getNewPwdData().observe(this){
            when (it) {
                is ResultState.Success -> {
                    ToastUtils.showShort(translate("重置密码成功！"))

                    // If HomeActivity is not already running, it is started on a fresh task.
                    // Otherwise a LoginSuccessEvent is posted so the existing screens can react,
                    // and this one simply closes.
                    if(!AppManager.getAppManager().isActivityInStack(HomeActivity::class.java)) {
                        val intent = Intent(mContext, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        NaviEngine.doJumpForwardFinishNow(this, intent)
                    }else{
                        EventBus.getDefault().post(LoginSuccessEvent())
                        finish()
                    }
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                }
            }
        }
        mViewModel.getCheckPwdData().observe(this){
            when(it){
                is ResultState.Success->{
                    // Only Success with a non-null level redraws the meter. Loading and Error
                    // leave the previous meter as it was.
                    val level=it.data
                    if(level!=null) {
                        var degree = level

                        //显示密码强度
                        mBindingView.linCheckpwd.removeAllViews()
                        // Old children are removed first, so each result replaces the meter rather
                        // than appending to it.
                        mBindingView.linCheckpwd.visibility = View.VISIBLE
                        // One shared params object gives every segment and the label the same 3dp
                        // left margin.
                        params.leftMargin = ScreenUtil.dpToPx(3)

                        // The meter always has five segments. The first `degree` are white and the
                        // rest gray, so degree 3 yields three white and two gray. Any degree of 0
                        // or less leaves all five gray.
                        for (i in 1..5) {
                            var iv = ImageView(mContext)
                            if (i <= degree) iv.setImageResource(R.drawable.shape_white_r4)
                            else iv.setImageResource(R.drawable.shape_gray_r4)
                            iv.layoutParams = params
                            mBindingView.linCheckpwd.addView(iv)
                        }

                        var tv = TextView(mContext)
                        tv.setTextColor(Color.parseColor("#F44819"))
                        tv.textSize = 10f
                        // Levels 1 to 5 each map to a label. Any other value matches no branch and
                        // leaves the TextView empty.
                        when (degree) {
                            1 -> tv.text = translate("安全等级：弱")
                            2 -> tv.text = translate("安全等级：较弱")
                            3 -> tv.text = translate("安全等级：一般")
                            4 -> tv.text = translate("安全等级：强")
                            5 -> tv.text = translate("安全等级：安全")
                        }
                        tv.layoutParams = params
                        mBindingView.linCheckpwd.addView(tv)

                    }
                }
                is ResultState.Loading->{

                }
                is ResultState.Error->{

                }
            }
        }
        mViewModel.getResetPwdLiveData().observe(this){
            when (it) {
                is ResultState.Success -> {
                    ToastUtils.showShort(translate("重置密码成功！"))

                    // On a successful reset, CLEAR_TOP returns to an existing LoginActivity,
                    // clearing the activities above it, and this screen then finishes.
                    val intent = Intent(this,LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    NaviEngine.doJumpForward(this, intent)
                    finish()
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                }
            }
        }
    }

    override fun initData() {
    }
}
