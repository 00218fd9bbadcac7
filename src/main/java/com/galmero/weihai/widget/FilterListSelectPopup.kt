/*
 * Shows a bottom sheet that lists a board item's filters, lets the user edit them, and reports
 * actions through one callback. The rows come from configFilters when filterType is 0, or from
 * filterComponentList converted by ChartUtils when it is 1, and configChange wins over
 * chartConfigBean when it is set. The nested adapter binds each row to a TimeAndSelectView and
 * passes row events up through OnFilterItemListener. The popup then either writes the edit into
 * mItemBean.configChange through getConfig or forwards the event to the callback.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.savvi.rangedatepicker.SubTitle
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.ChartUtils

class FilterListSelectPopup(context: Context) : BottomPopupView(context) {

    private lateinit var mItemBean: BoardItemBean
    private var filterType = 0 //0 详细配置 1 公共配置
    private var mSubTitles: List<SubTitle>? = null
    /**
     * The arguments are the item, an optional selection list, a row position, and a flag that is
     * true only for the tree request. Only the secondary constructor assigns it, so it must be set
     * before any row event or confirm tap.
     */
    private lateinit var callback: (BoardItemBean, List<WHBIWidgetFieldsItemModel>?, Int, Boolean) -> Unit
    constructor(
        context: Context,
        itemBean: BoardItemBean,
        fitertype: Int =0,
        subTitles:List<SubTitle>?=null,
        callback: (BoardItemBean,List<WHBIWidgetFieldsItemModel>?,Int,Boolean) -> Unit
    ) : this(context) {
        filterType = fitertype
        mSubTitles = subTitles
        mItemBean = itemBean
        this.callback = callback
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_filter_list_view
    }

    /**
     * Builds and shows a new popup from the arguments rather than this instance. Its height is
     * capped at 80% of the screen, and the keyboard does not push it up.
     */
    fun show(
        context: Context,
        listData: BoardItemBean,
        fitertype: Int=0,
        subTitles:List<SubTitle>?=null,
        callback: (BoardItemBean,List<WHBIWidgetFieldsItemModel>?,Int,Boolean) -> Unit
    ) {
        XPopup.Builder(context).moveUpToKeyboard(false)
            .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
            .asCustom(
                FilterListSelectPopup(
                    context, listData,fitertype,subTitles,callback
                )
            ).show()
    }

    private lateinit var recyclerView: RecyclerView
    private var listAdapter: TimeAndSelectAdapter? = null
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.addItemDecoration(CommonDecoration(0, 15, false))
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Picks the saved configuration as the starting source for the rows.
        var items = if(filterType==0){
            mItemBean.chartConfigBean?.widgetProps?.configFilters
        }else{ //公共配置
            ChartUtils.filterComponentTofilter(mItemBean.chartConfigBean?.widgetProps?.filterComponentList)
        }
        // Any pending edit overrides the saved source. For type 1 the configFilters value is
        // replaced at once by the converted component list. A null list leaves the adapter with
        // zero rows.
        if (mItemBean.configChange != null) {
            items = mItemBean.configChange?.widgetProps?.configFilters
            if(filterType==1) {
                items = ChartUtils.filterComponentTofilter(mItemBean.configChange?.widgetProps?.filterComponentList)
            }
        }
        listAdapter = TimeAndSelectAdapter()
        listAdapter?.setData(items, filterType,mSubTitles)
        listAdapter?.setOnFilterItemListener(object : TimeAndSelectAdapter.OnFilterItemListener{
            override fun onItemClickCallBack(mData: WHBIWidgetFieldsItemModel) {
                getConfig(mData)
            }

            override fun onGetSelectList(
                orign: List<WHBIWidgetFieldsItemModel>,
                postition: Int
            ) {
                // Forwards the row's list and position with the tree flag false.
                callback(mItemBean,orign,postition,false)
            }

            override fun getLecaiTree(postition: Int) {
                // Sends no list, only the position, with the tree flag true.
                callback(mItemBean,null,postition,true)
            }

        })
        recyclerView.adapter = listAdapter
        findViewById<ShapeTextView>(R.id.stv_btn_confirm).setOnClickListener {
            // A position of -1 marks the confirm action.
            callback(mItemBean,null,-1,false)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.stv_btn_reset).setOnClickListener {
            resetListData()
        }
    }
    private fun resetListData(){
        // The list is rebuilt from chartConfigBean, while configChange now points at
        // parseChartConfigBean's result.
        mItemBean.configChange = mItemBean.parseChartConfigBean()
        // Rows are taken from the saved chartConfigBean, so edits held in the old configChange are
        // no longer shown.
        var listData = mItemBean.chartConfigBean?.widgetProps?.configFilters
        if(filterType==1) {
            val list = mItemBean.chartConfigBean?.widgetProps?.filterComponentList
            listData = ChartUtils.filterComponentTofilter(list)
        }
        listAdapter?.setData(listData, filterType,mSubTitles)
        // setData does not notify by itself, so the refresh has to be requested here.
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Applies one edited row to configChange, refreshes the list, and returns the same item with
     * paging reset.
     */
    fun getConfig(mData: WHBIWidgetFieldsItemModel): BoardItemBean {
        // Seeds configChange with the chartConfigBean reference itself, so later edits land in
        // that same object.
        if (mItemBean.configChange == null) {
            mItemBean.configChange = mItemBean.chartConfigBean
        }
        if(filterType==0) {
            // Linear search by key. For example, keys [a, b, c] with mData.key b give index 1, and
            // that slot is replaced. When nothing matches, index stays -1 and nothing is replaced.
            var index = -1
            mItemBean.configChange?.widgetProps?.configFilters?.let {
                var position = 0
                for (i in it) {
                    if (i.key == mData.key) {
                        index = position
                        break
                    } else {
                        position++
                    }
                }
            }
            if (index != -1) {
                mItemBean.configChange?.widgetProps?.configFilters?.set(index, mData)
            }
        }else{
            // Stays 0 if the component list is null. indexOfFirst gives -1 when no id matches.
            var index1 = 0
            mItemBean.configChange?.widgetProps?.filterComponentList?.let { list ->
                index1 = list.indexOfFirst { it.id == mData.id }
            }
            val relations = mItemBean.configChange?.widgetProps?.filterRelations
            // Rows whose text matches get three control values copied from mData. When relations
            // exist, every row after index1 also has its defaults cleared. With index1 = 1 and
            // four rows, rows 2 and 3 are cleared. With index1 = -1, every row is cleared,
            // including one just updated.
            mItemBean.configChange?.widgetProps?.filterComponentList?.forEachIndexed { position, whbiWidgetFieldsItemModel ->
                if (whbiWidgetFieldsItemModel.text == mData.text){
                    whbiWidgetFieldsItemModel.control?.defaultValue = mData.control?.defaultValue
                    whbiWidgetFieldsItemModel.control?.filterCondition = mData.control?.filterCondition
                    whbiWidgetFieldsItemModel.control?.relative = mData.control?.relative
                }
                //有联动关系时清空选中项之后各项的值
                if (relations!=null&&relations.isNotEmpty() && index1 < position) {
                    whbiWidgetFieldsItemModel.control?.defaultValue = null
                    whbiWidgetFieldsItemModel.relative?.forEach { r ->
                        r.control?.defaultValue = null
                        r.field?.defaultValue = null
                    }
                }
            }


        }
        listAdapter?.notifyDataSetChanged()
        // Reset to the first page, since changed filters change the result set.
        mItemBean.pageNo = 1
        return mItemBean
    }

    /**
     * Holds the rows, the filter type and the subtitles, and hands the type and subtitles to every
     * row view.
     */
    class TimeAndSelectAdapter: RecyclerView.Adapter<TimeAndSelectAdapter.ViewHolder>() {
        private var dataSet: List<WHBIWidgetFieldsItemModel>? = null
        private var filterType = 0
        private var mSubTitles: List<SubTitle>? = null
        interface OnFilterItemListener{
            fun onItemClickCallBack(mData: WHBIWidgetFieldsItemModel)
            fun onGetSelectList(orign:List<WHBIWidgetFieldsItemModel>,postition: Int)
            fun getLecaiTree(postition: Int)
        }
        private var onFilterItemListener: OnFilterItemListener? = null
        /**
         * The inflated row layout must have a TimeAndSelectView at its root, because
         * onCreateViewHolder casts to it.
         */
        class ViewHolder(itemView: TimeAndSelectView) : RecyclerView.ViewHolder(itemView) {

            val timeAndSelectView: TimeAndSelectView = itemView
        }
        fun setOnFilterItemListener(listener: OnFilterItemListener){
            onFilterItemListener = listener
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_filterlist_item,parent,false)
            return ViewHolder(view as TimeAndSelectView)
        }
        /**
         * A fresh listener is set on every bind, so a recycled view reports for its current row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            dataSet?.let {
                val  mData = it[position]
                holder.timeAndSelectView.showView(mData,position,true,filterType,mSubTitles)
                holder.timeAndSelectView.setOnViewListener(object : TimeAndSelectView.OnViewListener {
                    override fun onChecked(mData: WHBIWidgetFieldsItemModel) {
                        onItemCheck(mData)
                    }

                    override fun onGetSelectList(
                        orign: List<WHBIWidgetFieldsItemModel>,
                        postition: Int
                    ) {
                        // Forwards the adapter's bound position, not the position value the view
                        // passes.
                        onFilterItemListener?.onGetSelectList(orign,position)

                    }

                    override fun getLecaiTree(postition: Int) {
                        onFilterItemListener?.getLecaiTree(position)
                    }
                    fun onItemCheck(mData: WHBIWidgetFieldsItemModel) {
                        onFilterItemListener?.onItemClickCallBack(mData)
                    }
                })
            }

        }
        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return dataSet?.size ?: 0
        }
        /**
         * Replaces the list, type and subtitles without notifying. The caller must refresh the
         * list.
         */
        fun setData(filterList: List<WHBIWidgetFieldsItemModel>?,type:Int = 0,subTitles: List<SubTitle>?=null) {
            dataSet = filterList
            filterType = type
            mSubTitles = subTitles
        }
        /**
         * Changes only the list and refreshes it. The type and subtitles stay as they were.
         */
        fun changeData(filterList: List<WHBIWidgetFieldsItemModel>?){
            dataSet = filterList
            notifyDataSetChanged()
        }
    }
}
