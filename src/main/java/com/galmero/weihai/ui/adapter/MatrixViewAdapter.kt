/*
 * Binds board items into a list, passing each item and one shared tab name to the item's matrix
 * view.
 */
package com.galmero.weihai.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.work.view.MatrixView

class MatrixViewAdapter :
    BaseQuickAdapter<BoardItemBean, BaseViewHolder>(R.layout.item_matrix_view_layout) {

    private var mTabName: String? = null
    /**
     * Only rows bound after this call get the new name.
     */
    fun setTabName(name: String?){
        this.mTabName = name
    }

    override fun convert(holder: BaseViewHolder, item: BoardItemBean) {
        holder.getView<MatrixView>(R.id.matrixView).setData(mTabName, item)
    }
}
