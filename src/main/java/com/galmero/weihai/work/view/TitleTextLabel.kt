/*
 * Builds a read-only form row of a title and a TextView, configured once from TitleTextLabel
 * attributes in init and afterwards through public setters. setRightText puts the right-side
 * content into the hint while initialising and into the text afterwards. getContent and setContent
 * read and write that same TextView, and clicks are attached to it alone.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.galmero.weihai.R
import com.galmero.weihai.databinding.LayoutTitleTextLabelBinding
import com.galmero.weihai.ext.gone

class TitleTextLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var TAG = "TitleTextLabel"

    private var mTitle = ""
    private var mContent = ""
    /**
     * Never assigned after declaration, so setRightText always receives an empty type, which it
     * ignores anyway.
     */
    private var mType = ""
    private var isStar = true
    private val mBinding: LayoutTitleTextLabelBinding

    init {
        mBinding = LayoutTitleTextLabelBinding.inflate(LayoutInflater.from(context), this, true)
        // The colour and size attributes default to -1, meaning unset for the setters below; an
        // opaque white hint colour is also -1 as an ARGB int and is therefore ignored.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TitleTextLabel
        )
        //标题
        mTitle = array.getString(R.styleable.TitleTextLabel_leftTitle) ?: ""
        //内容
        mContent = array.getString(R.styleable.TitleTextLabel_rightContent) ?: ""
        //是否显示尾部图标
        val isEndIcon = array.getBoolean(R.styleable.TitleTextLabel_isEndIcon, false)
        // *号
        isStar = array.getBoolean(R.styleable.TitleTextLabel_isStarPre, true)
        //最大行数
        val maxLine = array.getInteger(R.styleable.TitleTextLabel_android_maxLines, -1)
        //样式（读取后未使用）
        array.getString(R.styleable.TitleTextLabel_type)
        //dark mode
        val isDarkMode = array.getBoolean(R.styleable.TitleTextLabel_isDarkMode, false)
        //提示文字颜色
        val hintColor = array.getColor(R.styleable.TitleTextLabel_text_hint_color, -1)
        //左边文字大小
        val textSize = array.getFloat(R.styleable.TitleTextLabel_left_text_size, -1f)


        //最后需要回收
        array.recycle()
        //配置最大行数
        setMaxLines(maxLine)
        //提示文字
        setRightText(mType, mContent, true)
        //*号前缀
        isStarPrefix(isStar)
        //初始化标题
        setTitle(mTitle)
        //设置图标
        setEndIcon(isEndIcon)
        //深色模式
        setDarkMode(isDarkMode)
        //hint color
        initHintColor(hintColor)
        //left text size
        initLeftTextSize(textSize)
    }

    private fun initLeftTextSize(textSize: Float) {
        Log.e(TAG," text size => $textSize")
        // TextView.textSize takes the float as sp.
        if(textSize != -1f) {
            mBinding.titleTv.textSize = textSize
        }
    }

    private fun initHintColor(hintTextColor: Int) {
        if(hintTextColor != -1) {
            mBinding.tv.setHintTextColor(hintTextColor)
        }
    }

    private fun setDarkMode(darkMode: Boolean){
        // Runs after setEndIcon and before initHintColor; it recolours the title, paints the root
        // white and zeroes the title margins, reassigning layoutParams so the new margins are laid
        // out.
        if(darkMode){
            mBinding.titleTv.setTextColor(Color.BLACK)
            mBinding.root.shapeDrawableBuilder.setSolidColor(Color.WHITE)
            mBinding.root.shapeDrawableBuilder.intoBackground()
            mBinding.titleTv.let {
                val layoutParams = it.layoutParams as MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                it.layoutParams = layoutParams
            }
        }
    }

    private fun setEndIcon(isEndIcon: Boolean) {
        Log.e(TAG, " icon set $isEndIcon")
        // Only hides the icon; when the flag is true the icon keeps whatever visibility the layout
        // gave it.
        if(!isEndIcon) {
            mBinding.iv.gone()
        }
    }

    private fun setMaxLines(maxLines: Int) {
        Log.e(TAG,"设置")
        // A count other than -1 caps the text at that many lines and ends it with an ellipsis,
        // e.g. 2 shows two lines with the ellipsis at the end of the second.
        if(maxLines != -1){
            Log.e(TAG," 最大行数 $maxLines")
            mBinding.tv.ellipsize = TextUtils.TruncateAt.END
            mBinding.tv.maxLines = maxLines
        }
    }

    /**
     * type is not read; a null content becomes an empty string in both the hint and the text.
     */
    fun setRightText(type: String?, content: String?, isInit: Boolean = false) {
        if(isInit){
            mBinding.tv.hint = content ?: ""
        }else{
            mBinding.tv.text = content ?: ""
        }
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
     * 获取输入的内容
     */
    fun getContent() = mBinding.tv.text.toString()

    /**
     * 获取标题属性
     */
    fun getTitle() = mBinding.titleTv.getContentText()

    /**
     * 右侧内容点击事件
     */
    fun onClickListener(listener : OnClickListener) {
        mBinding.tv.setOnClickListener(listener)
    }

    fun getRightText() = mBinding.tv

    /**
     * Same as setRightText without isInit, except that content cannot be null.
     */
    fun setContent(content: String) {
        mBinding.tv.text = content
    }



}
