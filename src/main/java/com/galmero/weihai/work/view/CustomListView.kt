/*
 * Dropdown list popup attached below a target view, with the first match of a keyword coloured in
 * each row. The companion show builds the XPopup and hands it a new CustomListView. When XPopup
 * calls initPopupContent, initRv fills the RecyclerView from mList through TextAdapter. Tapping a
 * row reports its index to the listener and then dismisses the popup.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.weihai.R
import com.galmero.weihai.service.callback.ItemSelectedListener
import com.galmero.weihai.utils.DisplayUtil

class CustomListView(
    context: Context,
    var mList: MutableList<String>,
    var mKeywords: String,
    var listener: ItemSelectedListener
) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_list_view
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initRv()
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@CustomListView.context)
            val adapter = TextAdapter(this@CustomListView.context, mKeywords, mList)
            this.adapter = adapter
            // The listener receives the row index in mList, not the text. It runs before dismiss,
            // so it acts while the popup is still showing.
            adapter.setOnItemClickListener { adapter, view, position ->
                listener.onItemSelectedListener(position)
                dismiss()
            }
        }
    }


    class TextAdapter(context: Context, private var keywords: String, list: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_popview, list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // 修改item部分文字的颜色
            var startIndex = item.indexOf(keywords)
            // If the keyword is absent, the row is shown without colour. An empty
            // keyword colours nothing.
            if (startIndex == -1) {
                holder.setText(R.id.tv, item)
                return
            }

            // Only the first occurrence is coloured. For item "海上海" with keyword "海", indexOf
            // gives 0, so the range passed is 0 to 1 and the second match stays plain.
            val span = SpanUtils.setStrCorlor(
                item,
                context.getColor(R.color.theme_color),
                startIndex,
                startIndex + keywords.length
            )

            holder.setText(R.id.tv, span)
        }

    }

    companion object {
        /**
         * 展示下拉列表弹窗
         * [context] 上下文
         * [keywords] 关键词
         * [list] 数据源
         * [targetView] 依附的view
         * [listener] 列表item点击接口
         */
        fun show(
            context: Context,
            keywords: String,
            list: MutableList<String>,
            targetView: View,
            listener: ItemSelectedListener
        ) {
            // The width is the screen width in pixels minus 31dp converted to pixels, and the
            // popup opens below targetView.
            XPopup.Builder(context)
                .popupWidth(ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(31))
                .atView(targetView)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(CustomListView(context, list, keywords, listener))
                .show()
        }

    }

}
