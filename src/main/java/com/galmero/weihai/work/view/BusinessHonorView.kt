/*
 * Inflates and attaches the business honor layout at construction and nests Item, a data class of
 * four strings: name, logoColor, brands and customers.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmero.weihai.databinding.BusinessHonorViewBinding

/**
 * 业务荣誉 业务成果view
 *
 */
class BusinessHonorView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BusinessHonorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(){

    }

    /**
     * Being a data class, Item gets equals, hashCode, toString and copy built from all four
     * fields.
     */
    data class Item(
        val name: String,
        val logoColor: String,
        val brands: String,
        val customers: String
    )
}
