/*
 * Shows a bottom sheet of phone area code entries. Tapping a row marks it with a check image and
 * passes that entry to callback, and the close row dismisses the sheet. initPopupContent sets up
 * the list, then the close click, then the title. The adapter holds the one selected position, and
 * each row bind compares it with the row's layout position. When the list is null or empty, the
 * EmptyView is shown in place of rows.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.PhoneAreaCodeBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf

/**
 * 国际电话区号选择弹窗
 */
class AreaCodePopUp(
    context: Context,
    val list: List<PhoneAreaCodeBean>?,
    val callback: (PhoneAreaCodeBean) -> Unit
) : BottomPopupView(context) {

    /**
     * Created lazily on first use in initRv, and kept for the popup's lifetime so the selected
     * position survives rebinding.
     */
    val mAdapter by lazy { ItemSelectedAdapter() }

    override fun getImplLayoutId(): Int = R.layout.pop_phone_area_code_layout

    /**
     * Calls the base setup first, then looks up views in the layout given by getImplLayoutId; all
     * three steps depend on those ids being present.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        initRv()
        initClick()
        initTranslate()
    }

    /**
     * 国际化
     */
    private fun initTranslate() {
        findViewById<TextView>(R.id.tv_title).setText("选择国际电话区号".translate())
    }

    private fun initClick() {
        findViewById<LinearLayout>(R.id.closeLl).setOnClickListener {
            dismiss()
        }
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(this@AreaCodePopUp.context)
            adapter = mAdapter
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
            mAdapter.setOnItemClickListener { adapter, view, position ->
                //重新选择
                mAdapter.mSelectedPosition = position
                mAdapter.notifyDataSetChanged()
                // The sheet stays open after a pick; only the close row dismisses it.
                callback.invoke(mAdapter.getItem(position))
            }
            mAdapter.setEmptyView(EmptyView(this@AreaCodePopUp.context, "暂无数据"))
        }
    }

    class ItemSelectedAdapter : BaseQuickAdapter<PhoneAreaCodeBean, BaseViewHolder>(
        R.layout.item_brand_layout
    ) {

        /**
         * 需要选中的位置
         */
        var mSelectedPosition = -1

        /**
         * mSelectedPosition starts at -1, which matches no row, so no check shows until the first
         * tap.
         */
        override fun convert(holder: BaseViewHolder, item: PhoneAreaCodeBean) {
            holder.setText(R.id.nameTv, item.showName ?: "")
            val selectIv = holder.getView<ImageView>(R.id.selectIv)
            selectIv.visibleIf(mSelectedPosition == holder.layoutPosition)
        }
    }
}
