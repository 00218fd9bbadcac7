/*
 * A ConstraintLayout card that shows configured metric values from a BoardItemBean as
 * Type5ItemView children. The constructor registers a LiveData observer on the activity. setData
 * then stores the widget config, sizes the card, builds the title and filter row and calls
 * getChartData, which shows the skeleton and asks a ChartItemViewModel for data. Each Success or
 * Error result reaches initDataset, which clears the containers and rebuilds them from the result
 * and config. It chooses one of three containers: the glCourse grid inside svGlCourse, llCourse
 * inside slLlCourse, or flView. A filter change clears the containers and requests again, and
 * attach and detach re-register or drop the observer.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.Type5ItemBean
import com.galmero.weihai.bean.Type5ItemBottomBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.bi.view.Type5ItemView
import com.galmero.weihai.databinding.FragmentChartType5Binding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.getDoubleValue
import com.galmero.weihai.utils.getUrl
import com.galmero.weihai.utils.setExcelDataShowWithValueKey
import com.galmero.weihai.widget.FilterView

/**
 * The constructor casts context to BaseVMActivity, so the card can only be built with such an
 * activity; any other context throws ClassCastException during construction. The FragmentManager
 * is kept only to pass on to every Type5ItemView this card creates.
 */
class MatrixItemBiView @JvmOverloads constructor(context: Context, fragmentManager: FragmentManager,
                                                 attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout in init; every container, title and empty-state view
     * used below comes from this binding.
     */
    private val mBindingView: FragmentChartType5Binding
    /**
     * Widget config that drives sizing, titles, filters, links and styling; while it is null,
     * initView sizes nothing and getChartData sends no request.
     */
    private var mItem: BoardItemBean? = null
    /**
     * Set per setData call; it decides the title padding for full-row cards in showTitle and the
     * llOut background in the non-5 branch of initDataset.
     */
    private var mIsCombin = false
    /**
     * Widget type from setData; the value 5 selects the one-item-per-result-row layout in
     * initDataset, and every other value gets the per-metric layouts.
     */
    private var type =17
    private var mViewModel: ChartItemViewModel? = null
    /**
     * Only the value 1 lets showTitle hide the title when the config turns showTitle off; with any
     * other value the title is always shown.
     */
    private var boardSubscribeType = 1

    private var mFragmentManager: FragmentManager
    /**
     * Passed to the view model request as metrics; the rendering in initDataset reads metrics from
     * mItem's config instead.
     */
    private var mMetric: MutableList<WHBIWidgetFieldsItemModel>? = null

    /**
     * Lifecycle owner for the chart LiveData, used both to observe in initObserver and to remove
     * observers on detach.
     */
    private var mActivity: BaseVMActivity<*,*>?=null
    /**
     * Inflation has to come before initObserver, because a delivered result touches the binding's
     * views.
     */
    init {
        mBindingView = FragmentChartType5Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Each card builds its own ChartItemViewModel directly, so its LiveData and requests
        // belong to this card alone.
        mViewModel = ChartItemViewModel()
        mFragmentManager = fragmentManager
        mActivity = context as BaseVMActivity<*, *>
        initObserver()
    }

    /**
     * 设置 数据
     */
    fun setData(item: BoardItemBean?, metric: MutableList<WHBIWidgetFieldsItemModel>? = null, widgetType: Int = 17, merge: Int = 15, isCombin: Boolean = false, subscribeType: Int, isLandscape: Boolean = false) {
        // All fields are stored before initView and getChartData, since both read them; every call
        // re-sizes the card, rebuilds the filter row, shows the skeleton and sends a new request.
        this.mIsCombin = isCombin
        this.mItem = item
        this.mMetric = metric
        type = widgetType
        boardSubscribeType = subscribeType
        initView(merge, isLandscape)
        getChartData()
    }

    /**
     * merge sets the left and right margins of llOut and also decides whether the height counts
     * gaps. Any exception here, for example from the layout-params cast, is only logged, and the
     * remaining sizing and filter setup are skipped. showTitle runs first, so the title is
     * configured even then.
     */
    private fun initView(merge: Int, isLandscape: Boolean) {
        try {
            showTitle()
            // The cast needs llOut's layout params to be LinearLayout.LayoutParams; the margins
            // are merge on both sides and 10 on top and bottom.
            val params = mBindingView!!.llOut.layoutParams as LinearLayout.LayoutParams
           params.setMargins(merge, 10, merge, 10)

            //高度
            if (mItem != null) {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                // h is the config's height in grid units, 0 when missing. Each unit is 20 dp, and
                // with merge above zero there are 8 dp gaps between units: h = 3 gives 20*3 + 8*2
                // = 76 dp, and with merge 0 it gives 60 dp.
                var h = mItem?.chartConfigBean?.position?.h ?: 0
                if (merge > 0) {
                    layoutParams.height = (DisplayUtil.dpToPx(20 * h + 8 * (h - 1)))
                } else {
                    layoutParams.height = (DisplayUtil.dpToPx(20 * h ))
                }
                // The card takes MATCH_PARENT width and the computed height.
                this.layoutParams = layoutParams
                // The filter row is built only for a non-null mItem, inside this branch.
                showView(isLandscape)
            }
        } catch (e: Exception) {
            Log.e("TAG", ">>> ${e.message} ")
        }
    }

    private fun showTitle() {
        // The sub title is hidden first and then shown again only when blockInline is on and
        // matrixBlockTitle is non-empty. initDataset calls this again before it replaces the sub
        // title text.
        mBindingView!!.itemTitleSub.gone()
        // True only for a config width of exactly 12; a missing position counts as false.
        val isTwelve = mItem?.chartConfigBean?.position?.w == 12
        //组合
        if (mIsCombin && isTwelve) {
            // Combined cards of width 12 get 10 dp padding on the left, top and right, and none at
            // the bottom.
            mBindingView.itemTitle.setViewPadding(
                DisplayUtil.dpToPx(10),
                DisplayUtil.dpToPx(10),
                DisplayUtil.dpToPx(10),
                0
            )
        }

        // A missing widgetStyle or showTitle counts as false, so the title is then hidden whenever
        // boardSubscribeType is 1.
        val showTitle = mItem?.chartConfigBean?.widgetStyle?.showTitle ?: false

        if (!showTitle && boardSubscribeType == 1){
            mBindingView.itemTitle.gone()
        }else{
            mBindingView.itemTitle.setView(
                mItem,
                subscribeType = boardSubscribeType
            )
            mBindingView.itemTitle.visible()
        }


        // Both conditions are needed for the sub title: blockInline must be true and
        // matrixBlockTitle must be non-empty; otherwise it stays gone.
        val blockInline = mItem?.chartConfigBean?.widgetStyle?.blockInline ?: false
        if (blockInline){
            val widgetStyle = mItem?.chartConfigBean?.widgetStyle
            if (!widgetStyle?.matrixBlockTitle.isNullOrEmpty()){
                mBindingView.itemTitleSub.visible()
                mBindingView.itemTitleSub.setBlockInlineView(widgetStyle)
            }else{
                mBindingView.itemTitleSub.gone()
            }
        }else{
            mBindingView.itemTitleSub.gone()
        }

    }

    private fun showView(isLandscape: Boolean) {
        val list =
            mItem?.chartConfigBean?.widgetProps?.configFilters
        // Old filter views are removed first, so repeated setData calls do not stack filter rows.
        mBindingView!!.filter.removeAllViews()
        // The filter row is shown only when configFilters has at least one entry and the card is
        // not in landscape.
        if ((list?.size ?: 0) > 0 && !isLandscape){
            mBindingView.filter.setVisibility(View.VISIBLE)
            AddFilterView()
        }else{
            mBindingView.filter.setVisibility(View.GONE)
        }
    }

    /**
     * Adds a single FilterView bound to mItem. Its callback empties flView, llCourse and glCourse
     * and requests again. The new result rebuilds them through the observer.
     */
    private fun AddFilterView() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.TOP
        mItem?.apply {
            val filterView = FilterView(context)
            filterView.setData(this)
            filterView.setOnCallBackListener(object : FilterView.OnCallBackListener {
                override fun onCallBack(mItemBean: BoardItemBean) {
                    mBindingView.flView.removeAllViews()
                    mBindingView.llCourse.removeAllViews()
                    mBindingView.glCourse.removeAllViews()
                    getChartData()
                }
            })
            mBindingView.filter.addView(filterView, layoutParams)
        }
    }

    /**
     * The observer is tied to the activity's lifecycle, not to this view. Success passes its data
     * to initDataset. Error passes null, which gives the empty state for type 5 and the "-"
     * placeholder cells for other types. Loading does nothing because getChartData has already
     * shown the skeleton.
     */
    fun initObserver(){
        mActivity?.apply {
            this@MatrixItemBiView.mViewModel?.getChartLiveData()?.observe(this){
                when(it){
                    is ResultState.Success -> {
                        initDataset(it.data)
                    }
                    is ResultState.Loading -> {

                    }
                    is ResultState.Error -> {
                        initDataset(null)
                    }
                }
            }
        }
    }

    /**
     * The skeleton appears even when mItem is null, and in that case no request is sent and
     * nothing replaces it.
     */
    fun getChartData(){
        showSkeleton()
        mItem?.apply {
            mViewModel?.getChartData(this, metrics = mMetric)
        }
    }

    //获取数据显示骨架图
    private fun showSkeleton() {
        // The empty state and both scroll containers are hidden while loading; flView is left as
        // it is.
        mBindingView!!.imgSkeleton.visible()
        mBindingView!!.includeEmpty.llEmpty.gone()
        mBindingView.svGlCourse.gone()
        mBindingView.slLlCourse.gone()
    }


    /**
     * 设置数据
     */
    private fun initDataset (data: ChartBean?) {
        // Each delivery rebuilds from scratch. Type 5 makes one item per result row. Other types
        // use one of three layouts. blockInline gives one item with a sub row per metric. Plain
        // metrics give one item each. A non-empty metricsStyle gives styled items in flView. Each
        // layout has a version with data and a version with "-" placeholders.
        mBindingView!!.glCourse.removeAllViews()
        mBindingView!!.llCourse.removeAllViews()
        mBindingView!!.imgSkeleton.gone()
        // Metrics for display come from the config, not from mMetric.
        val metrics =mItem?.chartConfigBean?.widgetProps?.metrics

        val isTwelve = mItem?.chartConfigBean?.position?.w == 12

        // Maps a metric's origin to hover tip text; a metric whose origin is a key gets a tip icon
        // with that text.
        val metricsBackup = mItem?.chartConfigBean?.widgetStyle?.metricsBackup

        if (type == 5){
            if (data != null && data.resultList.size > 0){
                // The column flag handed to each item is true only for a single row on a card of
                // width 12.
                val isCol = data.resultList.size == 1 && isTwelve
                mBindingView!!.includeEmpty.llEmpty.gone()
                var testdata = data.resultList

                val cols =
                    mItem?.chartConfigBean?.widgetProps?.cols
                val metrics =
                    mItem?.chartConfigBean?.widgetProps?.metrics
                var origin = ""
                // Rows are keyed by the first column's key, origin. With a sort list, rows are
                // ordered by the index of their origin value in that list, and values not in the
                // list get -1 and come first. For list [B, A] and rows A, C, B the result is
                // C(-1), B(0), A(1). If the comparator throws, for example on a non-String value,
                // testdata keeps its original order, because the assignment never runs.
                if (cols != null && cols.size > 0){
                    origin = ChartUtils.getKey(cols[0]) ?: ""
                    if (cols[0].sort != null){
                        val list = cols[0].sort?.list
                        if (list != null) {
                            try {
                                testdata = testdata.sortedWith(Comparator { given0, given1 ->
                                    val string = given0!![origin] as String
                                    val pos0 = list.indexOf(string)
                                    val string1 = given1!![origin] as String
                                    val pos1 = list.indexOf(string1)
                                    pos0.minus(pos1)
                                }
                                ).toMutableList()
                            }catch (e: Exception){

                            }
                        }
                    }
                }
                mBindingView!!.glCourse.removeAllViews()
                mBindingView!!.llCourse.removeAllViews()
                if (testdata.size > 0){
                    mBindingView!!.includeEmpty.llEmpty.gone()
                    // Every row becomes one Type5ItemBean and one Type5ItemView; index only
                    // chooses the alternating padding.
                    testdata.forEachIndexed { index, map ->
                        val list = mutableListOf<Type5ItemBottomBean>()
                        val bean = Type5ItemBean()
                        // Without metrics, the bean gets no titles or values before
                        // dealDialogValue and binding.
                        if (metrics != null&& metrics.size > 0){
                            if (cols != null&& cols.size >0){
                                // The row's origin value is formatted for display with the first
                                // column's settings; a missing value reaches the formatter as the
                                // text "null".
                                val colTitle = setExcelDataShowWithValueKey(map[origin].toString(), cols[0])
                                bean.colTitle = colTitle
                                //矩阵标题联动
                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                // Link settings are keyed by field origin. Link type 2 builds a
                                // URL with getUrl from the displayed title, and any other type,
                                // null included, stores reportId as text, which is "null" when
                                // reportId is missing. Without a color the default #3663D7 is
                                // used.
                                if (linkFields != null&& linkFields[origin] != null){
                                    var linkType = linkFields[origin]?.linkType
                                    // openType 3 forces link type 3 whatever linkType says. The
                                    // same rule is repeated for every link below.
                                    linkType= if (linkFields[origin]?.openType ==3){
                                        3
                                    }else{
                                        linkType
                                    }
                                    bean.colTitleLinkType =  linkType
                                    val color =  linkFields[origin]?.color ?:"#3663D7"
                                    bean.colTitleLinkColor =  color
                                    //处理url  外部链接，内部链接，图表联动
                                    if (linkType == 2){

                                        bean.colTitleLinkUrl = com.galmero.weihai.utils.getUrl(linkFields,cols[0],colTitle, linkFields[origin]?.templateComment)
                                    } else {
                                        bean.colTitleLinkUrl = linkFields[origin]?.reportId.toString()
                                    }
                                }
                            }else{
                                bean.colTitle = ""
                            }

                            // The first metric becomes the headline value, and every later metric
                            // becomes a bottom entry in order; metrics [sales, cost, profit] give
                            // title sales and subTitle [cost, profit].
                            for (index1 in metrics.indices) {
                                if (index1 == 0){
                                    // params.fieldName overrides the key from ChartUtils.getKey;
                                    // if both are missing the key is the empty string.
                                    var key = ChartUtils.getKey((metrics[index1] ))?:""
                                    key = (metrics[index1] ).params?.fieldName ?: key
                                    val showData = setExcelDataShowWithValueKey(map[key].toString(), metrics[index1])
                                    bean.titleValue = showData
                                    // A value that getDoubleValue cannot turn into a number gets
                                    // no color or icon.
                                    val value = getDoubleValue(map[key].toString(), metrics[index1])
                                    if (value != null) {
                                        val mWidgetStyle = mItem?.chartConfigBean?.widgetStyle
                                        // getStyle returns a pair: the first part is stored as the
                                        // color and the second as the icon.
                                        val mStyle = ChartUtils.getStyle((metrics[index1] ), mWidgetStyle?.relativeMetricFields, value)
                                        bean.titleValueColor = mStyle.first
                                        bean.titleValueIcon = mStyle.second
                                    }

                                    //联动
                                    val linkFields2 = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                    // Same link rule as for the column title, keyed by the
                                    // metric's origin and using the formatted headline text for
                                    // getUrl.
                                    if (linkFields2 !=null && linkFields2[metrics[index1].origin] != null){
                                        var linkType3 =  linkFields2[metrics[index1].origin]?.linkType
                                        linkType3= if ( linkFields2[metrics[index1].origin]?.openType ==3){
                                            3
                                        }else{
                                            linkType3
                                        }
                                        bean.titleValueLinkType =linkType3
                                        bean.titleValueLinkColor =  linkFields2[metrics[index1].origin]?.color ?:"#3663D7"

                                        if (linkType3 == 2){
                                            bean.titleValueLinkUrl = getUrl(linkFields2,metrics[index1 ], showData,linkFields2[metrics[index1].origin]?.templateComment)

                                        } else {
                                            bean.titleValueLinkUrl = linkFields2.get(metrics[index1].origin)?.reportId.toString()

                                        }
                                    }
                                }else{
                                    var key = ChartUtils.getKey(metrics[index1])?:""
                                    key = metrics[index1].params?.fieldName ?: key
                                    val value = setExcelDataShowWithValueKey(map[key].toString(), metrics[index1])
                                    // Defaults used when the metric has no link entry: type 0, no
                                    // URL, default color.
                                    var linkType2 = 0
                                    var linkUrl2: String? = null
                                    var color = "#3663D7"
                                    val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                    if (linkFields != null &&linkFields[metrics[index1].origin] != null){
                                        // Here a link entry with no linkType counts as 1, unlike
                                        // the headline and column-title links, which keep null.
                                        linkType2 = linkFields[metrics[index1].origin]?.linkType?:1
                                        linkType2= if (linkFields[metrics[index1].origin]?.openType ==3){
                                            3
                                        }else{
                                            linkType2
                                        }
                                        color = linkFields[metrics[index1].origin]?.color ?:"#3663D7"
                                        //处理url  外部链接，内部链接，图表联动
                                        if (linkType2 == 2){
                                            linkUrl2 =  getUrl(linkFields,metrics[index1], value, linkFields[metrics[index1].origin]?.templateComment)
                                        } else {
                                            linkUrl2 = linkFields[metrics[index1].origin]?.reportId.toString()
                                        }
                                    }

                                    // The positional arguments are title name, formatted value,
                                    // source, link type, URL and color.
                                    val bottomBean =Type5ItemBottomBean(metrics[index1].titleName,
                                        value,
                                        metrics[index1].source, linkType2,linkUrl2,color)

                                    val value2 = getDoubleValue(map[key].toString(), metrics[index1])
                                    if (value2 != null) {
                                        val mWidgetStyle = mItem?.chartConfigBean?.widgetStyle
                                        val mStyle = ChartUtils.getStyle(metrics[index1], mWidgetStyle?.relativeMetricFields, value2)
                                        bottomBean.bottomColor = mStyle.first
                                        bottomBean.bottomIcon = mStyle.second
                                    }

                                    list.add(bottomBean)
                                }
                            }
                            // subTitle is set even when empty, as it is for a single metric.
                            bean.subTitle = list

                        }
                        // Every bean passes through dealDialogValue with mItem before it is bound.
                        ChartUtils.dealDialogValue(bean, mItem)
                        val type5ItemView = Type5ItemView(context)
                        // The third argument is 0 in the row and per-metric layouts and 1 in the
                        // flView layouts.
                        type5ItemView.setData(bean,  isCol, 0, mFragmentManager)
                        //设置边距
                        if ((index + 1) %2 == 0){
                            type5ItemView.setPadding(15, 10, 20 , 10)
                        }else{
                            type5ItemView.setPadding(20, 10, 15 , 10)
                        }
                        // setView is called only when a first column exists.
                        if (cols != null&& cols.size >0){

                            type5ItemView.setView()
                        }

                        // inline 2 puts the rows in the glCourse grid; any other value, null
                        // included, puts them in llCourse. The chosen container is made visible
                        // again for every row.
                        val inline = mItem?.chartConfigBean?.widgetStyle?.inline
                        if (inline ==2 ){
                            mBindingView!!.svGlCourse.visible()
                            //多列 一行显示
                            mBindingView!!.glCourse.addView(type5ItemView)
                        }else{
                            mBindingView.slLlCourse.visible()
                            mBindingView!!.llCourse.addView(type5ItemView)
                        }
                    }
                }else {
                    mBindingView.svGlCourse.gone()
                    mBindingView.slLlCourse.gone()
                    mBindingView.flView.gone()
                    mBindingView.includeEmpty.tvEmpty.text = translate("暂无数据")
                    mBindingView!!.includeEmpty.llEmpty.visible()
                }

            }else {
                // With no rows for type 5, all three containers are hidden and the translated
                // empty text is shown.
                mBindingView.svGlCourse.gone()
                mBindingView.slLlCourse.gone()
                mBindingView.flView.gone()
                mBindingView.includeEmpty.tvEmpty.text = translate("暂无数据")
                mBindingView!!.includeEmpty.llEmpty.visible()
            }
        }else{
            // All non-5 types. Combined cards get the rounded background on llOut, and the empty
            // state is hidden up front; it comes back only when the placeholder path has no
            // metrics.
            if (mIsCombin){
                mBindingView!!.llOut.setBackgroundResource(R.drawable.shape_f7f8fa_r5)
            }
            mBindingView!!.includeEmpty.llEmpty.gone()
            if (data != null && data.resultList.size > 0) {
                try {
                    val testdata = data.resultList

                    // A non-empty metricsStyle sends rendering to flView; otherwise blockInline
                    // chooses between one aggregated item and one item per metric.
                    val metricsStyle = mItem?.chartConfigBean?.widgetStyle?.metricsStyle

                    if (metricsStyle.isNullOrEmpty()) {
                        val isEqual = mItem?.chartConfigBean?.widgetStyle?.blockInline == true
                        if (isEqual) {
                            mBindingView.svGlCourse.visible()
                            // Only the first result row is used in these layouts.
                            val map = testdata[0]
                            //矩阵标题仪表板筛选
                            var blockTitle =  mItem?.chartConfigBean?.widgetStyle?.matrixBlockTitle
                            val selectTitles = FilterTools.dealMatrixTitle(blockTitle)
                            if (!selectTitles.isNullOrEmpty()){
                                val widgetConditions = mItem?.chartConfigBean?.widgetProps?.filterConditions
                                val mConditions = widgetConditions?.filter { selectTitles.contains(it.titleName?:"") }
                                if (mConditions != null && mConditions.isNotEmpty()) {
                                    mConditions.forEach{
                                        val replace = it.origin?.replace("computed_", "")
                                        val value = map[replace]  ?: "-"
                                        blockTitle =  blockTitle?.replace("\${"+it.titleName+"}", value.toString())
                                    }
                                    // Only the sub title shows the substituted text; mItem's
                                    // config keeps the placeholders, so later deliveries, such as
                                    // after a filter change, and their requests still find them.
                                    showTitle()
                                    mBindingView.itemTitleSub.setTitle(blockTitle)
                                }
                            }
                            val mSubTitle = mutableListOf<Type5ItemBottomBean>()
                            val mData = Type5ItemBean()
                            // The aggregated item has blank column and headline text, and each
                            // metric becomes a bottom entry with its own link, tip and style.
                            if (metrics != null && metrics.size > 0) {
                                mData.colTitle = ""
                                mData.titleValue = ""
                                metrics.forEachIndexed { index, metricBean ->
                                    var key = ChartUtils.getKey(metricBean)?:""
                                    key = metricBean.params?.fieldName ?: key
                                    val value = setExcelDataShowWithValueKey(map[key].toString(), metricBean)
                                    var linkType = 0
                                    var linkUrl: String? = null
                                    var color = "#3663D7"
                                    val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                    if (linkFields != null &&linkFields[metricBean.origin] != null){
                                        // A link entry with no linkType counts as 1, and openType
                                        // 3 still overrides it.
                                        linkType = linkFields[metricBean.origin]?.linkType?:1
                                        linkType= if (linkFields[metricBean.origin]?.openType ==3){
                                            3
                                        }else{
                                            linkType
                                        }
                                        color =  linkFields[metricBean.origin]?.color ?:"#3663D7"
                                        //处理url  外部链接，内部链接，图表联动
                                        if (linkType == 2){
                                            linkUrl =  getUrl(linkFields,metricBean, value, linkFields[metricBean.origin]?.templateComment)
                                        } else {
                                            linkUrl = linkFields.get(metricBean.origin)?.reportId.toString()
                                        }
                                    }
                                    var isHoverTip = false
                                    var hoverTipsValue = ""
                                    // Keys in the map are unique, so at most one entry matches;
                                    // the entry sets the hover flag and tip text.
                                    metricsBackup?.forEach {
                                        if (metricBean.origin == it.key){
                                            hoverTipsValue =  it.value
                                            isHoverTip = true
                                        }
                                    }
                                    // This constructor also takes the hover flag and tip text
                                    // after the color.
                                    val mSubData = Type5ItemBottomBean(metricBean.titleName,
                                        value,
                                        metricBean.source,
                                        linkType,linkUrl,color,isHoverTip,hoverTipsValue)

                                    val value2 = getDoubleValue(map[key].toString(), metricBean)
                                    if (value2 != null) {
                                        val mWidgetStyle = mItem?.chartConfigBean?.widgetStyle
                                        val mStyle = ChartUtils.getStyle(metricBean, mWidgetStyle?.relativeMetricFields, value2)
                                        mSubData.bottomColor = mStyle.first
                                        mSubData.bottomIcon = mStyle.second
                                    }
                                    mSubTitle.add(mSubData)
                                }
                                mData.subTitle = mSubTitle
                            }
                            ChartUtils.dealDialogValue(mData, mItem)
                            val type5ItemView = Type5ItemView(context)
                            // Passes isTwelve as the column flag, while the per-metric layout uses
                            // the stricter column rule.
                            type5ItemView.setData(mData, isTwelve, 0, mFragmentManager)
                            //多列 一行显示
                            mBindingView!!.glCourse.addView(type5ItemView)
                            mBindingView.svGlCourse.visible()
                        } else {
                            // One bean and one view per metric, each showing that metric's value
                            // from the first row.
                            metrics?.forEach { metricBean ->
                                val mData = Type5ItemBean()
                                var key = ChartUtils.getKey(metricBean)?:""
                                key = metricBean.params?.fieldName ?: key
                                if (type  ==5){
                                    mData.colTitle  = ""
                                }else{
                                    // The metric's title is the column title, and a metricsBackup
                                    // entry adds a tip icon to it.
                                    mData.colTitle  = metricBean.titleName
                                    var isHoverTip = false
                                    var hoverTipsValue = ""
                                    metricsBackup?.forEach {
                                        if (metricBean.origin == it.key){
                                            hoverTipsValue =  it.value
                                            isHoverTip = true
                                        }
                                    }
                                    if (isHoverTip){
                                        mData.isShowColTitleIcon =  true
                                        mData.showColTitleTip =  hoverTipsValue
                                    }
                                }
                                if (testdata.size > 0) {
                                    // The first row's value under the key is formatted for
                                    // display; a missing value reaches the formatter as "null".
                                    val value = setExcelDataShowWithValueKey(testdata[0][key].toString(), metricBean)
                                    mData.titleValue = value
                                    val value2 = getDoubleValue(testdata[0][key].toString(), metricBean)
                                    if (value2 != null) {
                                        val mWidgetStyle = mItem?.chartConfigBean?.widgetStyle
                                        val mStyle = ChartUtils.getStyle(metricBean, mWidgetStyle?.relativeMetricFields, value2)
                                        mData.titleValueColor = mStyle.first
                                        mData.titleValueIcon = mStyle.second

                                    }
                                    //联动设置
                                    val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                    // Same link rule as above: type 2 builds a URL from the
                                    // formatted value, and other types store reportId as text.
                                    if (linkFields != null && linkFields[metricBean.origin] != null){
                                        var linkType = linkFields[metricBean.origin]?.linkType
                                        linkType= if (linkFields[metricBean.origin]?.openType ==3){
                                            3
                                        }else{
                                            linkType
                                        }
                                        mData.titleValueLinkType =  linkType
                                        val titleValueLinkUrl =  linkFields[metricBean.origin]?.color ?:"#3663D7"
                                        mData.titleValueLinkColor = titleValueLinkUrl
                                        //处理url  外部链接，内部链接，图表联动
                                        if (linkType == 2){
                                            mData.titleValueLinkUrl = getUrl(linkFields,metricBean, value, linkFields[metricBean.origin]?.templateComment)
                                        } else {
                                            mData.titleValueLinkUrl = linkFields[metricBean.origin]?.reportId.toString()
                                        }
                                    }
                                    var isHoverTip = false
                                    var hoverTipsValue = ""
                                    // The same tip text also goes on the value, so a metric with a
                                    // tip shows it on both the title and the value.
                                    metricsBackup?.forEach {
                                        if (metricBean.origin == it.key){
                                            hoverTipsValue =  it.value
                                            isHoverTip = true
                                        }
                                    }
                                    if (isHoverTip){
                                        mData.isShowTitleValueIcon = true
                                        mData.showTitleValueTip =  hoverTipsValue
                                    }
                                } else {
                                    mData.titleValue =  "-"
                                }
                                ChartUtils.dealDialogValue(mData, mItem)
                                val type5ItemView = Type5ItemView(context)
                                val layout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

                                val isFluid = mItem?.chartConfigBean?.widgetStyle?.contentFluid
                                //流式单列
                                if (isFluid == true) {
                                    layout.bottomMargin = (DisplayUtil.dpToPx(10))
                                    type5ItemView.layoutParams = layout
                                    type5ItemView.setData(mData, isTwelve, 0, mFragmentManager)
                                    mBindingView.svGlCourse.visible()
                                    mBindingView!!.glCourse.setColumnCount(1)
                                    mBindingView!!.glCourse.addView(type5ItemView)
                                } else {
                                    // True only for a width of 12 with at most one metric; with
                                    // two metrics on the same card it is false.
                                    val column = isTwelve && metrics.size <= 1

                                    layout.setMarginEnd(DisplayUtil.dpToPx(10))
                                    type5ItemView.layoutParams = layout
                                    type5ItemView.setData(mData, column, 0, mFragmentManager)
                                    mBindingView.slLlCourse.visible()
                                    mBindingView!!.llCourse.addView(type5ItemView)
                                }
                            }
                        }
                    } else {
                        // flView is cleared here because the clearing at the top of initDataset
                        // only covers glCourse and llCourse.
                        mBindingView.flView.visible()
                        mBindingView.flView.removeAllViews()
                        metrics?.forEach {
                            // Metrics without an origin are skipped, since style, links and tips
                            // are all looked up by origin.
                            if (it.origin != null) {
                                // metricsStyle is non-null here because the isNullOrEmpty check
                                // was false. Each origin's map gives optional "color" and "width"
                                // entries, which are copied onto the bean.
                                val metrics1 =  metricsStyle!![it.origin]
                                val mColor =metrics1?.get("color")
                                val mWidth =metrics1?.get("width")

                                val map = testdata[0]
                                val mData  = Type5ItemBean()
                                var key = ChartUtils.getKey(it)?:""
                                key = it.params?.fieldName ?: key
                                // The extra argument 1 is passed to the formatter only in this
                                // flView layout.
                                val value = setExcelDataShowWithValueKey(map[key].toString(), it, 1)
                                mData.titleValue = value
                                val value2 = getDoubleValue(map[key].toString(), it)
                                if (value2 != null) {
                                    val mWidgetStyle = mItem?.chartConfigBean?.widgetStyle
                                    val mStyle = ChartUtils.getStyle(it, mWidgetStyle?.relativeMetricFields, value2)
                                    mData.titleValueColor = mStyle.first
                                    mData.titleValueIcon = mStyle.second
                                }
                                if (metricsBackup != null){
                                    for ((key1,value) in metricsBackup.entries) {
                                        if (it.origin == key1){
                                            mData.isShowTitleValueTitleIcon = true
                                            mData.showTitleValueTitleTip = value
                                        }
                                    }
                                }

                                //联动设置
                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                if (linkFields != null && linkFields[it.origin] != null){
                                    var linkType = linkFields[it.origin]?.linkType
                                    linkType= if (linkFields[it.origin]?.openType ==3){
                                        3
                                    }else{
                                        linkType
                                    }
                                    mData.titleValueLinkType =  linkType
                                    val titleValueLinkUrl =  linkFields[it.origin]?.color ?:"#3663D7"
                                    mData.titleValueLinkColor = titleValueLinkUrl
                                    //处理url  外部链接，内部链接，图表联动
                                    if (linkType == 2){
                                        mData.titleValueLinkUrl = getUrl(linkFields,it, value, linkFields[it.origin]?.templateComment)
                                    } else {
                                        mData.titleValueLinkUrl = linkFields[it.origin]?.reportId.toString()
                                    }
                                }

                                mData.color = mColor
                                mData.width = mWidth
                                // The metric title is shown as titleValueTitle instead of as the
                                // column title.
                                mData.titleValueTitle =  it.titleName
                                if (metricsBackup != null){
                                    for ((key1,value) in metricsBackup.entries) {
                                        if (it.origin == key1){
                                            mData.isShowTitleValueTitleIcon = true
                                            mData.showTitleValueTitleTip = value
                                        }
                                    }
                                }

                                val type5ItemView = Type5ItemView(context)
                                ChartUtils.dealDialogValue(mData, mItem)
                                // The third argument 1 marks the flView style; the card background
                                // is set again for every metric.
                                type5ItemView.setData(mData, isTwelve, 1, mFragmentManager)
                                mBindingView.flView.setBackgroundResource(R.drawable.shape_f7f8fa_r5)
                                mBindingView.flView.addView(type5ItemView)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TAG", ">>> ${e.message} ")
                }
            } else {
                // No data, or an Error result: the same layouts are built with "-" in place of
                // values.
                val metricsStyle =mItem?.chartConfigBean?.widgetStyle?.metricsStyle

                if (metricsStyle.isNullOrEmpty()){
                    val isEqual = mItem?.chartConfigBean?.widgetStyle?.blockInline == true
                    if (isEqual){
                        val mSubTitle = mutableListOf<Type5ItemBottomBean>()
                        val mData = Type5ItemBean()
                        if (metrics != null&& metrics.size > 0) {

                            // Each metric becomes a bottom entry whose value is "-", keeping its
                            // title, link and tip.
                            mData.colTitle = ""
                            mData.titleValue = ""
                            metrics.forEachIndexed { index, metricBean ->
                                var isHoverTip = false
                                var hoverTipsValue = ""
                                if (metricsBackup != null){
                                    for ((key1,value) in metricsBackup.entries) {
                                        if (metricBean.origin == key1){
                                            hoverTipsValue =  value
                                            isHoverTip = true
                                        }
                                    }
                                }
                                var linkType = 0
                                var linkUrl: String? = null
                                var color = "#3663D7"
                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                if (linkFields != null &&linkFields[metricBean.origin] != null){
                                    linkType = linkFields[metricBean.origin]?.linkType?:1
                                    linkType= if (linkFields[metricBean.origin]?.openType ==3){
                                        3
                                    }else{
                                        linkType
                                    }
                                    color =  linkFields[metricBean.origin]?.color ?:"#3663D7"
                                    //处理url  外部链接，内部链接，图表联动
                                    if (linkType == 2){
                                        // With no value, getUrl gets empty text.
                                        linkUrl =  getUrl(linkFields,metricBean, "", linkFields[metricBean.origin]?.templateComment)
                                    } else {
                                        linkUrl = linkFields.get(metricBean.origin)?.reportId.toString()
                                    }
                                }
                                val mSubData = Type5ItemBottomBean(metricBean.titleName,
                                    "-",
                                    metricBean.source, linkType, linkUrl, color, isHoverTip, hoverTipsValue)
                                mSubTitle.add(mSubData)
                            }
                            mData.subTitle = mSubTitle
                        }
                        ChartUtils.dealDialogValue(mData, mItem)
                        val type5ItemView = Type5ItemView(context)
                        type5ItemView.setData(mData, isTwelve, 0, mFragmentManager)
                        //多列 一行显示
                        mBindingView!!.glCourse.addView(type5ItemView)
                        mBindingView.svGlCourse.visible()
                    }else{
                        // Per-metric placeholders; when there are no metrics, only the empty-state
                        // text is shown.
                        if (metrics != null&& metrics.size > 0){
                            metrics.forEach {
                                val mData = Type5ItemBean()
                                mData.colTitle = it.titleName
                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                mData.titleValue =  "-"
                                // openType 3 forces link type 3. Link types 1 and 3 use reportId,
                                // and any other type, null included, goes through getUrl with
                                // empty text.
                                if (linkFields != null && linkFields[it.origin] != null){
                                    val linkType = if (linkFields[it.origin]?.openType == 3) 3 else linkFields[it.origin]?.linkType
                                    mData.titleValueLinkType =linkType
                                    val titleValueLinkUrl =  linkFields[it.origin]?.color ?:"#3663D7"
                                    mData.titleValueLinkColor = titleValueLinkUrl
                                    if (linkType == 1 || linkType == 3){
                                        mData.titleValueLinkUrl = linkFields[it.origin]?.reportId.toString()
                                    } else {
                                        mData.titleValueLinkUrl = getUrl(linkFields,it, "", linkFields[it.origin]?.templateComment)

                                    }
                                }
                                val type5ItemView = Type5ItemView(context)
                                ChartUtils.dealDialogValue(mData, mItem)
                               val layout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

                                val isFluid =mItem?.chartConfigBean?.widgetStyle?.contentFluid
                                //流式单列
                                if (isFluid == true){
                                    // The fluid version adds items to glCourse without setting its
                                    // column count here.
                                    type5ItemView.setData(mData, isTwelve, 0, mFragmentManager)
                                    layout.bottomMargin =(DisplayUtil.dpToPx(10))
                                    type5ItemView.layoutParams = layout
                                    mBindingView!!.glCourse.addView(type5ItemView)
                                    mBindingView.svGlCourse.visible()
                                }else{
                                    // The same column rule as with data: true only for width 12
                                    // with at most one metric.
                                    val column = isTwelve && metrics.size <= 1
                                    layout.setMarginEnd(DisplayUtil.dpToPx(10))
                                    type5ItemView.layoutParams = layout
                                    type5ItemView.setData(mData, column, 0, mFragmentManager)
                                    mBindingView.llCourse.addView(type5ItemView)
                                    mBindingView.slLlCourse.visible()
                                }

                            }
                        }else{
                            mBindingView.includeEmpty.tvEmpty.text = translate("暂无数据")
                            mBindingView.includeEmpty.llEmpty.visible()
                        }
                    }

                }else{
                    // Placeholder flView layout: styled items with "-" values, one for each metric
                    // that has an origin.
                    mBindingView.flView.visible()
                    mBindingView.flView.removeAllViews()
                    val metricsStyle =mItem?.chartConfigBean?.widgetStyle?.metricsStyle
                    if (metrics != null && metrics.size > 0){
                        metrics.forEach {
                            if (it.origin != null) {
                                val metrics1 =  metricsStyle?.get(it.origin)
                                val mColor =metrics1?.get("color")
                                val mWidth =metrics1?.get("width")

                                val mData  = Type5ItemBean()
                                mData.titleValue = "-"
                                //联动设置
                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                if (linkFields != null && linkFields[it.origin] != null){
                                    var linkType = linkFields[it.origin]?.linkType
                                    linkType= if (linkFields[it.origin]?.openType ==3){
                                        3
                                    }else{
                                        linkType
                                    }
                                    mData.titleValueLinkType =linkType
                                    val titleValueLinkUrl =  linkFields[it.origin]?.color ?:"#3663D7"
                                    mData.titleValueLinkColor = titleValueLinkUrl
                                    //处理url  外部链接，内部链接，图表联动
                                    if (linkType == 2){
                                        // The type 2 URL is built with empty text because there is
                                        // no value.
                                        mData.titleValueLinkUrl = getUrl(linkFields,it, "", linkFields[it.origin]?.templateComment)
                                    } else {
                                        mData.titleValueLinkUrl = linkFields[it.origin]?.reportId.toString()

                                    }
                                }
                                mData.color = mColor
                                mData.width = mWidth
                                mData.titleValueTitle =  it.titleName
                                if (metricsBackup != null){
                                    for ((key1,value) in metricsBackup.entries) {
                                        if (it.origin == key1){
                                            mData.isShowTitleValueTitleIcon = true
                                            mData.showTitleValueTitleTip = value
                                        }
                                    }
                                }
                                val type5ItemView = Type5ItemView(context)
                                ChartUtils.dealDialogValue(mData, mItem)
                                type5ItemView.setData(mData, isTwelve, 1, mFragmentManager)
                                mBindingView.flView.setBackgroundResource(R.drawable.shape_f7f8fa_r5)
                                mBindingView.flView.addView(type5ItemView)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        // The check prevents a second registration, because init has already registered one
        // observer before the first attach.
        super.onAttachedToWindow()
        // The observer is removed on detach, so it is registered again here.
        if (mViewModel?.getChartLiveData()?.hasObservers() == false) initObserver()
    }

    override fun onDetachedFromWindow() {
        // removeObservers with the activity drops every observer that owner has on this LiveData.
        super.onDetachedFromWindow()
        // The observer is removed so a detached card is neither held nor updated.
        mActivity?.let { mViewModel?.getChartLiveData()?.removeObservers(it) }
    }
}
