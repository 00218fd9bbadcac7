/*
 * A vertical card inflates its layout into itself and shows one person-like record from a chart
 * result. The name, path text and avatar come from the first row of resultList, using the column
 * keys (origin) configured in the item's widgetProps. Tag chips come from every row whose name
 * column equals the first row's name, grouped in first-seen order. showSkeletonView switches
 * between a placeholder image and the card content, and setData shows an empty view instead when
 * there are no rows.
 */
package com.galmero.weihai.bi.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DimensionBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ViewInfoCardBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GlideUtils
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 信息卡自定义view
 */
class InfoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout,
     * so no extra root is added.
     */
    private val binding: ViewInfoCardBinding =
        ViewInfoCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    //展示默认骨架屏
    fun showSkeletonView(isShow: Boolean =false){
        // Both branches hide the empty view, so calling this always clears an earlier "no data"
        // state.
        if (isShow){
            binding.imgSkeleton.visible()
            binding.includeEmpty.llEmpty.gone()
            binding.llCardView.gone()
        }else{
            binding.imgSkeleton.gone()
            binding.includeEmpty.llEmpty.gone()
            binding.llCardView.visible()
        }
    }
    /**
     * 绑定数据方法
     * mItem 图配置
     * data 视图数据
     * isLandscape 横屏展示药隐藏标题
     */
    @SuppressLint("SetTextI18n")
    fun setData(mItem:BoardItemBean,data: ChartBean?, isLandscape:Boolean=false,subscribeType:Int) {

        this.apply {
            // Null or empty data shows only the empty view and returns early. The card content is
            // hidden, the title stays as it was, and so does the skeleton state.
            if (data != null && data.resultList.size>0){
                binding.titleCl.visibleIf((!isLandscape))
                binding.titleCl.showLandscape(mItem,subscribeType)
                showSkeletonView(false)
            }else{
                binding.includeEmpty.tvEmpty.text= "暂无数据".translate()
                binding.includeEmpty.llEmpty.visible()
                binding.llCardView.gone()
                return@apply
            }
            // Old chips are removed first, so repeated setData calls on the same card do not pile
            // up tags.
            binding.flowView.removeAllViews()
            var nameString = ""
            var path_name = ""
            // 人名
            var openNameBean: List<WHBIWidgetFieldsItemModel>? = null
            mItem.chartConfigBean?.widgetProps?.mainTitle?.let {
                openNameBean = it
                if (openNameBean.isNullOrEmpty().not()) {

                    val titleValue = openNameBean!![0].origin
                    // The value is stringified, so a missing cell shows "null". nameString is
                    // later the key for picking which rows become tags.
                    nameString = data.resultList[0][titleValue].toString()
                    binding.tvRealName.text = nameString
                }
            }

            //级别
            var closeLevelBean: List<WHBIWidgetFieldsItemModel>? = null
            mItem.chartConfigBean?.widgetProps?.subjectDescription?.let {
                closeLevelBean = it
                if (closeLevelBean.isNullOrEmpty().not()) {
                    // Unlike the name, a missing path cell is shown as an empty string rather than
                    // "null".
                    path_name = data.resultList[0][closeLevelBean!![0].origin].toString().run {
                        if (equals("null")) "" else this
                    }
                    binding.tvPathName.text = path_name
                }
            }

            //头像
            mItem.chartConfigBean?.widgetProps?.profilePictureUrl?.let {
                if (it.isNullOrEmpty().not()) {
                    // A null avatar cell skips loading, so the view keeps whatever image it had
                    // before.
                    data.resultList[0][it[0].origin]?.let {imgUrl->
                        GlideUtils.showImage(
                            context,
                            imgUrl.toString(),
                            binding.ivHeader,
                            false,
                            0,
                            R.mipmap.icon_placeholder
                        )
                    }
                }
            }

            val dataList = arrayListOf<DimensionBean>()
            val openIcon = mItem.chartConfigBean?.widgetProps?.dimensionGroup
            val closeIcon =
                mItem.chartConfigBean?.widgetProps?.dimensionGroupIcon
            // Tags need all three configs: the name column, the group column and the group icon
            // column. If any is absent, dataList stays empty and no chips are drawn.
            if (openIcon.isNullOrEmpty().not() && closeIcon.isNullOrEmpty().not() && openNameBean.isNullOrEmpty().not()) {
                val realName = openNameBean!![0].origin
                val openTags = openIcon!![0].origin
                val closeTags = closeIcon!![0].origin

                data.resultList.forEach { map ->
                    dataList.add(
                        DimensionBean(
                            map[openTags].toString(),
                            map[closeTags].toString(),
                            map[realName].toString()
                        )
                    )
                }
            }
            // Grouping example: rows named A, B, A give {A:[row1,row3], B:[row2]}. The first row
            // is named A, so only row1 and row3 become chips.
            val map = LinkedHashMap<String, ArrayList<DimensionBean>>()
            dataList.forEach {
                map.getOrPut(it.real_name) {
                    ArrayList()
                }.add(it)
            }
            if(map[nameString].isNullOrEmpty().not()){
                repeat(map[nameString]?.size?:0){
                    // Each chip is inflated with attachToRoot false and then added explicitly, so
                    // the layout params come from the flow view.
                    LayoutInflater.from(context).inflate(
                        R.layout.flow_item_view, binding.flowView, false
                    ).apply {
                        findViewById<TextView>(R.id.flow_item_name).text = map[nameString]!![it].bus_name
                        GlideUtils.showImage(
                            context, map[nameString]!![it].bus_url,
                            findViewById<ImageView>(R.id.flow_item_img),false,0, R.mipmap.icon_placeholder
                        )
                        binding.flowView.addView(this)
                    }
                }
            }
        }
    }
}
