/*
 * A LinearLayout that inflates Item5Binding and shows one Type5ItemBean as a metric tile, laid out
 * in one of two ways chosen by the type argument of setData. With type 1 the tile takes a column
 * share of the screen width and shows a value title plus a value, which may carry a unit after
 * "&". Any other type sizes the tile to 7/8 of the screen, or about half that, and shows a column
 * title, a styled value whose unit is shrunk, and a row of Type5ItemBottomView children. In both
 * layouts the column title and the value get click listeners that can show a TipPopWindow and then
 * call jumpNew. The private helpers set or clear the end-side compound drawable of a TextView and
 * centre tip popups under it.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager

import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.Type5ItemBean
import com.galmero.weihai.databinding.Item5Binding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.findFirstChineseOrPercent
import com.galmero.weihai.utils.jumpNew
import com.galmero.weihai.utils.makeDropDownMeasureSpec
import com.galmero.weihai.utils.parseRGBAString

class Type5ItemView : LinearLayout {

    /**
     * Every constructor inflates this with attachToParent true, so the item layout becomes a child
     * of this LinearLayout before setData runs.
     */
    private val binding: Item5Binding

    constructor(context: Context) : super(context) {
        binding = Item5Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = Item5Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = Item5Binding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun setView() {
        // These are raw pixels, not dp, and setData with type 1 overwrites this padding.
        binding.llItemType5.setPadding(15, 15, 15, 15)
    }

    /**
     * Only type 1 picks the column layout and every other value falls to the default branch, which
     * is the only place fillView is read. Both listeners set at the end replace any set by an
     * earlier call, so the view can be rebound.
     */
    fun setData(bean: Type5ItemBean, fillView: Boolean = true, type: Int = 0,fragmentManager: FragmentManager) {

        if (type == 1) {
            binding.llItemType5.setPadding(DisplayUtil.dpToPx(5), 0, 0, 0)
            binding.llItemType5.setBackgroundColor(Color.TRANSPARENT)
            // The usable width is the screen width minus 40dp. For example, a 1080px screen at
            // density 3 gives 1080 - 120 = 960px.
            val width = ScreenUtil.getScreenWidth()-DisplayUtil.dpToPx(5*8)
            // bean.width must match one of these strings exactly. "33.3%" gives 3 columns, so each
            // tile is 960/3 = 320px in the example above, and any other value gives one full-width
            // column.
            val columnCount =
                when(bean.width) {
                    "33.3%" -> 3
                    "50%" -> 2
                    "25%" -> 4
                    else -> {
                        1
                    }
                }
            val itemWidth = width/columnCount
            val params = binding.llItemType5.layoutParams
            params.width = itemWidth
            binding.llItemType5.layoutParams = params
            // The column title is hidden in this layout, though its click listener is still
            // attached at the end of setData.
            binding.tvType5Col.gone()
            bean.titleValueTitle.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvType5NumBottom.visible()
                    binding.tvType5NumBottom.text = bean.titleValueTitle
                    val tipStr = bean.showTitleValueTitleTip
                    val showIcon = bean.isShowTitleValueTitleIcon
                    showViewTip(showIcon, binding.tvType5NumBottom)
                    // tipStr is captured when the view is bound, so a later change to the bean
                    // does not change the popup text.
                    binding.tvType5NumBottom.setOnClickListener {
                        tipStr.let { content->
                            if (!TextUtils.isEmpty(content)) {
                                val popWindow = TipPopWindow(context!!)
                                popWindow.setText(content)
                                popWindow.contentView.measure(
                                    makeDropDownMeasureSpec(popWindow.width),
                                    makeDropDownMeasureSpec(popWindow.height)
                                )
                                // This centres the popup under the label. A 200px label and a
                                // 120px popup give xOff = 40, and the offset turns negative when
                                // the popup is wider.
                                val xOff = (binding.tvType5NumBottom.width - popWindow.contentView.measuredWidth) / 2
                                popWindow.showAsDropDown(binding.tvType5NumBottom, xOff, 0)
                            }
                        }
                    }
                } else {
                    binding.tvType5NumBottom.gone()
                }
            }
            var value = ""
            bean.titleValue.let {
                if (!it.isNullOrEmpty()) {

                    binding.tvType5Num.visible()
                    val showIcon = bean.isShowTitleValueIcon
                    showViewTip(showIcon, binding.tvType5Num)
                    var temValue: String = it
                    // lastIndex marks where the large number ends and the small unit begins, and
                    // it defaults to the whole string.
                    var lastIndex = temValue.length
                    // "12.5&万" gives lastIndex 4 and the text "12.5 万", so "12.5" is drawn at 22sp
                    // and " 万" at 12sp. Only the first two parts are joined, so any text after a
                    // second "&" is dropped.
                    if (temValue.contains("&")) {
                        lastIndex = temValue.indexOf("&")
                        val parts = temValue.split("&")
                        val firstPart = parts[0]
                        val secondPart = parts[1]
                        temValue = "$firstPart $secondPart"
                    }
                    value = temValue
                    var startIndex = 0
                    val ss = SpannableString(value)
                    // Only colour strings containing "rgba" are applied, and only to the number
                    // part. Any other format keeps the default text colour, and exceptions are
                    // logged rather than thrown.
                    try {
                        bean.color?.let { numColor ->
                            if (numColor.contains("rgba")) {
                                parseRGBAString(numColor)?.let { rgba ->
                                    val color =
                                        Color.argb(rgba.a, rgba.r, rgba.g, rgba.b)
                                    ss.setSpan(ForegroundColorSpan(color), startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                    }catch (e:Exception) {
                        Log.e("TAG", "setData: ${e.message}", )
                    }
                    ss.setSpan(
                        AbsoluteSizeSpan(22, true), startIndex, lastIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //可跳转
                    bean.titleValueLinkType?.let { type ->
                        if (type > 0) {
                            showViewTip(true, binding.tvType5Num, 1)
                        }
                    }
                    // Without "&", lastIndex equals the length, so this unit span covers an empty
                    // range.
                    ss.setSpan(
                        AbsoluteSizeSpan(12, true), lastIndex, value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvType5Num.setText(ss)
                } else {
                    binding.tvType5Num.gone()
                }
            }
        }else {
            // The default tile is 7/8 of the screen wide. When fillView is false it is half of
            // that minus 5dp, so two tiles fit side by side.
            val width = ScreenUtil.getScreenWidth() * 7 / 8
            val params = binding.llItemType5.layoutParams
            if (fillView) {
                params.width = width
            } else {
                params.width = width / 2 - DisplayUtil.dpToPx(5)
            }
            binding.llItemType5.layoutParams = params
            bean.colTitle.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvType5Col.visible()
                    val showColTitleIcon = bean.isShowColTitleIcon
                    showViewTip(showColTitleIcon, binding.tvType5Col)
                    binding.tvType5Col.text = bean.colTitle
                    if (bean.colTitleLinkType != null) {
                        if (bean.colTitleLinkType!! > 0) {
                            // Color.parseColor throws IllegalArgumentException if
                            // colTitleLinkColor is not a format it knows.
                            binding.tvType5Col.setTextColor(Color.parseColor(bean.colTitleLinkColor))
                            showViewTip(true, binding.tvType5Col, 1)
                        } else {
                            binding.tvType5Col.setTextColor(ContextCompat.getColor(context, R.color.black))
                        }
                    } else {
                        binding.tvType5Col.setTextColor(ContextCompat.getColor(context, R.color.black))
                    }
                } else {
                    binding.tvType5Col.gone()
                }
            }

            // A null value becomes an empty string, so the spans below still have a valid 0..0
            // range.
            val value = bean.titleValue ?: ""

            var startIndex = 0
            val ss = SpannableString(value)
            // The returned index splits number from unit. If it is below 1 the whole string is
            // treated as the number. If it is 2 for "85%", then "85" is drawn at 24sp and "%" at
            // 12sp.
            var dotIndex = findFirstChineseOrPercent(value)
            var lastIndex = if (dotIndex < 1) {
                value.length
            } else {
                dotIndex
            }
            ss.setSpan(
                AbsoluteSizeSpan(24, true), startIndex, lastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The link colour is set on both the number and the unit ranges, so the whole value
            // takes that colour.
            if (bean.titleValueLinkType != null) {
                if (bean.titleValueLinkType!! > 0) {
                    ss.setSpan(
                        ForegroundColorSpan(Color.parseColor(bean.titleValueLinkColor)),
                        startIndex,
                        lastIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(Color.parseColor(bean.titleValueLinkColor)),
                        lastIndex,
                        value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    showViewTip(
                        true,
                        binding.tvType5Num,
                        1
                    )
                }
            }
            // The colour is only applied when the Int is negative. That holds for every ARGB
            // colour whose alpha is 0x80 or above, such as any opaque colour 0xFFxxxxxx.
            if (bean.titleValueColor != null) {
                if (bean.titleValueColor!! < 0) {
                    ss.setSpan(
                        ForegroundColorSpan(bean.titleValueColor!!),
                        startIndex,
                        lastIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(bean.titleValueColor!!),
                        lastIndex,
                        value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This runs after the link icon above, so its arrow replaces the open icon on
                    // the value.
                    showViewIcon(
                        binding.tvType5Num,
                        bean.titleValueColor,
                        bean.titleValueIcon
                    )
                }
            }

            //单位
            ss.setSpan(
                AbsoluteSizeSpan(12, true), lastIndex, value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The spans are built even for an empty value, and the view is then simply hidden.
            bean.titleValue.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvType5Num.visible()
                    binding.tvType5Num.setText(ss)
                } else {
                    binding.tvType5Num.gone()
                }
            }
            // The bottom row is rebuilt from scratch on each call. A null subTitle leaves the
            // children from a previous bind in place, and each child's click jumps with that
            // child's own link data.
            bean.subTitle?.let {
                binding.llType5Bottom.removeAllViews()
                it.forEach { item5 ->
                    val itemView = Type5ItemBottomView(context)
                    itemView.setTextData(item5)
                    itemView.setOnClickListener {
                        jumpNew(
                            context,
                            item5.linkType,
                            item5.linkUrl,
                            fragmentManager,
                            item5.linkParamList?.toMutableList()
                        )
                    }
                    binding.llType5Bottom.addView(itemView)
                }
            }
        }
        // A tap first shows the tip popup, when the icon flag is set and the tip is non-empty, and
        // then always calls jumpNew with the column title's link fields.
        binding.tvType5Col.setOnClickListener {
            val showColTitleIcon = bean.isShowColTitleIcon
            val showColTitleTip = bean.showColTitleTip
            showColTip(showColTitleIcon, showColTitleTip, binding.tvType5Col)
            jumpNew(
                context,
                bean.colTitleLinkType,
                bean.colTitleLinkUrl,
                fragmentManager,
                bean.colTitleParamList
            )
        }
        // This is the same tip-then-jump sequence, driven by the value's flag, tip and link
        // fields.
        binding.tvType5Num.setOnClickListener {
            val showTitleValueIcon = bean.isShowTitleValueIcon
            val showTitleValueTip = bean.showTitleValueTip
            showColTip(showTitleValueIcon, showTitleValueTip, binding.tvType5Num)
            jumpNew(
                context,
                bean.titleValueLinkType,
                bean.titleValueLinkUrl,
                fragmentManager,
                bean.titleValueParamList
            )
        }
    }


    /**
     * The popup appears only when the flag is true and the tip is non-empty, centred under the
     * view in the same way as the type 1 value title.
     */
    private fun showColTip(isShowView: Boolean, tipStr: String?, view: TextView) {
        if (isShowView) {
            if (!TextUtils.isEmpty(tipStr)) {
                val popWindow = TipPopWindow(context)
                popWindow.setText(tipStr)
                popWindow.contentView.measure(
                    makeDropDownMeasureSpec(popWindow.width),
                    makeDropDownMeasureSpec(popWindow.height)
                )
                val xOff = (view.width - popWindow.contentView.measuredWidth) / 2
                popWindow.showAsDropDown(view, xOff, 0)
            }
        }
    }

    /**
     * Type 1 chooses the open icon and any other type the tip icon, always on the end (right)
     * side. Passing false clears all four compound drawables, not just the end one.
     */
    private fun showViewTip(isShowView: Boolean, view: TextView,type:Int = 0) {
        if (isShowView) {
            var iconType = R.mipmap.icon_bi_tip
            if (type == 1) {
                iconType = R.mipmap.icon_bi_top_open
            }
            val imgTip = ContextCompat.getDrawable(
                context,
                iconType
            )
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, imgTip, null)
        }else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Icon codes map as follows: null or 4 clears the drawables, 1 shows an up arrow, 3 a right
     * arrow, and any other value, such as 2, a down arrow.
     */
    private fun showViewIcon(view: TextView, color: Int?, icon: Int?) {
        if (icon != null) {
            if (icon == 4) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                var arrowDrawable: Drawable? = ContextCompat.getDrawable(
                    context, R.drawable.direction_down
                )
                when (icon) {
                    1 -> {
                        arrowDrawable = ContextCompat.getDrawable(
                            context, R.drawable.direction_up
                        )
                    }

                    3 -> {
                        arrowDrawable = ContextCompat.getDrawable(
                            context, R.drawable.direction_right
                        )
                    }
                }

                // The drawable is wrapped so setTint can colour it, and it is left untinted when
                // color is null.
                arrowDrawable?.let { drawable ->
                    val wrappedDrawable = DrawableCompat.wrap(drawable)
                    color?.let {
                        DrawableCompat.setTint(wrappedDrawable, it)
                    }
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null)
                }
            }
        }else{
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }


}
