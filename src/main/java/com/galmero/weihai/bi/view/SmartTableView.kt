/*
 * Renders one board item as a paged, drillable table inside a vertical LinearLayout, with an
 * optional title bar and filter bar above it. setData drives a full rebuild: it hides the
 * skeleton, rebuilds the drill breadcrumbs and filters, sets the title, and then either wires
 * pagination and hands the ChartBean to TableChartManager or shows the empty layout. Paging,
 * breadcrumb taps, filter changes and updateData all change the shared BoardItemBean and pass it
 * to OnViewListener.getData. Table callbacks do the same unless the grandparent is a Tab21View,
 * which gets them instead. The host is expected to re-fetch and call setData again, since the view
 * never refreshes itself.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.utils.DensityUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.ViewSmartTableBoardBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.tableChart.TableChartManager
import com.galmero.weihai.utils.allCount
import com.galmero.weihai.widget.FilterView

class SmartTableView : LinearLayout, BoardFragment.UpdatableFragment {

    /**
     * Inflated with this as parent during property initialisation, so the child views exist before
     * any constructor body runs.
     */
    private val binding = ViewSmartTableBoardBinding.inflate(LayoutInflater.from(context), this)
    private var boardBean: BoardItemBean? = null
    private var mFinalList: MutableList<LinkedHashMap<String, String>>?=null
    private var onViewListener: OnViewListener? = null
    /**
     * Only the (Context, Boolean) constructor sets this; every other constructor leaves it false.
     * It decides the table font sizes and whether filters are shown, and it never changes after
     * construction.
     */
    private var mIsLandscape=false //是否是横屏状态

    constructor(context: Context) : super(context) {orientation = VERTICAL}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {orientation = VERTICAL}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    constructor(context: Context,isLandscape:Boolean) : super(context) {
        orientation = VERTICAL
        mIsLandscape=isLandscape
    }
    fun setOnViewListener(listener: OnViewListener) {
        onViewListener = listener
    }

    //显示或隐藏骨架屏
    fun showSkeletonView(isShow:Boolean=false) {
        // Showing the skeleton hides the empty, pagination and table views, but hiding it restores
        // nothing; setData makes those visible again as needed.
        if (isShow) {
            binding.imgSkeleton.visible()
            binding.includeEmpty.llEmpty.gone()
            binding.llTableAction.gone()
            binding.table.gone()
        } else {
            binding.imgSkeleton.gone()
        }

    }

    fun setData(
        mItemBean: BoardItemBean,
        data: ChartBean?,
        fragmentManager: FragmentManager,
        isLandscape: Boolean,
        subscribeType: Int,
        isAI: Boolean = false,
        is21: Boolean = false,
        iconBitmap:Int?=null
    ) {
        //隐藏骨架屏
        showSkeletonView(false)

        //矩阵钻取
        setDrillListView(mItemBean)
        showFilterView(mItemBean)
        //标题
        initTitle(mItemBean, isLandscape, subscribeType, isAI, !is21,iconBitmap)
        // Must be assigned before initTableData, which passes boardBean on to TableChartManager.
        boardBean = mItemBean

        // A null ChartBean or an empty resultList both fall through to the empty layout.
        if (data != null && data.resultList.size>0) {
            //有数据，隐藏空布局
            binding.includeEmpty.llEmpty.gone()
            binding.table.visible()
            //计算当前页码总数
            val pageSize = mItemBean.pageSize ?: 10
            // A null totalCount counts as 0 rows and a null pageSize as 10.
            val allCount = allCount(data.totalCount ?: 0, pageSize)
            //获取当前页码
            var mPageNo = mItemBean.pageNo ?: 1
            val hidePagination = mItemBean.chartConfigBean?.widgetStyle?.isHidePagination ?: false //是否隐藏分页
            binding.llTableAction.visibleIf(!hidePagination)
            binding.tvCount.text = "$mPageNo/$allCount"

            // The tvCount label is not updated here; it only changes when the host answers getData
            // with another setData call.
            binding.rlUp.setOnClickListener {
                if (mPageNo > 1) {
                    mPageNo--
                    mItemBean.pageNo = mPageNo
                    onViewListener?.getData(mItemBean)
                }
            }

            binding.rlDown.setOnClickListener {
                if (mPageNo < allCount) {  //到达最后一页的时候，就不能在往下了
                    mPageNo++  // 处理向下按钮点击事件
                    mItemBean.pageNo = mPageNo
                    onViewListener?.getData(mItemBean)
                }

            }
            // Runs after visibleIf, so a single page hides the pager even when pagination is not
            // configured as hidden.
            if (allCount == 1) {
                binding.llTableAction.gone()
            }
            initTableData(data, fragmentManager, mPageNo)
        } else {
            binding.includeEmpty.tvEmpty.text =  "暂无数据".translate()
            binding.includeEmpty.llEmpty.visible()
            binding.llTableAction.gone()
            binding.table.gone()
        }
    }


    //矩阵层级布局
    private fun setDrillListView(mItemBean: BoardItemBean) {
        // Copies the list so that a click which replaces mItemBean.drillList cannot disturb these
        // indices.
        val list = ArrayList<String>()
        mItemBean.drillList?.let {
            list.addAll(it)
        }
        binding.llDrill.removeAllViews()
        // With zero or one drill level, there is nothing to navigate back to, so the strip is
        // hidden.
        if (list.size > 1) {
            binding.svDrill.visible()
            for (i in list.indices) {
                val item = list[i]
                val textView = TextView(context)
                textView.text = item
                textView.textSize = 12f
                // Tapping level i keeps levels 0..i. For example, with [A, B, C], tapping B (i =
                // 1) sets drillPosition to 1 and drillList to [A, B]. getData is called even if
                // the truncation throws.
                textView.setOnClickListener {
                    try {
                        mItemBean.drillPosition = i
                        mItemBean.drillList = mItemBean.drillList?.take(i + 1)?.toMutableList()
                    } catch (e: Exception) {
                        Log.e("TAG", e.toString())
                    }
                    onViewListener?.getData(mItemBean)
                }
                binding.llDrill.addView(textView)
            }
        } else {
            binding.svDrill.gone()
        }
    }



    private fun initTableData(data: ChartBean?, fragmentManager: FragmentManager, mPageNo: Int) {
        // Any exception while configuring or building the table is logged and shown as the empty
        // state.
        try {
            val backgroundFormat: BaseCellBackgroundFormat<CellInfo<*>> =
                object : BaseCellBackgroundFormat<CellInfo<*>>() {
                    override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
                        // Even rows are white and odd rows gray_f8, giving alternating stripes.
                        return if (cellInfo.row % 2 == 0) {
                            ContextCompat.getColor(context, R.color.white)
                        } else {
                            ContextCompat.getColor(context, R.color.gray_f8)
                        }
                    }
                }
            // If config is null, the styling is skipped but the table is still built.
            binding.table.config?.let {
                it.setShowTableTitle(false)
                it.setShowYSequence(false)
                it.setShowXSequence(false)

                it.setFixedXSequence(true)
                it.setContentCellBackgroundFormat(backgroundFormat)
                it.contentCellBackgroundFormat

                val backgroundFormat: BaseCellBackgroundFormat<CellInfo<*>> =
                    object : BaseCellBackgroundFormat<CellInfo<*>>() {
                        override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
                            return if (cellInfo.row % 2 == 0) {
                                ContextCompat.getColor(context, R.color.white)
                            } else {
                                ContextCompat.getColor(context, R.color.gray_f8)
                            }
                        }
                    }

                var columnTitleStyle = it.columnTitleStyle
                columnTitleStyle.setAlign(Paint.Align.CENTER) //字体居中

                // In portrait, titles are 16dp and content is 12dp; in landscape, both are 9dp.
                columnTitleStyle.setTextSize(if (!mIsLandscape) {
                    DensityUtils.dp2px(context, 16f)
                } else {
                    DensityUtils.dp2px(context, 9f)
                })
                columnTitleStyle.setTextColor(Color.parseColor("#000000"))
                var contentStyle = it.contentStyle
                contentStyle.setAlign(Paint.Align.CENTER) //字体居中
                contentStyle.setTextSize(if (!mIsLandscape) {
                    DensityUtils.dp2px(context, 12f)
                } else {
                    DensityUtils.dp2px(context, 9f)
                })

                contentStyle.setTextColor(Color.parseColor("#828282"))
                var contentGridStyle = it.contentGridStyle
                contentGridStyle.setColor(Color.parseColor("#F9F9F9"))
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The minimum table width is the full display width in pixels, so a table with few
                // columns still spans the screen.
                val width = wm.defaultDisplay.width

                it.setMinTableWidth(width)
            }
            data?.let {
                TableChartManager.createTableView(
                    context,
                    fragmentManager,
                    binding.table,
                    data,
                    boardBean, mPageNo, mFinalList,mIsLandscape,{
                        // Inside a Tab21View, row or cell callbacks go to that container instead
                        // of the host listener.
                        if(parent.parent is Tab21View){
                            (parent.parent as? Tab21View)?.updateChild(it)
                        }else{
                            onViewListener?.getData(it)
                        }


                    }
                )
            }
        } catch (e: Exception) {
            Log.e("TAG", e.toString())
            binding.includeEmpty.tvEmpty.text =  "暂无数据".translate()
            binding.includeEmpty.llEmpty.visible()
            binding.llTableAction.gone()
            binding.table.gone()
        }


    }

   private fun showFilterView(item: BoardItemBean?) {
       // The filter bar starts hidden on every call and stays hidden in landscape.
       binding.filter.visibility=GONE
       if(!mIsLandscape){
          val configFilters = item?.chartConfigBean?.widgetProps?.configFilters
          // Clearing first means repeated setData calls never stack duplicate filter views.
          binding.filter.removeAllViews()
           val filterCount = configFilters?.size ?: 0
           // A count above zero is only possible when item is non-null, so item!! cannot throw
           // here.
           if(filterCount>0){
               binding.filter.visibility=VISIBLE
               addFilterView(item!!)
           }
       }
    }

    private fun addFilterView(item: BoardItemBean) {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
         lp.gravity=Gravity.CENTER
        val view = FilterView(context)
        view.setData(item)
        // FilterView returns the edited bean, which is forwarded for reloading.
        view.setOnCallBackListener(object : FilterView.OnCallBackListener {
            override fun onCallBack(mItemBean: BoardItemBean) {
                onViewListener?.getData(mItemBean)
            }
        })
        binding.filter.addView(view,lp)
    }

    //设置标题
    private fun initTitle(
        mItemBoard: BoardItemBean,
        isLandscape: Boolean,
        subscribeType: Int = 1,
        isAI: Boolean,
        isShowLandscape: Boolean,
        iconBitmap: Int?
    ) {
        // AI boards show no title bar at all.
        if (!isAI) {
            binding.titleCl.visible()
            binding.titleCl.setView(
                mItemBoard,
                iconBitmap,
                isShowLandscape,
                isLandscape,
                subscribeType
            )
        } else {
            binding.titleCl.gone()
        }
    }

    /**
     * A single reload hook: the implementer fetches data for the given bean and calls setData with
     * the result.
     */
    interface OnViewListener {
        fun getData(mItemBean: BoardItemBean)
    }

    override fun updateData(newData: BoardItemBean) {
        // External updates take the same reload path as in-view actions.
        onViewListener?.getData(newData)
    }
}
