/*
 * Builds a form row of a title and an EditText from the layout binding, configured from
 * TitleInputLabel attributes in init and later through public setters. The type string picks one
 * of three modes in setRightText: input (editable, cursor at end), select (editable with the
 * trailing icon shown) or show (read-only, right-aligned). Init applies settings in a fixed order
 * so that later steps win: the end icon comes after the mode, and initConfig's colour, margin and
 * gravity come after dark mode and show mode. mIsTriggerCallBack is shared between setRightText
 * and the watcher from onTextChanged, letting one programmatic change skip the callback.
 */
package com.galmero.weihai.work.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout

import com.galmero.weihai.R
import com.galmero.weihai.databinding.LayoutTitleInputLabelBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil

class TitleInputLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var TAG = "TitleInputLabel"

    private var mTitle = ""
    private var mContent = ""
    /**
     * Holds the labelType attribute; when it is absent the string template yields the text "null",
     * which no branch in setRightText matches, so no mode is applied at init.
     */
    private var mType = ""
    private var isStar = true
    /**
     * When false, the next afterTextChanged skips the callback and sets this back to true, so it
     * suppresses exactly one text change.
     */
    private var mIsTriggerCallBack = true
    private val mBinding: LayoutTitleInputLabelBinding
    private var isEndIcon = false

    init {
        // Attaches the inflated layout directly to this LinearLayout; every other member reaches
        // the child views through this binding, so it must be set before any setter below runs.
        mBinding = LayoutTitleInputLabelBinding.inflate(LayoutInflater.from(context), this, true)
        // Most attributes default to -1, which the setters below read as unset; for colours -1 is
        // also opaque white as an ARGB int, so a white value is treated as unset.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TitleInputLabel
        )
        //标题
        mTitle = array.getString(R.styleable.TitleInputLabel_labelTitle) ?: ""
        //内容
        mContent = array.getString(R.styleable.TitleInputLabel_labelContent) ?: ""
        //类型
        mType = "${array.getString(R.styleable.TitleInputLabel_labelType)}"
        //是否显示尾部图标
        isEndIcon = array.getBoolean(R.styleable.TitleInputLabel_showEndIcon, false)
        // *号
        isStar = array.getBoolean(R.styleable.TitleInputLabel_isStarPrefix, true)
        //输入键盘
        val inputInt = array.getInteger(R.styleable.TitleInputLabel_android_inputType, 1)
        //最大输入长度
        val maxInt = array.getInteger(R.styleable.TitleInputLabel_android_maxLength, -1)
        //背景色
        val backgroundColor = array.getColor(R.styleable.TitleInputLabel_label_background_color, -1)
        //圆角大小
        val radius = array.getInteger(R.styleable.TitleInputLabel_label_radius, -1)
        //左边标题边距
        val startMargin = array.getDimension(R.styleable.TitleInputLabel_label_margin_start, -1f)
        //左边标题文字颜色
        val titleColor = array.getColor(R.styleable.TitleInputLabel_label_title_color, -1)
        //文本位置
        val gravity = array.getInteger(R.styleable.TitleInputLabel_android_gravity, -1)

        /**
         * dark mode
         */
        val darkMode = array.getBoolean(R.styleable.TitleInputLabel_label_dark_mode, false)

        /**
         * 设置输入框 hint 颜色
         */
        val hintColorDark = array.getColor(R.styleable.TitleInputLabel_label_hint_color, Color.GRAY)

        /**
         * 设置左侧字体大小
         */
        val textSize = array.getFloat(R.styleable.TitleInputLabel_title_text_size, -1f)

        //最后需要回收
        array.recycle()

        /**
         * 输入框 hint 颜色设置
         */
        initHintColor(hintColorDark)

        //初始化输入长度
        setMaxLength(maxInt)
        //初始化输入类型
        initInputType(inputInt)
        //选择框样式
        setRightText(mType, mContent, true)
        //*号前缀
        isStarPrefix(isStar)
        //初始化标题
        setTitle(mTitle)
        //设置深色模式
        setDarkMode(darkMode)
        //设置左边文字大小
        initTitleTextSize(textSize)
        //设置尾部图标
        setEndIcon(isEndIcon)
        //设置其他属性
        initConfig(backgroundColor, radius, startMargin, titleColor, gravity)
        //处理多行编辑问题
        onTouchEventDispatch()
    }

    /**
     * Called after setRightText in init, so the showEndIcon attribute is applied to the icon last
     * and takes precedence over the choice made by the select or input mode.
     */
    private fun setEndIcon(endIcon: Boolean) {
        mBinding.iv.visibleIf(endIcon)
    }

    private fun initTitleTextSize(textSize: Float) {
        Log.e(TAG, "text size -> $textSize")
        if(textSize != -1f) {
            mBinding.titleTv.textSize = textSize
        }
    }

    /**
     * Always applied; when the attribute is absent the hint colour is Color.GRAY.
     */
    private fun initHintColor(hintTextColor: Int) {
        mBinding.inputEt.setHintTextColor(hintTextColor)
    }

    /**
     * 深色模式：黑色标题、白色背景、标题去掉边距
     */
    private fun setDarkMode(darkMode: Boolean){
        // initConfig runs after this in init, so an explicit background, title colour or start
        // margin overrides what dark mode sets here; reassigning layoutParams makes the zeroed
        // margins take effect.
        if(darkMode){
            mBinding.titleTv.setTextColor(Color.BLACK)
            mBinding.ll.shapeDrawableBuilder.setSolidColor(Color.WHITE)
            mBinding.ll.shapeDrawableBuilder.intoBackground()
            mBinding.titleTv.let {
                val layoutParams = it.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                it.layoutParams = layoutParams
            }
        }
    }

    //初始化属性
    private fun initConfig(
        backgroundColor: Int,
        radius: Int,
        startMargin: Float,
        textColor: Int,
        gravity: Int
    ) {
        if(backgroundColor != -1) {
            mBinding.ll.shapeDrawableBuilder.setSolidColor(backgroundColor)
            mBinding.ll.shapeDrawableBuilder.intoBackground()
        }
        if(radius != -1) {
            // The integer radius goes through DisplayUtil.dpToPx before reaching the shape
            // builder.
            mBinding.ll.shapeDrawableBuilder.setRadius(DisplayUtil.dpToPx(context, radius))
            mBinding.ll.shapeDrawableBuilder.intoBackground()
        }
        // getDimension already returns pixels; toInt truncates the fraction, e.g. 12.75 becomes
        // 12.
        if(startMargin != -1f) {
            (mBinding.titleTv.layoutParams as MarginLayoutParams).setMarginStart(startMargin.toInt())
            // Reassigning the same params object makes the view request a new layout after the
            // in-place margin change.
            mBinding.titleTv.layoutParams = mBinding.titleTv.layoutParams
        }
        if(textColor != -1) {
            mBinding.titleTv.setTextColor(textColor)
        }
        if(gravity != -1) {
            // This runs after setRightText, so it also replaces the END|CENTER_VERTICAL gravity
            // set by show mode.
            mBinding.inputEt.gravity = gravity
        }
    }

    /**
     * 设置提示信息
     */
    fun setBackgroundInfo(isshow:Boolean){
        // Showing sets a solid red fill with a 5 dp corner radius; hiding only clears the fill and
        // leaves any radius set earlier in the builder.
        if (isshow){
            mBinding.llItem.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF4A41"))
            mBinding.llItem.shapeDrawableBuilder.intoBackground()
            mBinding.llItem.shapeDrawableBuilder.setRadius(DisplayUtil.dpToPx(context, 5))
            mBinding.llItem.shapeDrawableBuilder.intoBackground()
        }else{
            mBinding.llItem.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT)
            mBinding.llItem.shapeDrawableBuilder.intoBackground()
        }
    }

    //设置最大长度
    fun setMaxLength(maxLength: Int) {
        Log.e(TAG, "max length => $maxLength")
        // Replaces the whole filter array with one length filter, dropping any other filters; -1
        // leaves the existing filters untouched.
        if(maxLength != -1) {
            val filters = InputFilter.LengthFilter(maxLength)
            mBinding.inputEt.filters = arrayOf<InputFilter>(filters)
        }
    }

    //输入键盘
    private fun initInputType(inputType: Int) {
        mBinding.inputEt.inputType = inputType
    }

    /**
     * 设置内容，达到对应的输入方式
     */
    fun setRightText(type: String, content: String, isInit: Boolean = false, isTriggerCallBack: Boolean = true) {
        // Stored before the text changes because EditText.setText notifies watchers synchronously;
        // passing false along with a new text silences the onTextChanged callback for that one
        // change.
        mIsTriggerCallBack = isTriggerCallBack
        when(type) {
            "input" -> {
                // At init the content only becomes the hint, so no text change is reported.
                if(isInit) {
                    mBinding.inputEt.hint = content
                } else {
                    mBinding.inputEt.setText(content)
                    mBinding.inputEt.setSelection(content.length)
                }
                mBinding.inputEt.isEnabled = true
                mBinding.inputEt.isClickable = true
                mBinding.inputEt.isFocusableInTouchMode = true
                mBinding.iv.gone()
            }
            "select" -> {
                if(isInit) {
                    mBinding.inputEt.hint = content
                } else {
                    mBinding.inputEt.setText(content)
                }
                mBinding.inputEt.isEnabled = true
                mBinding.inputEt.isClickable = true
                mBinding.inputEt.isFocusableInTouchMode = true
                mBinding.iv.visible()
            }
            "show" -> {
                // Show mode disables editing and focus; the input and select branches turn
                // focusable-in-touch-mode back on, which in Android also makes the view focusable
                // again.
                mBinding.inputEt.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                mBinding.inputEt.setText(content)
                mBinding.inputEt.isEnabled = false
                mBinding.inputEt.isFocusable = false
                mBinding.inputEt.isFocusableInTouchMode = false
                mBinding.inputEt.isClickable = false
                mBinding.iv.gone()
            }
        }
    }

    /**
     * 获取输入框
     */
    fun getEditText(): EditText {
        return mBinding.inputEt
    }

    /**
     * 回显输入内容
     */
    fun setContent(content: String) {
        mBinding.inputEt.setText(content)
        mBinding.inputEt.setSelection(content.length)
    }

    //设置输入最大长度
    fun setInputMax(maxLength: Int) {
        // Unlike setMaxLength there is no -1 check here; the value is always installed as the only
        // filter.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mBinding.inputEt.filters = filters
    }

    /**
     * 首部*号显示
     * true -> 显示 false -> 隐藏
     */
    fun isStarPrefix(prefix: Boolean) {
        mBinding.titleTv.isStarPrefix(prefix)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        mBinding.titleTv.text = title
    }


    /**
     * 处理 editText 多行输入问题
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onTouchEventDispatch() {
        // The listener returns the EditText's own onTouchEvent result, so normal editing and
        // scrolling stay active; parent here is this label's parent.
        mBinding.inputEt.setOnTouchListener { view, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                //当此View被触摸时通知包含父级View不要对事件进行拦截操作，即onInterceptTouchEvent(),之后所有事件直接交给Child处理
                parent.requestDisallowInterceptTouchEvent(true)
            }else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                //当此View 触摸释放或取消触摸时通知包含父级View，通知对事件可以进行正常拦截操作
                parent.requestDisallowInterceptTouchEvent(false)
            }
            view.onTouchEvent(event)
        }
    }

    /**
     * 获取输入的内容
     */
    fun getContent() = mBinding.inputEt.text.toString()

    /**
     * 获取标题属性
     */
    fun getTitle() = mBinding.titleTv.getContentText()

    /**
     * 输入框点击事件
     */
    fun onClickListener(listener: OnClickListener) {
        // Replaces the listener from onTouchEventDispatch. It calls onClick once per tap, on UP.
        // Returning true consumes the event, so the field never gains focus or opens the keyboard.
        mBinding.inputEt.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                listener.onClick(view)
            }
            true
        }
    }


    //回调
    fun onTextChanged(callback: (String) -> Unit) {
        // Each call adds another watcher, and all of them share mIsTriggerCallBack, so after a
        // suppressed change only the first watcher to run skips its callback and the rest still
        // fire.
        mBinding.inputEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                if(mIsTriggerCallBack) {
                    callback(editable.toString())
                } else {
                    mIsTriggerCallBack = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

}
