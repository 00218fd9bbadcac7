/*
 * Shows a fixed set of eight business entries in a two-column grid. Every constructor delegates to
 * the three-argument one, and the binding inflates its layout straight into this view. Nothing
 * appears until setData is called: it builds the list, wires the RecyclerView to a lazily created
 * CustomerAdapter and hands the list over.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.galmero.weihai.databinding.CoreBusinessViewBinding

class CoreBusinessView : ConstraintLayout {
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
    private val binding = CoreBusinessViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Display row for one business. CustomerAdapter parses logoColor with Color.parseColor and
     * takes the first character of name, so name must be non-empty.
     */
    data class Item(
        val name: String,
        val logoColor: String,
        val brands: String,
        val customers: String
    )

    fun setData() {
        val list = mutableListOf<Item>()
        with(list) {
            add(Item("乐才", "#298BFF", "378", "120"))
            add(Item("零工", "#232D87", "378", "120"))
            add(Item("沃才", "#FF9122", "378", "120"))
            add(Item("巡店", "#28C36B", "378", "120"))
            add(Item("神秘访客", "#AA7041", "378", "120"))
            add(Item("BI智数", "#3FB59A", "378", "120"))
            add(Item("微海灵心", "#AB0FF2", "378", "120"))
            add(Item("翘财", "#3FB59A", "378", "120"))
        }
        // Each call sets a fresh layout manager and replaces the adapter's data, so calling
        // setData again shows the same eight rows rather than appending more.
        binding.rvBusiness.layoutManager = GridLayoutManager(context, 2)
        binding.rvBusiness.adapter = adapter
        adapter.setNewInstance(list)
    }

    private val adapter: CustomerAdapter by lazy {
        CustomerAdapter()
    }

}
