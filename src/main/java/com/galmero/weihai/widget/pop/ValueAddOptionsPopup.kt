/*
 * Attached popup that lists the given options and reports the one the user taps. initPopupContent
 * first sets up the RecyclerView with the adapter, then appends mOptionList to the adapter's data
 * and refreshes. A tap moves the adapter's highlight, clears defItem's isSelected flag, passes the
 * tapped item to callback and closes the popup.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ValueAddOptionSelectItemBean

class ValueAddOptionsPopup(
    val mContext: Context,
    val defItem: ValueAddOptionSelectItemBean,
    val mOptionList: ArrayList<ValueAddOptionSelectItemBean>,
    val callback: (ValueAddOptionSelectItemBean) -> Unit
) : AttachPopupView(mContext) {

    /**
     * Lazy, so initRv and initData both reach the same adapter instance.
     */
    private val mAdapter by lazy { ValueAddOptionSelectAdapter() }

    override fun initPopupContent() {
        super.initPopupContent()
        initRv()
        initData()
    }

    private fun initData() {
        mOptionList.let {
            mAdapter.also { adapter ->
                adapter.data.addAll(it)
            }.also { adapter->
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }.also {
            mAdapter.let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    mAdapter.mSelectedPosition = position
                    mAdapter.notifyDataSetChanged()

                    defItem.isSelected = false
                    callback.invoke(mAdapter.getItem(position))

                    dismiss()
                }
            }
        }
    }

    override fun getImplLayoutId() = R.layout.pop_up_value_add_option_layout
}
