/*
 * Lets the user build a custom theme from a background picture, a theme colour and a white or
 * black text colour, then preview it or apply it. The shared fields mUri/mCurrentBean
 * (background), mThemeColor/mAlpha/mColorPosition (theme colour) and isLeftTheme/mTextColor (text
 * colour) carry the choices; every click handler updates them and then calls one of the init*State
 * methods to redraw the matching controls. initView builds the static UI first, then initData
 * loads the existing custom decoration unless the launch extra says otherwise. Applying passes
 * through an auth check, a permission check and a confirm dialog before DecorationManager saves
 * the theme, and success broadcasts DecorationChangedEvent and closes the screen.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationDetBean
import com.galmero.weihai.bean.DecorationItemBean
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.databinding.ActivityCustomDecorationBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationChangedEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.scaleView
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.widget.pop.ColorSelectPopUp
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类描述：自定义主题
 */
class CustomDecorationActivity : BaseVMActivity<ActivityCustomDecorationBinding, BaseViewModel>() {
    /**
     * Existing custom decoration loaded in initCurrentCustom; its background is the fallback when
     * no new picture was picked.
     */
    private var mCurrentBean: DecorationItemBean? = null
    /**
     * Picture chosen from the gallery; when non-null it takes priority over mCurrentBean's
     * background for preview, path and apply.
     */
    var mUri: Uri? = null
    private var filePath: String? = null
    private val REQUEST_IMAGE_PICK = 101
    /**
     * Selected colour slot, 1 to 5 for mDefThemeColors[position - 1] and 6 for a custom colour
     * from the picker.
     */
    private var mColorPosition = 1
    /**
     * True selects white text, false black; initThemeState derives mTextColor from it.
     */
    private var isLeftTheme = true
    var mTextColor = "#000000"
    var mThemeColor = "#1F5EE4"
    var mAlpha = 1.0
    private var mColorPopup: ColorSelectPopUp? = null
    private var mBasePopup: BasePopupView? = null
    /**
     * Preset theme colours in slot order, so slot 3 means "#6ED140".
     */
    private var mDefThemeColors = arrayListOf(
        "#1F5EE4", "#E6131A", "#6ED140",
        "#F0BF1C", "#1F1F1F"
    )

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, isExperience: Boolean) {
            val intent = Intent(context, CustomDecorationActivity::class.java)
            intent.putExtra("is", isExperience)
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationEvent(event: DecorationChangedEvent) {
        // A type of 1 closes this screen; events posted by this screen after applying use the
        // default constructor.
        if (event.type == 1) finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationComplete(event: DecorationSyncCompleteEvent) {
        // After a sync the current decoration colour may have changed, so slot borders and the
        // background are repainted from it.
        initColorState()
        //初始化主题背景
        DecorationManager.initBackground(mContext, mBindingView.root)
    }

    override fun initView() {
        //初始化主题背景
        DecorationManager.initBackground(mContext, mBindingView.root)
        // Listeners are attached before initThemeState runs, so later performClick calls in
        // initDet reach them.
        initClick()
        initStep1()
        initThemeState()
        initColorState()
        initButtonColorState()
        initNotice()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "自定义主题".translate()
            step1.apply {
                stepTv.text = "步骤一".translate()
                subTv.text = "上传背景图".translate()
                uploadTv.text = "点击上传".translate()
                uploadBgTv.text = "上传背景图".translate()
                previewBgTv.text = "背景图预览".translate()
            }
            step2.apply {
                titleTv.text = "步骤二".translate()
                tipsTv.text = "选择系统默认色".translate()
                themeTitleTv.text = "选择主题色".translate()
                fontTitleTv.text = "选择默认文字色".translate()
                leftTv.text = "白色（默认）".translate()
                rightTv.text = "黑色".translate()
            }
            previewTv.text = "预览".translate()
            decorateTv.text = "立即装扮".translate()
            introTv.text = "装扮介绍".translate()
        }
    }

    /**
     * Loads the active decoration and fills the form from it, ignoring skins "1" and "2" and a
     * null result.
     */
    private fun initCurrentCustom() {
        DecorationManager.getCurrentDecoration { itemBean, _, _ ->
            if (itemBean == null ||
                itemBean.skinId == "1" ||
                itemBean.skinId == "2"
            ) return@getCurrentDecoration
            initDet(itemBean)
            if (itemBean.rgbValue.isEmpty()) return@getCurrentDecoration
            val rgbStr = itemBean.rgbValue
            // Matching here ignores case, unlike initDet's indexOf: "#e6131a" falls to slot 6 in
            // initDet but is corrected here to slot 2.
            val defSelectPosition = mDefThemeColors.indexOfFirst {
                it.equals(rgbStr, true)
            }
            if (defSelectPosition != -1) {
                mColorPosition = defSelectPosition + 1
                initColorState()
            } else {
                //当前颜色不包括默认颜色中，识别为自定义颜色
                //重置背景图
                mBindingView.step2.part6.apply {
                    setImageResource(0)
                    shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor(mThemeColor))
                    }.intoBackground()
                }
            }
        }
    }

    /**
     * Copies colour, alpha and background from the bean into the form state and shows the
     * background with a delete button.
     */
    private fun initDet(itemBean: DecorationItemBean) {
        mCurrentBean = itemBean
        mThemeColor = itemBean.rgbValue
        mAlpha = itemBean.rgbAlpha
        mBindingView.step1.apply {
            GlideUtils.showImage(mContext, itemBean.background, previewIv, 10)
            //展示删除按钮
            deleteIv.visible()
        }
        // Maps the preset index to the 1-based slot, e.g. "#1F5EE4" gives 0 and slot 1; any colour
        // not in the list, including a case difference, gives slot 6.
        when (mDefThemeColors.indexOf(itemBean.rgbValue)) {
            0 -> {
                mColorPosition = 1
                initColorState()
            }
            1 -> {
                mColorPosition = 2
                initColorState()
            }
            2 -> {
                mColorPosition = 3
                initColorState()
            }
            3 -> {
                mColorPosition = 4
                initColorState()
            }
            4 -> {
                mColorPosition = 5
                initColorState()
            }
            else -> {
                mColorPosition = 6
                initColorState()
            }
        }
        // Exact string match, so "#FFFFFF" selects white text and anything else, including
        // "#ffffff", selects black.
        if (itemBean.fontRgbValue == "#FFFFFF") {
            // Clicking the state view reuses its listener, which ignores the click when that side
            // is already selected.
            mBindingView.step2.leftStateIv.performClick()
        } else {
            mBindingView.step2.rightStateIv.performClick()
        }
    }

    /**
     * Outlines the preview button and fills the apply button with the current decoration colour,
     * falling back to a default.
     */
    private fun initButtonColorState() {
        mBindingView.previewTv.apply {
            setTextColor(DecorationManager.getCurrentWithDef())
            shapeDrawableBuilder.apply {
                setStrokeColor(DecorationManager.getCurrentWithDef())
                setStrokeSize(DisplayUtil.dpToPx(1))
            }.intoBackground()
        }
        mBindingView.decorateTv.shapeDrawableBuilder.apply {
            setSolidColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
    }


    /**
     * Sizes the upload tile and preview to half the width left after a 65dp margin, keeping the
     * screen's aspect ratio.
     */
    private fun initStep1() {
        mBindingView.step1.apply {
            val width = (ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(65)) / 2
            val scale = ScreenUtil.getScreenHeight() / ScreenUtil.getScreenWidth().toFloat()
            // Example: a 1080x2340 screen with dpToPx(65) returning 195 gives width (1080-195)/2 =
            // 442 and height 442*2.1667 = 957.
            val height = (width * scale).toInt()
            leftView.layoutParams.apply {
                this.width = width
                this.height = height
            }
            previewIv.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }

    /**
     * Builds the upload rules as two coloured runs: the requirements in black, then the content
     * rules in grey.
     */
    private fun initNotice() {
        mBindingView.step1.tipsTv.setText(SpannedString(SpannableStringBuilder().apply {
            val hintSpan = ForegroundColorSpan(getColor(R.color.black))
            // The start offset is taken before each append so the span covers only the text just
            // added.
            var s = length
            append(if (LanguageManager.isChinese()) "1、尺寸要求:375x812px(请勿上传其它尺寸，以免图片压缩变形影响展示)，大小不超过1MB;\n2、格式要求:仅支持PNG、JPG格式图片\n3、内容要求:"
            else "1、尺寸要求:375x812px(请勿上传其它尺寸，以免图片压缩变形影响展示)，大小不超过1MB;\\n2、格式要求:仅支持PNG、JPG格式图片\\n3、内容要求:".translate())
            setSpan(hintSpan, s, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val tipSpan = ForegroundColorSpan(getColor(R.color.grey_8A))
            s = length
            append(if (LanguageManager.isChinese()) "\n1）需确保上传内容合法合规，无侵权、虚假宣传、诋谤、不良引导等行为；\n" +
                    "2）共同维护网络清朗空间，严禁上传涉黄、涉毒、涉赌等违反法律法规的内容；\n" +
                    "3）上传内容一经查出违法违禁，平台无需通知，有权立刻下架相关内容，并由上传者承担相应责任。"
            else ("\\n1）需确保上传内容合法合规，无侵权、虚假宣传、诋谤、不良引导等行为；\\n" +
                    "2）共同维护网络清朗空间，严禁上传涉黄、涉毒、涉赌等违反法律法规的内容；\\n" +
                    "3）上传内容一经查出违法违禁，平台无需通知，有权立刻下架相关内容，并由上传者承担相应责任。").translate())
            setSpan(tipSpan, s, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }))
    }

    /**
     * Requests image read permission and opens the system picker only when every requested
     * permission is granted; the result arrives in onActivityResult.
     */
    private fun openGallery() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor("访问用户存储空间权限，用于上传图片设置背景".translate()))
            .request { _, all ->
                if (all) {
                    val photoPickerIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(photoPickerIntent, REQUEST_IMAGE_PICK)
                }
            }
    }

    /**
     * Creates the colour picker and its popup wrapper once, then reuses them, so later opens keep
     * the last state.
     */
    private fun initColorSelectPopup() {
        mContext?.let { context ->
            if (mColorPopup == null) {
                // The picker is seeded with the colour and alpha current at first creation; later
                // opens reposition it with moveTo instead.
                mColorPopup = ColorSelectPopUp(context, mThemeColor, mAlpha) { color, alpha ->
                    mThemeColor = color
                    // A picked colour always moves the selection to the custom slot, whether or
                    // not it equals a preset.
                    mColorPosition = 6
                    initColorState()
                    initCustomThemeColor()
                    mColorPopup?.setDefColorStr(color)
                    mAlpha = alpha
                }
                if (mBasePopup == null) {
                    mBasePopup = XPopup.Builder(context)
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(mColorPopup)
                }
            }
            mBasePopup?.show()
            // Moves the picker marker to the current theme colour, which may have changed through
            // a preset slot since the last open.
            mColorPopup?.moveTo(mThemeColor)
        }
    }

    /**
     * Draws a 1dp border in the current decoration colour around the selected slot and a 0dp
     * border around the other five.
     */
    private fun initColorState() {

        mBindingView.step2.part1Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 1) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
        mBindingView.step2.part2Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 2) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
        mBindingView.step2.part3Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 3) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
        mBindingView.step2.part4Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 4) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
        mBindingView.step2.part5Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 5) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
        mBindingView.step2.part6Rl.shapeDrawableBuilder.apply {
            setStrokeSize(DisplayUtil.dpToPx(if (mColorPosition == 6) 1 else 0))
            setStrokeColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
    }

    /**
     * Clears the slot's icon and fills its background with mThemeColor; Color.parseColor throws on
     * a string it cannot parse.
     */
    private fun initCustomThemeColor() {
        mBindingView.step2.part6.apply {
            setImageResource(0)
            shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor(mThemeColor))
            }.intoBackground()
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.introTv.setOnClickListener {
            DecorationIntroActivity.startActivity(mContext)
        }
        // Preview needs either a picked picture or a non-empty existing background, otherwise it
        // only shows a toast.
        mBindingView.previewTv.setOnClickListener {
            if (mUri != null) goPreview()
            else {
                if (mCurrentBean == null || mCurrentBean?.background.isNullOrEmpty()) {
                    showToast("请先上传主题背景".translate())
                } else {
                    goPreview()
                }
            }

        }
        mBindingView.decorateTv.setOnClickListener { initDecorate() }
        mBindingView.step1.apply {
            //上传背景
            leftView.setOnClickListener { openGallery() }
            //删除选中的背景
            deleteIv.setOnClickListener {
                // Called without a uri, so initPreview clears the current background and hides the
                // delete button.
                initPreview()
            }
        }
        mBindingView.step2.apply {
            leftIv.setOnClickListener { leftStateIv.performClick() }
            rightIv.setOnClickListener { rightStateIv.performClick() }
            leftTv.setOnClickListener { leftStateIv.performClick() }
            rightTv.setOnClickListener { rightStateIv.performClick() }
            // Each side ignores a repeat tap, so initThemeState runs only when the text colour
            // actually changes.
            leftStateIv.setOnClickListener {
                if (isLeftTheme) return@setOnClickListener
                isLeftTheme = true
                initThemeState()
            }
            rightStateIv.setOnClickListener {
                if (!isLeftTheme) return@setOnClickListener
                isLeftTheme = false
                initThemeState()
            }
            part1Rl.setOnClickListener {
                if (mColorPosition == 1) return@setOnClickListener
                mColorPosition = 1
                initColorState()
                // Reads the preset after the slot update, e.g. slot 4 gives mDefThemeColors[3] =
                // "#F0BF1C".
                mThemeColor = mDefThemeColors[mColorPosition - 1]
            }
            part2Rl.setOnClickListener {
                if (mColorPosition == 2) return@setOnClickListener
                mColorPosition = 2
                initColorState()
                mThemeColor = mDefThemeColors[mColorPosition - 1]
            }
            part3Rl.setOnClickListener {
                if (mColorPosition == 3) return@setOnClickListener
                mColorPosition = 3
                initColorState()
                mThemeColor = mDefThemeColors[mColorPosition - 1]
            }
            part4Rl.setOnClickListener {
                if (mColorPosition == 4) return@setOnClickListener
                mColorPosition = 4
                initColorState()
                mThemeColor = mDefThemeColors[mColorPosition - 1]
            }
            part5Rl.setOnClickListener {
                if (mColorPosition == 5) return@setOnClickListener
                mColorPosition = 5
                initColorState()
                mThemeColor = mDefThemeColors[mColorPosition - 1]
            }
            part6Rl.setOnClickListener {
                // The custom slot opens the picker instead of selecting itself; selection moves to
                // slot 6 only after a colour is chosen.
                initColorSelectPopup()
            }
        }
    }

    /**
     * Opens the preview with the chosen colours; an empty string stands for the background when
     * mCurrentBean is null, and mUri is passed alongside for a newly picked picture.
     */
    private fun goPreview() {
        DecorationPreviewActivity.startActivity(
            mContext, DecorationDetBean(
                2,
                mCurrentBean?.background ?: "",
                textColor = mTextColor,
                themeColor = mThemeColor,
                alpha = mAlpha
            ), false, mUri
        )
    }

    /**
     * Resolves the background to upload: the file path of the picked picture, or else the existing
     * background value, which may be null.
     */
    fun initPath() = if (mUri != null) ImageUtils.getPath(mContext, mUri) else mCurrentBean?.background

    /**
     * Same guard as the preview button: a picked picture or a non-empty existing background is
     * required before applying.
     */
    private fun initDecorate() {
        if (mUri != null) {
            goModifyDecoration()
        } else {
            if (mCurrentBean == null || mCurrentBean?.background.isNullOrEmpty()) {
                showToast("请先上传主题背景".translate())
            } else {
                goModifyDecoration()
            }
        }
    }

    private fun goModifyDecoration() {
        // Passed unchanged to DecorationManager.checkAuth.
        val authValue = "mu_wode_125527"
        //验权
        DecorationManager.checkAuth(authValue) { isAuth ->
            if (isAuth) {
                // Runs only after the auth check passes; a false result here shows the
                // administrator-only notice instead.
                DecorationManager.checkPermission {
                    if (it) {
                        //确认装饰对话框
                        ConfirmDefPopup.show(
                            "确认立即装扮？".translate(),
                            "点击【确认】，该主题将立即应用到您租户下所有员工的app界面，确认要这么做吗？".translate(),
                            "取消".translate(), "确认".translate(), mContext, false
                        ) { b ->
                            if (b == 1) {
                                showLoading("正在装扮主题，请稍候".translate())
                                // The third argument is true when no new picture was picked, i.e.
                                // the existing background is kept.
                                DecorationManager.modifyDecoration(
                                    initPath(), DecorationItemBean(
                                        fontRgbValue = mTextColor,
                                        rgbAlpha = mAlpha,
                                        rgbValue = mThemeColor,
                                        font = if (mTextColor == "#000000") "黑色" else "白色"
                                    ), mUri == null
                                ) {
                                    //保存背景图
                                    DecorationManager.saveBgResource(mContext, it ?: "") {
                                        // Loading, toast, broadcast and finish are posted to the
                                        // main thread because this callback may run elsewhere.
                                        runOnUiThread {
                                            hideLoading()
                                            showToast("主题装扮成功".translate())
                                            // Other subscribers, including this screen's type
                                            // check, react to the theme change.
                                            EventBus.getDefault().post(DecorationChangedEvent())
                                            finish()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ConfirmDefPopup.show(
                            "权限不足".translate(),
                            "这项功能仅对企业管理员开放，您可以体验。如需帮助请联系您所在的企业管理员。".translate(),
                            "", "我知道了".translate(), mContext, false
                        ) {}
                    }
                }
            } else {
                ConfirmDefPopup.show(
                    "需提升您的企业会员等级".translate(),
                    "此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。".translate(),
                    "取消".translate(), "提升会员等级".translate(), mContext, false
                ) {
                    if (it == 1) {
                        // Only a dialog result of 1 opens the member centre.
                        MemberCenterActivity.startActivity(mContext, 1)
                    }
                }
            }
        }
    }

    /**
     * Sets mTextColor from isLeftTheme and restyles both text-colour options so exactly one looks
     * selected.
     */
    private fun initThemeState() {
        mTextColor = if (isLeftTheme) "#FFFFFF" else "#000000"
        mBindingView.step2.apply {
            leftIv.apply {
                setBackgroundResource(if (isLeftTheme) R.drawable.shape_bg_custom_theme_selected else 0)
                // The selected preview is drawn at full size and the other at 0.87 scale.
                scaleView(
                    targetScaleX = (if (isLeftTheme) 1f else 0.87f),
                    targetScaleY = (if (isLeftTheme) 1f else 0.87f)
                )
            }
            rightIv.apply {
                setBackgroundResource(if (!isLeftTheme) R.drawable.shape_bg_custom_theme_selected else 0)
                scaleView(
                    targetScaleX = (if (!isLeftTheme) 1f else 0.87f),
                    targetScaleY = (if (!isLeftTheme) 1f else 0.87f)
                )
            }

            leftStateIv.shapeDrawableBuilder.apply {
                setStrokeSize(DisplayUtil.dpToPx(if (isLeftTheme) 4 else 1))
                // The selected ring is 4dp in the current decoration colour, or "#1F5EE4" when
                // there is none; the other ring is 1dp grey.
                setStrokeColor(Color.parseColor(if (isLeftTheme) DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4"
                else "#C3C3C3"))
            }.intoBackground()
            rightStateIv.shapeDrawableBuilder.apply {
                setStrokeSize(DisplayUtil.dpToPx(if (isLeftTheme) 1 else 4))
                setStrokeColor(Color.parseColor(if (!isLeftTheme) DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4"
                else "#C3C3C3"))
            }.intoBackground()
        }

    }

    override fun initData() {
        // Boolean? because intent may be null; a null result skips loading just like true does.
        val isExperience = intent?.getBooleanExtra("is", false)
        // A missing extra reads as false, so the existing decoration is loaded unless the caller
        // passed true.
        if (isExperience == false) {
            initCurrentCustom()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片回调
        data?.data?.let {
            mUri = it
            filePath = ImageUtils.getPath(this, it)
            initPreview(it)
        }
    }

    /**
     * With a uri, shows the new picture and the delete button; without one, clears whichever
     * background is active and hides the button.
     */
    private fun initPreview(uri: Uri? = null) {
        // When called from delete with no picked picture, the existing background is emptied;
        // otherwise mUri becomes the passed uri, which is null on delete.
        if (mUri == null) mCurrentBean?.background = ""
        else mUri = uri
        mContext?.let { context ->
            mBindingView.step1.apply {
                // Glide receives the uri as given, so on delete it is asked to load null.
                GlideUtils.showImage(context, uri, previewIv, 10)
            }

        }
        mBindingView.step1.deleteIv.goneIf(uri == null)
    }

    override fun initObserver() {
    }
}
