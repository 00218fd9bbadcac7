/*
 * Runs a screen that either signs a learner in to an offline course (type 0) or leads them to a
 * course survey (type 1), chosen by the extras that startActivity sets. Course details arrive
 * through the view model's observers and initDet, which fills the header, teacher row, head-tutor
 * card and introduction, then asks for sign-in or survey state. That state is held in mStateCode,
 * or in mSurveyItem and isCheck, and decides both how confirmTv looks and what its click does. A
 * name-check form, opened by initNameViewState or initSurveyDefPop, switches the click to a
 * name-matching request. For state "12" a coroutine ticks once a second from the server time
 * toward the sign-in time, and lifecycle callbacks refetch on resume and stop that countdown on
 * pause, back and destroy.
 */
package com.galmero.weihai.service.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.SurveyStateBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityOfflineSignInBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.containSpecial
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.formatPhoneNumber
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.SignInViewModel
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import com.galmero.weihai.widget.pop.SignInNoticePopup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineSignInActivity : BaseVMActivity<ActivityOfflineSignInBinding, SignInViewModel>() {

    /**
     * Course id from the "ID" extra. It is passed to every detail, sign-in and survey request,
     * with "" used where a non-null value is needed.
     */
    private var mId: String? = null

    /**
     * Message returned by checkSignInState. It is the button text for state "13" and unknown
     * codes, and it is also shown inside the notice popup.
     */
    private var mMsg:String? = null

    /**
     * Agreement page address. It is set only after getPolicy and getCoverUrl both succeed, and
     * goPrivacy does nothing while it is null or empty.
     */
    private var mPrivacyUrl: String? = null

    /**
     * Taken from the isLook flag of checkSignInState. While it is true, the first tick of the
     * agreement box opens the agreement page; checkProtocolFirst's callback clears it.
     */
    private var isFirstIn = false

    /**
     * State of the agreement checkbox. Both sign-in paths refuse to send while it is false.
     */
    private var isSelected = false

    /**
     * Head tutor's QR code. The QR image and the scan label both open WxBotPopup with it, and
     * neither does anything while it is null.
     */
    private var mQrCode: String? = null

    //当前弹窗
    private var mPop: BasePopupView? = null

    //签到信息
    private var mStateCode: String? = "-1"

    //是否为签到检验
    private var isCheckSignIn = false

    /**
     * Countdown started for state "12". It runs in its own CoroutineScope that is not tied to the
     * activity, so onPause, onBackPressed and onDestroy cancel it by hand.
     */
    private var mDateJob: Job? = null

    //签到跳转过隐私后刷新
    private var isAfterReading = false

    //问卷检验状态->字段信息显示
    private var mSurveyCode = -1

    // 0 签到 ,1 问卷
    private var mType = 0

    /**
     * Set when the learner accepts the survey check prompt. The next confirm click then sends the
     * name check instead of opening the survey.
     */
    private var isCheck = false

    /**
     * Survey state from checkSurvey or modifyCheckSurvey. Its form, form-instance and trainee ids
     * go into the survey page address.
     */
    private var mSurveyItem: SurveyStateBean? = null

    /**
     * Latest course details. The countdown reads signInTime and responseDate from it, and the
     * notice popup reads the tutor QR code.
     */
    private var mDetBean: OfflineDetailRespond? = null

    /** When mDetBean arrived (elapsedRealtime): a countdown started later goes on from its responseDate. */
    private var mDetAt = 0L

    /**
     * Theme colour, read once when the activity is created. Every enabled button, link and outline
     * on the screen uses it.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Sets up only the views that do not depend on data. Data-driven parts wait for the detail
     * response in initDet.
     */
    override fun initView() {
        initImmersionBar()
        initClick()
        initAgreement()
        initRefresh()
        initUserInfo()
        initColorState()
        initTranslate()
    }

    /**
     * Picks the title from mType. Any type other than 0 or 1 leaves the title empty.
     */
    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = when (mType) {
                0 -> translate("课程签到")
                1 -> translate("问卷调研")
                else -> ""
            }

            subTv.text = translate("添加班主任企业微信，您有任何问题可与班主任取得联系")
            tvOrderScan.text = translate("微信扫一扫添加班主任")
            checkTv.text = translate("校验签到>")

            check.run {
                phoneTitleTv.text = translate("登录手机号码") + " " + UserInfoUtils.getUserInfo()?.mobile
                nameTv.text = translate("姓名")
                et.hint = translate("请输入")
                hintTv.text =
                    translate("请输入您报名时的姓名，我们将进行匹配校验，匹配成功我们将更新您报名时的手机号")
            }
        }
    }

    /**
     * Re-queries survey state whenever an OrderStateEvent is posted. It runs on the main thread so
     * the button can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStateChange(event: OrderStateEvent){
        initSurveyState()
    }

    /**
     * On a touch-down outside the focused EditText, hides the keyboard if it is shown and drops
     * the focus and cursor. The touch is then still passed on to normal dispatch, so taps
     * elsewhere keep working.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                if (!isInSide(v,ev)){
                    if (isSoftInPutDisplayed()) {
                        InputKeyUtils.hideSoftInput(this)
                    }
                    v.clearFocus()
                    v.setSelection(0,0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Applies the theme colour to the fixed widgets. Button colours that depend on state are set
     * again later by initStateView and initSignState.
     */
    private fun initColorState() {
        mBindingView.run {
            tvOrderScan.setTextColor(mThemeColor)

            confirmTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()

            checkTv.setTextColor(mThemeColor)

        }
    }

    /**
     * Fills the avatar and name only for a logged-in user. An empty avatar URL shows the local
     * placeholder instead of loading from the network.
     */
    private fun initUserInfo() {
        val isLogin = UserInfoUtils.isLogin()
        if (isLogin) {
            val userInfo = UserInfoUtils.getUserInfo()
            mBindingView.run {
                if (userInfo?.headUrl.isNullOrEmpty()) {
                    GlideUtils.showLocalImage(mContext, R.mipmap.icon_placeholder, personIv)
                } else {
                    GlideUtils.showImage(
                        mContext, userInfo?.headUrl ?: "", personIv,
                        place = R.mipmap.icon_placeholder
                    )
                }
                personTv.text = userInfo?.userName
            }

        }
    }

    /**
     * Maps mStateCode to the confirm button's look. "0" is the filled, enabled button; "11" is the
     * expired outline; "12" starts the countdown, which then drives the button through
     * initSignState; "13" and any other code show mMsg in the outline style.
     */
    private fun initStateView() {
        mBindingView.confirmTv.run {
            when (mStateCode) {
                "0" -> {
                    text = translate("确认签到")
                    setTextColor(Color.WHITE)
                    shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
                }

                "11" -> {
                    text= translate("签到时间已过，请联系班主任获取帮助")
                    setTextColor(mThemeColor)
                    shapeDrawableBuilder.setSolidColor(Color.WHITE)
                        .setStrokeColor(mThemeColor)
                        .setStrokeSize(DisplayUtil.dpToPx(1))
                        .intoBackground()
                }
                "12" -> {
                    // The returned job is kept so lifecycle callbacks can cancel it. Each tick
                    // calls initSignState on the main thread.
                    mDateJob = initDateGap { code, time ->
                        initSignState(code, time)
                    }.apply { start() }
                    // Re-applies the drawable as it stands. The colours for this state are set by
                    // the countdown's ticks.
                    shapeDrawableBuilder.intoBackground()
                }
                "13" -> {
                    text =  mMsg?:""
                    setTextColor(mThemeColor)
                    shapeDrawableBuilder.setSolidColor(Color.WHITE)
                        .setStrokeColor(mThemeColor)
                        .setStrokeSize(DisplayUtil.dpToPx(1))
                        .intoBackground()
                }
                else -> {
                    text =  mMsg?:""
                    setTextColor(mThemeColor)
                    shapeDrawableBuilder.setSolidColor(Color.WHITE)
                        .setStrokeColor(mThemeColor)
                        .setStrokeSize(DisplayUtil.dpToPx(1))
                        .intoBackground()
                }
            }
        }
    }

    /**
     * Handles one countdown tick. 0 shows the remaining time in grey, 1 means the sign-in time has
     * come, and any other value (past the day's deadline, or -1 from a parse failure) means
     * expired. Codes 1 and other values also rewrite mStateCode, so the click handler matches what
     * is shown.
     */
    private fun initSignState(code: Int, dateGap: String) {
        mBindingView.confirmTv.run {
            when (code) {
                0 -> {
                    text = String.format(translate("%s后 可签到"), dateGap)
                    setTextColor(Color.WHITE)
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#B8C4CD"))
                        .setStrokeSize(0)
                        .intoBackground()
                }
                1 -> {
                    text = translate("确认签到")
                    setTextColor(Color.WHITE)
                    shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
                    // Lets the confirm click take the sign-in path. This runs again on every tick
                    // after the sign-in time, until the deadline.
                    mStateCode = "0"
                }
                else -> {
                    // Also reached by code -1 from a parse failure, so a bad time string shows the
                    // expired state.
                    mStateCode = "11"
                    text = translate("签到时间已过，请联系班主任获取帮助")
                    setTextColor(mThemeColor)
                    shapeDrawableBuilder.setSolidColor(Color.WHITE)
                        .setStrokeColor(mThemeColor)
                        .setStrokeSize(DisplayUtil.dpToPx(1))
                        .intoBackground()
                }
            }


        }
    }

    /**
     * Builds the agreement line with the colour and bold spans covering only the protocol title,
     * from the end of the lead-in text to the end of the line.
     */
    private fun initAgreement() {
        mBindingView.run {
            val builder = SpannableStringBuilder()
            builder.append(translate("我已阅读并同意"))
            val spans = arrayOf<Any>(
                ForegroundColorSpan(DecorationManager.getCurrentWithDef()),
                StyleSpan(Typeface.BOLD)
            )

            val length = builder.length
            builder.append(translate("《线下课签到协议》"))
            (0..1).forEach {
                builder.setSpan(spans[it], length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            agreementTv.text = SpannedString(builder);
        }
    }

    /**
     * Sets every click handler. The confirm handler branches first on mType and then on the
     * current state fields.
     */
    private fun initClick() {
        mBindingView.run {
            //返回键
            ivBack.setOnClickListener {
                this@OfflineSignInActivity.finish()
            }
            agreementTv.setOnClickListener {
                goPrivacy()
            }
            // Opens the name-check form directly, without going through the notice popup.
            checkTv.setOnClickListener {
                initNameViewState()
            }

            check.et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The explanatory hint is shown only while the name field is empty.
                override fun afterTextChanged(s: Editable?) {
                    check.hintTv.visibleIf(s.toString().isEmpty())
                }

            })


            ivOrderQrCode.setOnClickListener {
                mQrCode?.let {
                    WxBotPopup.show(mContext!!, it)
                }
            }
            tvOrderScan.setOnClickListener {
                mQrCode?.let {
                    WxBotPopup.show(mContext!!, it)
                }
            }

            // While isFirstIn is set, ticking an unticked box first opens the agreement page. The
            // box is toggled in every case.
            selectLl.setOnClickListener {
                if (isFirstIn && !isSelected) {
                    goPrivacy()
                }
                isSelected = !isSelected
                initSelected()
            }

            // Sign-in type: an open name-check form takes priority over mStateCode; otherwise "0"
            // signs in, "12" only warns, and other codes reopen the notice popup. Survey type:
            // with the check form open it sends the name; with no item or no status it re-queries
            // and then opens the survey; otherwise it opens the survey straight away.
            confirmTv.setOnClickListener {
                if (mType == 0) {
                    if (isCheckSignIn) {
                        // Checks run in order: empty name, special characters, then the agreement.
                        // The first one that fails stops the click with its toast.
                        if (check.et.text.toString().isEmpty()) {
                            showToast(translate("请输入姓名"))
                            return@setOnClickListener
                        }
                        if (check.et.text.toString().containSpecial()) {
                            showToast(translate("请正确填写学员姓名"))
                            return@setOnClickListener
                        }

                        if (!isSelected) {
                            showToast(translate("请阅读并同意") + translate("《线下课签到协议》"))
                            return@setOnClickListener
                        }
                        initSignInModify()
                        return@setOnClickListener
                    }
                    //签到
                    if (mStateCode == "0") {
                        if (!isSelected) {
                            showToast(translate("请阅读并同意") + translate("《线下课签到协议》"))
                            return@setOnClickListener
                        }
                        mId?.let { id ->
                            mViewModel.signIn(id)
                        }
                        return@setOnClickListener
                    }
                    //未校验
                    if (mStateCode == "10") {
                        checkTv.setTextColor(mThemeColor)
                        // The popup is built with its check flag set, so its action opens the
                        // name-check form.
                        initMsgPop()
                        return@setOnClickListener
                    }

                    if (mStateCode == "11") {
                        initMsgPop()
                        return@setOnClickListener
                    }
                    // Before the sign-in time only a toast is shown. The countdown changes the
                    // code to "0" once that time comes.
                    if (mStateCode == "12") {
                        showToast(translate("未到签到时间"))
                        return@setOnClickListener
                    }else{
                        initMsgPop()
                    }
                }else{
                    Log.e("offline sign","is check -> $isCheck")
                    if (isCheck){
                        checkSurveyData()
                    }else{
                        // A missing item or status means survey state has not loaded yet.
                        // initSurveyState(true) opens the survey as soon as that query succeeds.
                        if (mSurveyItem == null){
                            initSurveyState(true)
                        }else{
                            if (mSurveyItem?.surveyStatus == null){
                                initSurveyState(true)
                            }else{
                                mSurveyItem?.let { item ->
                                    goSurveyWeb(item)
                                }
                            }
                        }

                    }


                    return@setOnClickListener
                }

            }
        }
    }

    /**
     * Builds the survey address from the CRM base, the token, the course id, and whichever of the
     * form, form-instance and trainee ids are present. It then opens the page for a result with
     * request code 999. Nothing opens while surveyStatus is null.
     */
    private fun goSurveyWeb(item: SurveyStateBean) {
        /*
        surveyStatus 问卷填写状态字段
         1 已填写
         0 未填写
         * */
        if (item.surveyStatus == null){
            Log.e("goSurveyWeb","没有问卷状态")
            return
        }else{
            var url = Config.CRM_BASE_URL + "survey?"
            UserInfoUtils.getUserInfo()?.token?.let {
                url+="token=$it"
            }

            // courseId is always added, with an empty value when mId is null. For example, token t
            // and id 5 give survey?token=t&courseId=5, before any of the optional ids.
            url = "$url&courseId=${mId?:""}"

            item.formId?.let {
                url = "$url&formId=${it}"
            }

            item.formInstanceId?.let {
                url = "$url&formInstanceId=${it}"
            }

            item.traineeId?.let {
                url = "$url&traineeId=${it}"
            }
            SaasWebActivity.startWithResult(this@OfflineSignInActivity,url, title = translate("满意度调研"),999 )
        }

    }

    /**
     * Checks the typed name the same way as the sign-in check, then sends it with the login
     * mobile. On reply the button changes to view-survey and the form hides; when an item comes
     * back, isCheck is cleared and the survey opens.
     */
    private fun checkSurveyData() {
        val s = mBindingView.check.et.text.toString()
        when {
            s.isEmpty() -> {
                showToast(translate("请输入姓名"))
            }
            s.containSpecial() -> {
                showToast(translate("请正确填写学员姓名"))
            }
            else -> {
                mViewModel.modifyCheckSurvey(mId?:"",mBindingView.check.et.text.toString(),UserInfoUtils.getUserInfo()?.mobile?:"") { s, item ->
                    mBindingView.confirmTv.run {
                        text = translate("查看问卷")
                        mSurveyCode = 0
                        setTextColor(Color.WHITE)
                        shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
                    }
                    mBindingView.check.root.gone()
                    mBindingView.nameCl.visible()
                    item?.let {
                        Log.e("mSurveyItem","data-> $it ")
                        // Clearing isCheck makes later confirm clicks open the survey directly
                        // instead of repeating the check.
                        isCheck = false
                        mSurveyItem = it
                        Log.e("mSurveyItem","data-> ${mSurveyItem.toString()}")
                        goSurveyWeb(it)
                    }
                }
            }
        }
    }

    /**
     * Replaces mPop with a new notice popup that is destroyed when dismissed; onResume dismisses
     * whatever mPop holds. The popup receives whether the state is "10", the tutor QR code and
     * mMsg. For "10", its action opens the name-check form.
     */
    private fun initMsgPop() {
        mContext?.let { context ->
            mPop = XPopup.Builder(context).dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true).asCustom(
                    SignInNoticePopup(
                        context, mStateCode == "10",
                        mDetBean?.headTutor?.qrCode ?: "", mMsg ?: ""
                    ) {
                        if (mStateCode == "10") {
                            initNameViewState()
                        }
                    }
                )
            mPop?.show()
        }
    }

    /**
     * Switches the sign-in screen into name-check mode. isCheckSignIn makes the next confirm click
     * send modifySignIn, the form replaces the name row, the agreement row shows, and the
     * check-entry row hides.
     */
    private fun initNameViewState() {
        isCheckSignIn = true
        mBindingView.check.nameTv.text = String.format(translate("姓名"),(UserInfoUtils.getUserInfo()?.mobile?:"").formatPhoneNumber())

        mBindingView.check.root.visible()
        mBindingView.nameCl.gone()
        mBindingView.docLl.visible()

        mBindingView.checkRl.gone()
        mBindingView.checkTv.setTextColor(mThemeColor)
        mBindingView.confirmTv.run {
            text = translate("核验签到")
            setTextColor(Color.WHITE)
            shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
        }
    }

    /**
     * Opens the agreement page only once its address has loaded. isAfterReading is set so that
     * onResume stops reloading details afterwards. checkProtocolFirst clears isFirstIn when it
     * answers.
     */
    private fun goPrivacy() {

        if (!mPrivacyUrl.isNullOrEmpty()) {
            mViewModel.checkProtocolFirst(mId ?: "") {
                isFirstIn = false
            }
            SaasWebActivity.start(this@OfflineSignInActivity, mPrivacyUrl, "")
            isAfterReading = true
        }
    }


    private fun initSelected() {
        mBindingView.selectIv.isSelected = isSelected
    }

    /**
     * Pull-to-refresh finishes at once and loads nothing; only the gesture is kept. Paging is
     * turned off.
     */
    private fun initRefresh() {
        mBindingView.refresh.setEnableLoadMore(false)
        mBindingView.refresh.setOnRefreshListener {
            mBindingView.refresh.finishRefresh()
        }
    }

    /**
     * Hooks four results. Sign-in success opens the result screen and closes this one, details go
     * to initDet, and the policy result feeds getCoverUrl, whose value becomes mPrivacyUrl.
     * Non-success states of all four are ignored here.
     */
    override fun initObserver() {
        mViewModel.onSignInResult().observe(this) {
            if (it is ResultState.Success) {
                SignInResultActivity.startActivity(mContext, mId ?: "")
                finish()
            }
        }

        mViewModel.onDetResult().observe(this) {
            if (it is ResultState.Success) {
                initDet(it.data)
            }
        }

        mViewModel.onPolicy().observe(this) {
            if (it is ResultState.Success) {
                it.data?.let { url ->
                    mViewModel.getCoverUrl(url)
                }
            }
        }
        mViewModel.onCoverUrlResult().observe(this) {
            if (it is ResultState.Success) {
                // The cover value becomes the query string. For example, a value a=1 gives the
                // base address followed by ?a=1.
                mPrivacyUrl = Config.FTC_BASE_URL + "?${it.data}"
            }
        }
    }

    /**
     * Sends the typed name and login mobile as a sign-in check. Code "0" or "15" counts as signed
     * in; any other code shows its message when there is one; a null code does nothing.
     */
    private fun initSignInModify(){
        mId?.let { id ->
            mViewModel.modifySignIn(id, mBindingView.check.et.text.toString(),UserInfoUtils.getUserInfo()?.mobile?:""){ code, msg ->
                code?.let {
                    //成功
                    if(code == "0" || code == "15"){
                        SignInResultActivity.startActivity(mContext,id)
                        finish()
                        return@modifySignIn
                    }
                    if (!msg.isNullOrEmpty()){
                        showNoticePopup(msg)
                    }
                }
            }
        }
    }

    private fun showNoticePopup(msg:String?){
        ConfirmDefPopup.show("",msg ?: "","",translate("我知道了"),mContext) { }
    }

    /**
     * Stores the details and the moment they arrived, then fills the header, teacher row, tutor
     * card and introduction, and starts the query for the current type. A null response only
     * stores null and leaves the views unchanged.
     */
    private fun initDet(data: OfflineDetailRespond?) {
        mDetBean = data
        mDetAt = SystemClock.elapsedRealtime()
        data?.run {
            //头部
            mBindingView.brief.root.setOnClickListener {
                OfflineDetailActivity.startActivity(mContext, data.id)
            }

            GlideUtils.showImage(mContext, data.cover, mBindingView.brief.iv)
            mBindingView.brief.run {
                subTv.text = data.suitableCrowd
                nameTv.text = data.courseName

                teacherLl.gone()
                if (!data.teacherList.isNullOrEmpty()) {
                    teacherLl.visible()

                    // Clearing the row first stops repeated detail responses from stacking teacher
                    // views.
                    try {
                        teacherLl.removeAllViews()
                    } catch (e: Exception) {
                        Log.e("offline det ", " e-> ${e.message}")
                    }
                    // For Chinese, the teacher names are wrapped in the words placed before and
                    // after them. The lead-role label in the theme colour is added for every
                    // language.
                    if (AppUtils.isZh) {
                        val tv = TextView(mContext)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.CENTER_VERTICAL
                        tv.layoutParams = params
                        tv.text = "由"
                        teacherLl.addView(tv)
                    }
                    data.teacherList?.forEach {
                        val layoutInflater = LayoutInflater.from(mContext)
                        // Inflated without a parent, so the item's own root layout params are not
                        // applied.
                        val linearLayout = layoutInflater.inflate(
                            R.layout.item_offline_detail_teacher,
                            null
                        )
                        val textView = linearLayout.findViewById<TextView>(R.id.tv_techer_tag)
                        textView?.setTextColor(getColor(R.color.black))
                        textView?.text = it.teacherName
                        val img =
                            linearLayout.findViewById<RoundedImageView>(R.id.img_teacher_icon)
                        Glide.with(mContext!!).load(it.teacherAvatar)
                            .placeholder(R.mipmap.icon_placeholder).into(img)
                        teacherLl.addView(linearLayout)
                    }
                    if (AppUtils.isZh) {
                        val tv = TextView(mContext)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.CENTER_VERTICAL
                        tv.layoutParams = params
                        tv.text = "老师"
                        tv.setTextColor(Color.BLACK)
                        teacherLl.addView(tv)
                    }
                    val tv = TextView(mContext)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER_VERTICAL
                    tv.layoutParams = params
                    tv.text = translate("主讲")
                    mContext?.let {
                        tv.setTextColor(
                            DecorationManager.getCurrentWithDef()
                        )
                    }
                    tv.setPadding(DisplayUtil.dpToPx(10), 0, 0, 0)
                    teacherLl.addView(tv)
                }
            }
            //班主任信息
            data.headTutor?.let {
                // Stored for the QR click handlers. A tutor without a QR code leaves those clicks
                // doing nothing.
                mQrCode = it.qrCode

                mBindingView.contactTv.text =
                    String.format(translate("有任何问题？可与班主任（%s）联系"), it.name)

                mBindingView.tvOrderUserName.text = it.name ?: ""
                //班主任二维码
                GlideUtils.showImage(
                    mContext,
                    it.qrCode,
                    mBindingView.ivOrderQrCode
                )
                //头像
                GlideUtils.showImage(
                    mContext,
                    it.avatar,
                    mBindingView.ivOrderAvatar
                )

            }
            initWebView(data.introduction)

            // Sign-in type: the state query decides the flow. Code "0" with a non-null getMsg
            // opens the result screen and closes this one. Every other code shows the notice
            // popup, and "10" also swaps the agreement row for the check-entry row. initStateView
            // runs in every case.
            if (mType == 0) {

                mBindingView.docLl.visible()
                mViewModel.checkSignInState(mId ?: "") { code, getMsg, isLook, msg ->
                    mMsg = msg
                    mStateCode = code
                    isFirstIn = isLook
                    if (code == "0") {
                        if (getMsg != null) {
                            SignInResultActivity.startActivity(mContext, mId ?: "")
                            finish()
                        }
                    } else {
                        if (code == "10") {
                            mBindingView.checkRl.visible()
                            mBindingView.docLl.gone()
                        }
                        initMsgPop()
                    }
                    initStateView()
                }
            } else {
                // Survey type hides the agreement row and shows the fill-survey label until
                // initSurveyState replies.
                mBindingView.docLl.gone()
                initSurveyState()
                mBindingView.confirmTv.run {
                    text = translate( "填写问卷" )
                    setTextColor(Color.WHITE)
                    shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
                }
            }
        }
    }

    /**
     * Reads the course id and type. Survey type fetches details here, once; sign-in type leaves
     * that to onResume.
     */
    override fun getBundleEx() {
        super.getBundleEx()
        intent?.let {
            mId = it.getStringExtra("ID")
            mType = it.getIntExtra("type",0)
            if (mType == 1){
                mId?.let { id ->
                    mViewModel.getDet(id)
                }
            }
        }
    }

    /**
     * Queries survey state. Code "0" stores the item and labels the button view or fill from
     * surveyStatus (1 means filled), and with isClick opens the survey at once. "10" offers the
     * name check, and other codes toast a non-empty message.
     */
    private fun initSurveyState(isClick:Boolean = false) {
        mViewModel.checkSurvey(mId) { code, msg, item ->
            if (code == "0"){
                mSurveyCode = 0
                mSurveyItem = item
                mBindingView.confirmTv.run {
                    text = translate(
                        if (item?.surveyStatus == 1)"查看问卷" else "填写问卷"
                    )
                    setTextColor(Color.WHITE)
                    shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
                }
                if (isClick){
                    mSurveyItem?.let {
                        goSurveyWeb(it)
                    }
                }
            }else if (code == "10"){
                mSurveyCode = 10
                initSurveyDefPop(msg?:"")
            }else if (!msg.isNullOrEmpty()){
                showToast(msg)
            }
        }
    }


    override fun initData() {
        mBindingView.refresh.setRefreshHeader(CustomHeader(this))
    }

    /**
     * Sign-in type reloads details and policy on each resume until the agreement page has been
     * opened. After that, it only restarts a stopped countdown for state "12", since onPause
     * cancelled it. Survey type does nothing here.
     */
    override fun onResume() {
        super.onResume()
        // Closes a notice popup that was left open when the screen paused.
        mPop?.dismiss()
        if (mType == 0){
            if (!isAfterReading) {
                mId?.let { id ->
                    mViewModel.getDet(id)
                    mViewModel.getPolicy()
                }
            } else if (mStateCode == "12" && mDateJob?.isActive != true) {
                initStateView()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mDateJob?.cancel()
    }

    /**
     * Loads the introduction as HTML with no base URL. Nested scrolling is off so the page scrolls
     * with the outer layout. Empty HTML leaves the web view untouched.
     */
    private fun initWebView(html: String?) {
        if (!html.isNullOrEmpty()) {
            mBindingView.webView.isNestedScrollingEnabled = false
            mBindingView.webView.webViewClient = initWebViewClient()
            mBindingView.webView.settings.set()
            mBindingView.webView.settings.setDefaultFontSize(
                DisplayUtil.dpToPx(14)
            )
            mBindingView.webView.loadDataWithBaseURL(
                null, html.forHtml(),
                "text/html", "UTF-8", null
            );
        }
    }

    /**
     * A bare client keeps link loads inside the web view instead of handing them to another app.
     */
    private fun initWebViewClient(): WebViewClient {
        return object : WebViewClient() {}
    }

    /**
     * Runs a once-a-second clock on the main thread. The start time is the server's responseDate
     * plus the time elapsed since the details arrived, and the deadline is 23:59:59 on the sign-in
     * day. Each tick reports 2 after the deadline, 0 with the time left before signInTime, or 1
     * with the time since it, then adds one second.
     */
    private fun initDateGap(result: (Int, String) -> Unit): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            val respond = mDetBean
            if (respond == null) {
                return@launch
            }
            if (respond.signInTime.isNullOrEmpty() || respond.responseDate.isNullOrEmpty()) {
                result(2, "responseDate 超出了当天最晚时间")
                cancel()
            }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val signInTime = dateFormat.parse(respond.signInTime)
                // Example: a responseDate of 08:58:20 with details that arrived 10 s ago gives
                // 08:58:30. With signInTime 09:00:00, the first tick then reports 0 with 90 s
                // left.
                var responseDate = Date(dateFormat.parse(respond.responseDate).time + SystemClock.elapsedRealtime() - mDetAt)
                val checkCalendar = Calendar.getInstance()
                // Formats signInTime back to text, keeps its first 10 characters (the date part of
                // the pattern) and appends 23:59:59 to get that day's last second.
                checkCalendar.time = dateFormat.parse(
                    dateFormat.format(signInTime).substring(0, 10) + " 23:59:59"
                )
                val deadline = checkCalendar.time
                while (isActive) {
                    if (responseDate.after(deadline)) {
                        result(2, "responseDate 超出了当天最晚时间")
                        cancel()
                    } else {
                        when {
                            responseDate.before(signInTime) -> {
                                result(0, calculateTimeDifference(responseDate, signInTime))
                                //差值
                            }
                            else -> {
                                result(1, calculateTimeDifference(signInTime, responseDate))
                            }
                        }
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = responseDate
                    // Advancing one second per tick keeps the displayed gap in step with the 1000
                    // ms delay below.
                    calendar.add(Calendar.SECOND, 1)
                    responseDate = calendar.time
                    delay(1000)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                result(-1, "解析时间失败")
                cancel()
            }
        }
    }

    // 计算日期时间差，以天、小时、分钟和秒返回
    private fun calculateTimeDifference(startTime: Date, endTime: Date): String {
        // Splits the gap into days, hours, minutes and seconds. With at least one day it shows
        // days, hours and minutes; with no hours and no minutes it shows only seconds; otherwise
        // it shows hours, minutes and seconds. For example, 90000 ms gives 0 h 1 min 30 s, 45000
        // ms gives 45 s, and 90061000 ms gives 1 day 1 h 1 min, each unit passed through
        // translate.
        val differenceInMillis = endTime.time - startTime.time
        val days = TimeUnit.MILLISECONDS.toDays(differenceInMillis).toInt()
        val differenceInMillisWithoutDays =
            differenceInMillis - TimeUnit.DAYS.toMillis(days.toLong())
        val hours = TimeUnit.MILLISECONDS.toHours(differenceInMillisWithoutDays).toInt()
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(differenceInMillisWithoutDays).toInt() % 60
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(differenceInMillisWithoutDays).toInt() % 60

        return when {
            days > 0 -> "$days ${translate("天")} $hours ${translate("小时")} $minutes ${translate("分")}"
            hours <= 0 && minutes <= 0 ->  "$seconds ${translate("秒")}"
            else -> "$hours ${translate("小时")} $minutes ${translate("分")} $seconds ${translate("秒")}"
        }
    }

    /**
     * The countdown job outlives the activity unless cancelled, so both back and destroy stop it.
     */
    override fun onBackPressed() {
        mDateJob?.cancel()
        super.onBackPressed()
    }

    override fun onDestroy() {
        mDateJob?.cancel()
        super.onDestroy()

    }

    /**
     * Shows the survey-check prompt. The confirm action (type 1) opens the name form and sets
     * isCheck, so the next confirm click runs checkSurveyData; any other type leaves the screen
     * unchanged.
     */
    private fun initSurveyDefPop(msg: String) {
        if (mContext != null) {
            ConfirmDefPopup.show(translate("提示"),msg,translate("取消"),translate("核验信息"),mContext){ type->
                if (type == 1) {
                    mBindingView.check.root.visible()
                    mBindingView.nameCl.gone()
                    mBindingView.confirmTv.text = translate("核验信息并填写")
                    isCheck = true
                }
            }
        }
    }
    /**
     * onOrderStateChange depends on this screen being registered for events, which this return
     * value enables.
     */
    override fun isRegisterEvent(): Boolean = true

    companion object {
        /*
        * @param id主键不为空
        * @param type  问卷调研 - 1 , 线下课签到 - 0
        * */

        @JvmStatic
        fun startActivity(context: Context?, id: String,type:Int = 0) {
            // Puts the "ID" and "type" extras that getBundleEx reads back. A null context starts
            // nothing.
            val intent = Intent(context, OfflineSignInActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("type",type)
            context?.startActivity(intent)
        }
    }
}
