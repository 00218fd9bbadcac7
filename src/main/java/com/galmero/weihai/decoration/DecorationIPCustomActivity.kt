/*
 * Lets the user choose the avatar image applied to the tenant's app: either the built-in animated
 * image or a custom one picked from the gallery. initData loads the saved state or forces the
 * built-in choice when opened in experience mode. The click handlers change three shared fields:
 * mUri for a local pick, mIpUrl for a saved remote URL, and isDefIcon for the built-in choice.
 * initIconSelectState redraws the two option borders after each change. Preview and apply both
 * read those fields to pick the image source. Applying goes through two gated callbacks and a
 * confirmation dialog, then posts DecorationIpFinishEvent and closes.
 */
package com.galmero.weihai.decoration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationDetBean
import com.galmero.weihai.databinding.ActivityDecorationIpcustomBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationIpFinishEvent
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import com.galmero.weihai.coupon.MemberCenterActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmStatic

/**
 * Screen state lives in plain fields rather than the view model, and each handler keeps the
 * borders in sync by calling initIconSelectState after changing isDefIcon.
 */
class DecorationIPCustomActivity : BaseVMActivity<ActivityDecorationIpcustomBinding, BaseViewModel>() {
    companion object{

        @JvmStatic
        fun startActivity(context: Context?,isExperience:Boolean) {
            val intent = Intent(context, DecorationIPCustomActivity::class.java)
            intent.putExtra("is",isExperience)
            context?.startActivity(intent)
        }
    }
    private var filePath: String? = null
    /**
     * Matched in onActivityResult so that only results from the gallery picker launched by
     * openGallery are handled.
     */
    private val REQUEST_IMAGE_PICK = 101
    /*** 本地选择的IP形象*/
    var mUri: Uri? = null
    /*** 是否使用默认形象*/
    var isDefIcon = false
    private var isExperience = false
    /*** 主题色*/
    private var mThemeColor =  DecorationManager.getCurrentWithDef()
    /*** 已设置的IP形象地址*/
    private var mIpUrl = ""
    /**
     * Sent as the image source by both goPreview and initLxDecorate whenever isDefIcon is true.
     */
    private var mDefIpUrl = "https://assets.example/mat/static/img/default-ip.gif"

