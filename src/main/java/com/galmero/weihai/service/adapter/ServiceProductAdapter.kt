/*
 * Binds a mixed list of ServiceContentListBean rows into two layouts. Title rows show the item's
 * name. Content rows show the price config's service content and are highlighted when their
 * adapter position equals mSelectPosition. The caller sets mSelectPosition and must rebind the
 * affected rows, because the highlight is only applied in convert. getItemViewType reads each
 * bean's own itemType, so the data decides which layout each row gets.
 */
package com.galmero.weihai.service.adapter

import android.graphics.Color
import android.util.Log
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceContentListBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.utils.DisplayUtil

//一级标题
const val TITLE = 0

//二级分类
const val CONTENT = 1

/**
 * 服务内容adapter
 */
class ServiceProductAdapter :
    BaseMultiItemQuickAdapter<ServiceContentListBean, BaseViewHolder>() {
    val TAG = "ServiceProductAdapter"

    //当前选中的位置
    var mSelectPosition: Int = -1

    //根据主题来设置选中项字体颜色
    @ColorInt
    val mThemeColor: Int = DecorationManager.getCurrentWithDef()

    /**
     * itemType values other than TITLE and CONTENT have no layout.
     */
    init {
        addItemType(TITLE, R.layout.item_title_service_popup_layout)
        addItemType(CONTENT, R.layout.item_content_service_popup_layout)
    }

    /**
     * Both layouts expose a view with id tv: title rows treat it as plain text, and content rows
     * as a ShapeTextView.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceContentListBean) {
        when (holder.itemViewType) {
            //对照的是addItemType定义的itemType
            TITLE -> {
                holder.setText(R.id.tv, item.name)
            }
            CONTENT -> {
                val tv = holder.getView<ShapeTextView>(R.id.tv)
                // A missing price config or service content shows an empty label instead of
                // failing.
                val content = item.priceConfigBean?.serviceContent ?: ""
                tv.text = content

                Log.e("pop up adapter", "mSelectPosition-> $mSelectPosition")
                // The default of -1 matches no position, so no row is highlighted until a
                // selection is made.
                if (holder.position == mSelectPosition) {
                    tv.setTextColor(mThemeColor)
                    tv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F7F9FF"))
                    tv.shapeDrawableBuilder.setStrokeColor(mThemeColor)
                    tv.shapeDrawableBuilder.setStrokeSize(DisplayUtil.dpToPx(1))
                    tv.shapeDrawableBuilder.intoBackground()
                } else {
                    // Rows are recycled, so this branch must undo the highlight's text color, fill
                    // and stroke, or a reused row would keep the theme styling.
                    tv.setTextColor(Color.BLACK)
                    tv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F7F8FA"))
                    tv.shapeDrawableBuilder.setStrokeSize(0)
                    tv.shapeDrawableBuilder.intoBackground()
                }
            }
        }
    }

    /**
     * The row type comes from the bean itself, so each item must carry TITLE or CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

}
