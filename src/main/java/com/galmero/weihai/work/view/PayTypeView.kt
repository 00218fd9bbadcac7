/*
 * Compound row view that inflates its binding into itself. At construction it applies the
 * isSelected, label and iconRes XML attributes once. After that, callers change the selection
 * marker and label through the public setters, which write straight into the bound views.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmero.weihai.R
import com.galmero.weihai.databinding.PayTypeLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager

class PayTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val mThemeColor: Int = DecorationManager.getCurrentWithDef()
    val mBinding: PayTypeLayoutBinding

    init {
        mBinding = PayTypeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Attributes are read after inflation because each setter writes into a binding view. The
        // TypedArray is recycled only after all three values are taken.
        val t = context.obtainStyledAttributes(attrs, R.styleable.PayTypeView)
        setSelectState(t.getBoolean(R.styleable.PayTypeView_isSelected, false))
        setText(t.getString(R.styleable.PayTypeView_label))
        // -1 is the default when iconRes is absent, and setIcon then leaves the layout's own image
        // unchanged.
        setIcon(t.getResourceId(R.styleable.PayTypeView_iconRes, -1))
        t.recycle()
    }

    fun setSelectState(isSelected: Boolean) {
        mBinding.selectIv.isSelected = isSelected
    }

    private fun setIcon(resourceId: Int) {
        if (resourceId != -1) mBinding.iconIv.setImageResource(resourceId)
    }

    fun setText(text: String?) {
        mBinding.labelTv.text = text
    }

    fun setAvailableStr(count: String) {
        // Writes the same label view as setText, so whichever of the two runs last decides the
        // text.
        mBinding.labelTv.text = count
    }
}