    /**
     * This call draws the borders with isDefIcon still false, so the custom option starts
     * highlighted until initData or a click changes the choice.
     */
    override fun initView() {
        DecorationManager.initBackground(mContext,mBindingView.root)
        initClick()
        initIconSelectState()
        initNativeIpIconState()
        initButtonColorState()
        initTranslate()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = "智能体IP自定义".translate()
            step1.run {
                titleTv.text = "自定义IP形象".translate()
                uploadTv.text = "点击上传".translate()
                uploadBotTv.text = "上传IP形象".translate()
                previerTv.text = "IP预览".translate()

                val builder = SpannableStringBuilder()
                val text1="1、尺寸要求：200*200px  大小不超过1MB；\n2、格式要求：支持GIF、PNG、JPG格式图片；\n3、内容要求："
                val text2="\n1）需确保上传内容合法合规，无侵权、虚假宣传、诽谤、不良引导等行为；\n" +
                        "2）共同维护网络清朗空间，严禁上传涉黄、涉毒、涉赌等违反法律法规的内容；\n" +
                        "3）上传内容一经查出违法违禁，平台无需通知，有权立刻下架相关内容，并由上传者承担相应责任。"
                // 翻译词条中的换行以字面量 "\n" 保存
                val start1 = builder.length
                // Chinese users get the source text unchanged; other languages look up the key
                // with real newlines turned into literal backslash-n sequences.
                builder.append(
                    if(LanguageManager.isChinese()) text1 else text1.replace("\n", "\\n").translate())
                // The first span runs from 0 to the end of the rules text. For example, if that
                // text is 60 characters, black covers 0..60 and start2 becomes 60, so the grey
                // span covers only the content rules that follow.
                builder.setSpan(ForegroundColorSpan(getColor(R.color.black)), start1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val start2 = builder.length
                builder.append(
                    if(LanguageManager.isChinese()) text2 else text2.replace("\n", "\\n").translate())
                builder.setSpan(ForegroundColorSpan(getColor(R.color.grey_8A)), start2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Wrapped as an immutable SpannedString so the view keeps a fixed copy of the
                // builder's spans.
                tipsTv.text = SpannedString(builder)
            }

            step2.run{
                leftTv.text = "微海灵心".translate()
                rightTv.text = "自助上传".translate()
            }

            previewTv.text = "预览".translate()
            decorateTv.text = "立即装扮".translate()
        }
    }

    /*** 收到装扮完成事件后关闭页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIpDecorationFinish(event: DecorationIpFinishEvent) {
        finish()
    }

    private fun initClick() {

        mBindingView.run {
            ivBack.setOnClickListener {
                finish()
            }

            step1.run {
                // The custom option can be selected only once a gallery pick or a saved URL
                // exists; otherwise it shows a toast and the selection is unchanged.
                customView.setOnClickListener {
                    if(mUri == null && mIpUrl.isEmpty()){
                        showToast("请先上传自定义IP形象".translate())
                    } else {
                        isDefIcon = false
                        initIconSelectState()
                    }
                }
                leftView.setOnClickListener {
                    openGallery()
                }
                // Clears both image sources but leaves isDefIcon as it is, so the custom option
                // can stay highlighted with no image. Preview and apply then show the upload
                // toast.
                deleteIv.setOnClickListener {
                    mIpUrl = ""
                    mUri = null
                    initPreview(null)
                }
            }

            step2.run {
                // The built-in image and its label both forward to defIv, so there is a single
                // place for the selection logic.
                leftIv.setOnClickListener {
                    defIv.performClick()
                }
                leftTv.setOnClickListener {
                    defIv.performClick()
                }
                // Selects the built-in image only; a second tap is ignored, and returning to
                // custom goes through rightStateIv or customView.
                defIv.setOnClickListener {
                    if(isDefIcon){
                        return@setOnClickListener
                    } else {
                        isDefIcon = true
                        initIconSelectState()
                    }
                }
                rightStateIv.setOnClickListener {
                    if(isDefIcon){
                        isDefIcon = false
                        initIconSelectState()
                    } else {
                        return@setOnClickListener
                    }
                }
            }

            // Same gating as the apply button: the built-in choice always passes, and the custom
            // choice needs mUri or mIpUrl.
            previewTv.setOnClickListener {
                if(isDefIcon){
                    goPreview()
                } else {
                    if(mUri == null && mIpUrl.isEmpty()){
                        showToast("请先上传自定义IP形象".translate())
                    } else {
                        goPreview()
                    }

                }
            }

            decorateTv.run{
                // Debounced so that fast repeated taps do not open several confirmation dialogs.
                setDebounceOnClickListener{
                    if(isDefIcon){
                        initLxDecorate()
                    } else {
                        if(mUri == null && mIpUrl.isEmpty()){
                            showToast("请先上传自定义IP形象".translate())
                        } else {
                            initLxDecorate()
                        }

                    }
                }
            }
        }
    }

    /*** 根据是否使用默认形象刷新两个选项的边框
     * */
    private fun initIconSelectState() {

        // The selected option gets a 4dp border in the theme's rgbValue (falling back to #1F5EE4).
        // The other option gets a 1dp #C3C3C3 border, so exactly one option is framed at a time.
        mBindingView.step2.defIv.shapeDrawableBuilder.run {
            setStrokeSize(DisplayUtil.dpToPx(if (isDefIcon) 4 else 1))
            setStrokeColor( Color.parseColor(if (isDefIcon) DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4" else "#C3C3C3"))
            intoBackground()
        }

        mBindingView.step1.customView.shapeDrawableBuilder.run {
            setStrokeSize(DisplayUtil.dpToPx(if (isDefIcon) 1 else 4))
            setStrokeColor(
                Color.parseColor(
                    if (isDefIcon) "#C3C3C3" else DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4"
                )
            )
            intoBackground()
        }
    }

    /*** 立即装扮
     * */
    private fun initLxDecorate() {
        // Two gates run in order: a false result from checkAuth shows the membership-upgrade
        // dialog, and a false result from checkPermission shows the insufficient-permission
        // notice. Only when both pass is the confirmation dialog shown.
        DecorationManager.checkAuth("mu_wode_125807"){
            if(it) DecorationManager.checkPermission("mu_wode_125807"){
                if(it){
                    ConfirmDefPopup.show(
                        "确认立即装扮？".translate(),
                        "点击「确认」，该IP形象将立即应用到您租户下所有员工的app界面，确认要这么做吗？".translate()
                        , "取消".translate(), "确认".translate(),mContext,false) { flag ->
                        //确认
                        if (flag == 1) {
                            showLoading("正在装扮IP形象，请稍候".translate())
                            // True when the source sent is a URL (the built-in image or a saved
                            // mIpUrl) and false for a local file path. A new gallery pick clears
                            // mIpUrl, so it gives false.
                            val type = isDefIcon || mIpUrl.isNotEmpty()
                            // Source precedence is: built-in URL first, then the saved URL when
                            // there is no local pick, otherwise the file path resolved from mUri.
                            DecorationManager.modifyMatIpFile(
                                if(isDefIcon){
                                    mDefIpUrl
                                } else if(mUri == null){
                                    mIpUrl
                                } else {
                                    ImageUtils.getPath(mContext, mUri)
                                }, type
                            ) {
                                // Only the string "0" counts as success; any other value hides the
                                // loading indicator and shows the failure toast, and the screen
                                // stays open.
                                if (it == "0") {
                                    hideLoading()
                                    showToast("智能体IP装扮成功".translate())
                                    EventBus.getDefault().post(DecorationIpFinishEvent(1))
                                    finish()
                                } else {
                                    hideLoading()
                                    showToast("智能体IP装扮失败".translate())
                                }
                            }
                        }
                    }
                } else{
                    // An empty cancel label and an empty callback make this an acknowledge-only
                    // notice.
                    ConfirmDefPopup.show(
                        "权限不足".translate(),
                        "这项功能仅对企业管理员开放，您只可体验。如需帮助请联系您所在企业的管理员。".translate()
                        , "", "我知道了".translate(),mContext,false) { flag ->
                    }
                }
            }
            else {
                ConfirmDefPopup.show(
                    "需提升您的企业会员等级".translate(),
                    "此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。".translate()
                    , "取消".translate(), "提升会员等级".translate(),mContext,false) { flag ->
                    //确认
                    if (flag == 1) {
                        MemberCenterActivity.startActivity(mContext, 1)
                    }
                }
            }
        }
    }

    private fun goPreview(){
        // Takes the colours and background from the current decoration, with the same defaults
        // used elsewhere on this screen. When no decoration exists, a bean built only from those
        // defaults is used instead.
        var decorationDetBean = DecorationManager.getCurrent()?.run {
            DecorationDetBean(
                type = 2,
                url = background?:"",
                textColor = fontRgbValue ?: "#FFFFFF",
                themeColor = rgbValue ?: "#1F5EE4",
                alpha = rgbAlpha ?: 1.0
            )
        } ?: DecorationDetBean(
            type = 2,
            url = "",
            textColor = "#FFFFFF",
            themeColor = "#1F5EE4",
            alpha = 1.0
        )
        //ip预览
        DecorationPreviewActivity.startActivity(mContext,decorationDetBean,true,
            if(isDefIcon) null else mUri,if(isDefIcon) mDefIpUrl else mIpUrl
        )
    }

    /*** 初始化按钮颜色
     * 预览-主题色边框 立即装扮-主题色背景
     * */
    private fun initButtonColorState() {
        // Preview is drawn as an outline in the theme colour (text and a 1dp stroke), while apply
        // is filled with the same colour.
        mBindingView.previewTv.run {
            setTextColor(mThemeColor)
            shapeDrawableBuilder.run{
                setStrokeColor(mThemeColor)
                setStrokeSize(DisplayUtil.dpToPx(1))
                intoBackground()
            }
        }

        mBindingView.decorateTv.shapeDrawableBuilder.run{
            setSolidColor(mThemeColor)
            intoBackground()
        }
    }

    private fun openGallery() {
        // Only READ_MEDIA_IMAGES is requested. If any permission is refused, the callback does
        // nothing, so the picker does not open.
        XXPermissions.with(this)
            // 申请单个权限
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传图片设置背景".translate()))
            .request { _, allGranted ->
                if(allGranted){
                    // The picked image comes back through onActivityResult under
                    // REQUEST_IMAGE_PICK.
                    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE_PICK)
                }
            }
    }

    /*** 初始化微海形象*/
    private fun initNativeIpIconState() {
        mContext?.run {
            // Shows the bundled launch animation in the built-in option; this does not depend on
            // the saved state.
            GlideUtils.showGif(this, R.drawable.launch, mBindingView.step2.leftIv)
        }
    }

    override fun initData() {
            intent?.run {
                isExperience = getBooleanExtra("is",false)
                // Experience mode skips loading the saved decoration and forces the built-in
                // choice.
                if(isExperience){
                    isDefIcon = true
                    initIconSelectState()
                } else {
                    // If commPos is true, the built-in image is selected. Otherwise the saved
                    // ipUrl is kept, and an empty URL also falls back to the built-in choice. URLs
                    // ending in "gif" are loaded as animations, and all others as still images.
                    DecorationManager.getCurrentDecoration { decoration,ipUrl,commPos ->

                        if (commPos) {
                            isDefIcon = true
                        } else {
                            mIpUrl = ipUrl
                            isDefIcon = mIpUrl.isEmpty()
                            if(ipUrl.endsWith("gif")){
                                GlideUtils.showGif(
                                    mContext, ipUrl,
                                    mBindingView.step1.previewIv
                                )
                            } else {
                                GlideUtils.showImage(
                                    mContext, ipUrl,
                                    mBindingView.step1.previewIv
                                )
                            }

                            // The delete button is shown in this branch even when ipUrl is empty.
                            mBindingView.step1.deleteIv.visible()
                        }
                        // Runs after both branches so the borders match the isDefIcon value the
                        // callback decided on.
                        initIconSelectState()
                    }
                }
            }

    }
    private fun initPreview(uri: Uri?) {
        // mUri is overwritten only when it is already set. The delete handler clears mUri before
        // calling this, so here only the preview image and delete button change.
        if (mUri != null) {
            mUri = uri
        }
        //初始化预览形象
        mContext?.run{
            GlideUtils.showImage(this, uri, mBindingView.step1.previewIv)
        }
        // The delete button is hidden exactly when there is no image to remove.
        mBindingView.step1.deleteIv.goneIf(uri==null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the current selection untouched.
        if (requestCode != REQUEST_IMAGE_PICK || resultCode != Activity.RESULT_OK) return
        mUri = if (null != data) data.data else null
        if (mUri != null) {
            // Clearing mIpUrl makes the new local pick take priority over any saved URL, in
            // initLxDecorate's source choice and in goPreview. It also makes the apply type false.
            mIpUrl = ""
            filePath = ImageUtils.getPath(this, mUri)
            initPreview(mUri)
            // Picking an image also switches the selection to the custom option.
            isDefIcon = false
            initIconSelectState()
        }
    }

    /**
     * Nothing is observed: all state changes on this screen come from click handlers and
     * callbacks.
     */
    override fun initObserver() {
    }
}
