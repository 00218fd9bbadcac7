/*
 * Renders one bottom row of a type-5 item: a title, a value whose color comes from the item, an
 * optional tip icon and an optional direction arrow. setTextData fills every part from a
 * Type5ItemBottomBean. A tap on the tip icon builds a TipPopWindow, measures it and drops it down
 * centered under the icon. bottomColor is shared by the value text and the arrow tint, and 0 or
 * null means "not set" for both.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galmero.weihai.R
import com.galmero.weihai.bean.Type5ItemBottomBean
import com.galmero.weihai.databinding.ItemBottomType5Binding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.makeDropDownMeasureSpec

class Type5ItemBottomView : LinearLayout {

    private val binding: ItemBottomType5Binding

    constructor(context: Context) : super(context) {
        binding = ItemBottomType5Binding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemBottomType5Binding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ItemBottomType5Binding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setTextData(item: Type5ItemBottomBean) {
        binding.tvTitle.text = item.colTitle
        binding.imgSource.gone()
        // With no titleValue, only the title is set and the arrow is hidden. tvSub and imgTip keep
        // whatever an earlier call gave them.
        if (item.titleValue == null) return
        val bottomColor = item.bottomColor

        binding.tvSub.text = item.titleValue


        run {
            // A positive linkType wins over bottomColor. return@run leaves only this block, so the
            // tip icon and arrow setup still run.
            if (item.linkType != null && item.linkType!! > 0) {
                binding.tvSub.setTextColor(Color.parseColor(item.linkColor))
                return@run
            }


            // Both null and 0 fall back to the black color resource.
            if (bottomColor == null || bottomColor == 0) {
                binding.tvSub.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            } else {
                binding.tvSub.setTextColor(bottomColor)
            }
        }


        if (item.isShowBottomIcon) {
            binding.imgTip.visible()
            binding.imgTip.setOnClickListener {
                // The tip is read at click time, so a null showBottomTip makes the tap do nothing.
                val showBottomTip = item.showBottomTip

                showBottomTip?.let {
                    val window = TipPopWindow(context)
                    window. setText(it)
                    // The content is measured before showing so that measuredWidth is available
                    // for the offset below.
                    window.contentView.measure(
                        makeDropDownMeasureSpec(window.width),
                        makeDropDownMeasureSpec(window.height)
                    )
                    // This centers the popup under the icon. An icon 48 px wide with content 120
                    // px wide gives (48 - 120) / 2 = -36, shifting the popup left.
                    val xoff = (binding.imgTip.width - window.contentView.measuredWidth) / 2
                    window.showAsDropDown(binding.imgTip, xoff, 0)
                }
            }
        } else {
            binding.imgTip.gone()
        }


        /*
        1-up，3-right，0、4强制不显示图标，其余-down
         */
        if (item.bottomIcon == null || item.bottomIcon == 4 || item.bottomIcon == 0) {
            binding.imgSource.gone()
            return
        }

        binding.imgSource.visible()

        // Down is the default. 1 picks up, 3 picks right, and any other value left here, such as
        // 2, stays down.
        var arrowDrawable = ContextCompat.getDrawable(context, R.drawable.direction_down)
        if (item.bottomIcon == 1) {
            arrowDrawable = ContextCompat.getDrawable(context, R.drawable.direction_up)
        } else if (item.bottomIcon == 3) {
            arrowDrawable = ContextCompat.getDrawable(context, R.drawable.direction_right)
        }
        arrowDrawable?.let {
            // mutate keeps the tint off other users of the same drawable resource.
            val wrappedDrawable = DrawableCompat.wrap(it.mutate())
            // A bottomColor of 0 or null leaves the arrow untinted, matching the rule used for the
            // text color.
            bottomColor?.takeIf { c -> c != 0 }?.let { it1 -> DrawableCompat.setTint(wrappedDrawable, it1) }
            binding.imgSource.setImageDrawable(wrappedDrawable)
        }


    }


}
