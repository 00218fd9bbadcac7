/*
 * Inflates its own binding layout into itself when constructed, with every constructor delegating
 * to the three-argument one. Item has the same fields as CoreBusinessView.Item but is a separate
 * type, so CustomerAdapter, which is typed to the latter, cannot bind it.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmero.weihai.databinding.CoreCustomerViewBinding

class CoreCustomerView : ConstraintLayout {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    /**
     * viewbinding
     */
    private val binding = CoreCustomerViewBinding.inflate(LayoutInflater.from(context), this, true)

    data class Item(
        val name: String,
        val logoColor: String,
        val brands: String,
        val customers: String
    )

    fun setData() {

        //TODO: 未完成
    }

}
