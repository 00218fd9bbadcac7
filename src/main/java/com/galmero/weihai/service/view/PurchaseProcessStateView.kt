/*
 * Draws a three-step progress bar: start, middle and end icons joined by connector views. The step
 * labels are set through translate when the view is built. setState lights each step up to the
 * given state. Icons at or below the state are selected, and their connectors take the theme
 * color. With selected false, the current step's icon is replaced by a fixed image and its
 * right-hand connector is greyed.
 */
package com.galmero.weihai.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galmero.weihai.R
import com.galmero.weihai.databinding.LayoutPurchaseProcessStateViewBinding
import com.galmero.weihai.ext.translate

class PurchaseProcessStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this ConstraintLayout.
     */
    private val mBindingView: LayoutPurchaseProcessStateViewBinding =
        LayoutPurchaseProcessStateViewBinding.inflate(LayoutInflater.from(context), this, true)

    init{
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.startTv.text=translate("服务购买")
        mBindingView.midTv.text=translate("支付费用")
        mBindingView.endTv.text=translate("等待服务")
    }

    /**
     * state runs from 1 to 3. A value of 0 or less leaves everything grey, and a value above 3
     * lights every step. For example, state 2 selects startIv and midIv and gives startRightView,
     * midLeftView and midRightView the theme color. endLeftView stays grey and endIv stays
     * unselected.
     */
    fun setState(state: Int, selected: Boolean = true) {
        mBindingView.startIv.isSelected = state >= 1
        mBindingView.startRightView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (state >= 1) R.color.theme_color else R.color.grey_EF
            )
        )
        mBindingView.midLeftView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (state >= 2) R.color.theme_color else R.color.grey_EF
            )
        )

        mBindingView.midIv.isSelected = state >= 2
        // midRightView follows state >= 2, not state >= 3. The connector after the middle step is
        // colored as soon as that step is reached, while endLeftView waits for state 3.
        mBindingView.midRightView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (state >= 2) R.color.theme_color else R.color.grey_EF
            )
        )
        mBindingView.endLeftView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (state >= 3) R.color.theme_color else R.color.grey_EF
            )
        )
        mBindingView.endIv.isSelected = state >= 3

        // This runs after the colors above, so it overrides them: the connector right of the
        // current step goes back to grey. Step 3 has no right connector, so only its icon changes.
        // A state outside 1..3 changes nothing here.
        if (!selected) {
            when (state) {
                1 -> {
                    mBindingView.startIv.setImageResource(R.mipmap.bg_feedback_delete_img)
                    mBindingView.startRightView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_EF
                        )
                    )
                }
                2 -> {
                    mBindingView.midIv.setImageResource(R.mipmap.bg_feedback_delete_img)
                    mBindingView.midRightView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_EF
                        )
                    )
                }
                3 -> {
                    mBindingView.endIv.setImageResource(R.mipmap.bg_feedback_delete_img)
                }
            }
        }
    }

}
