/*
 * Hosts a web-based AAChartView inside a LinearLayout, together with a legend strip, a drill-path
 * strip, a filter area, a title bar, an empty state and a skeleton image. Callers either draw a
 * chart from AAOptions or load a page URL or raw HTML into the same web view; both paths first
 * hide the parts they do not use. Legend clicks act on the chart directly: they show or hide a
 * series, or, for pie charts, toggle single points through injected JavaScript. Drill clicks,
 * chart clicks and filter changes all leave through the one OnCallBackListener, so events that
 * arrive before it is set are dropped. mTag is reset on every draw and decides whether chart
 * clicks are forwarded, while mIsShow is read only when a load finishes.
 */
package com.galmero.weihai.AAChartCore.AAChartCreator

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAOptions
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Type0RequestParamsBean
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.bi.view.BITitleView
import com.galmero.weihai.databinding.LayoutChartViewBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.h5.JsApiBi
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.isDensityMax
import com.galmero.weihai.widget.FilterView
import com.galmero.weihai.widget.LegendItem
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class MAChartView : LinearLayout, AAChartView.AAChartViewCallBack, BoardFragment.UpdatableFragment {
    /**
     * Assigned in init, which every constructor calls, so it is ready before any public method
     * runs.
     */
    private lateinit var mBinding: LayoutChartViewBinding
    /**
     * Gates chart click forwarding in chartViewClickEventMessage; each
     * aa_drawChartWithChartOptions call overwrites it through setChartViewCallBack.
     */
    private var mTag = false
    private var onCallBackListener: OnCallBackListener? = null
    /**
     * Read only in chartViewDidFinishLoad, so a change made through setViewIsshow takes effect at
     * the next finished chart load.
     */
    private var mIsShow=true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }
    /**
     * Only the single-argument constructor sets this, and only when the context is a
     * FragmentActivity; views built from XML leave it null.
     */
    private var activity: FragmentActivity?=null

    constructor(context: Context) : super(context) {
        if (context is FragmentActivity) {
            activity = context
        }
        init(null)
    }


    private fun init(attrs: AttributeSet?) {
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // LinearLayout.
        mBinding = LayoutChartViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Registering this view as the callback routes load-finished and click events to the
        // overrides below.
        mBinding.chartView.callBack = this
        mBinding.chartView.isFocusable = false

    }

    /**
     * Clears the empty state, rebuilds the drill and legend strips, then draws a new chart, or
     * refreshes the existing one when updateTag is non-empty. tag decides whether point clicks
     * reach the listener.
     */
    fun aa_drawChartWithChartOptions(
        options: AAOptions,
        showLegend: Boolean = true,
        isPie: Boolean = false,
        tag: Boolean = false,
        drillList: List<String>? = mutableListOf(),
        updateTag: String? = null,
        isLandscape: Boolean = false,
    ) {
        mBinding.rlEmpty.gone()
        mBinding.chartView.visible()
        setDrillListView(drillList)
        setChartViewCallBack(tag)
        if (showLegend) {

            mBinding.svLegend.visible()
            // Existing legend items are removed first, so repeated draws do not stack duplicate
            // items.
            mBinding.llLegend.removeAllViews()
            if (!isPie) {
                // A legend is built only for two or more series; a single series, or a null list,
                // hides the strip.
                if (options.series != null && options.series.size > 1) {
                    for (i in options.series.indices) {
                        val item = options.series[i] as AASeriesElement
                        val legendItem = LegendItem(context)
                        // Colors cycle by index: with 3 colors, series 4 gets colors[1].
                        val colorStr = (options.colors[i % options.colors.size] as String)
                        legendItem.setData(item, colorStr, i, isLandscape)
                        legendItem.setOnCallBackListener(object : LegendItem.OnCallBackListener {
                            override fun onClickItem(position: Int, item: AASeriesElement) {
                                if (item.legendSelect) {
                                    mBinding.chartView.aa_showTheSeriesElementContent(position)
                                } else {
                                    mBinding.chartView.aa_hideTheSeriesElementContent(position)
                                }
                            }

                        })
                        mBinding.llLegend.addView(legendItem)
                    }
                } else {
                    mBinding.svLegend.gone()
                }
            } else {
                // Pie legends list the points of the first series instead. Each data entry must be
                // a map with a String "name", otherwise the casts throw.
                val data = (options.series[0] as AASeriesElement).data
                if (data.size > 1) {
                    for (i in data.indices) {
                        val item = data[i] as MutableMap<String, Any>
                        val seriesElement = AASeriesElement()
                        seriesElement.name = item["name"] as String
                        // Every pie legend item starts selected, matching all slices visible after
                        // the draw.
                        seriesElement.legendSelect = true
                        val legendItem = LegendItem(context)
                        val colorStr = (options.colors[i % options.colors.size] as String)
                        legendItem.setData(seriesElement, colorStr, i, isLandscape)
                        legendItem.setOnCallBackListener(object : LegendItem.OnCallBackListener {
                            override fun onClickItem(position: Int, item: AASeriesElement) {

                                val safePointIndex = position
                                val isVisible = item.legendSelect

                                // The script reads the page's global aaGlobalChart and calls
                                // setVisible on one point of its first series. A missing point or
                                // series is reported through AndroidInterface.showLog. The index
                                // and flag are written in as Kotlin Int and Boolean literals, so
                                // position 2 deselected runs showDataPoint(2, false).
                                val javascriptCode = """  
                                    function showDataPoint(pointIndex, visibility) {  
                                        let series = aaGlobalChart.series[0];  
                                        if (series && series.data) {  
                                            let point = series.data[pointIndex];  
                                            if (point) {  
                                                point.setVisible(visibility);  
                                            } else {  
                                                AndroidInterface.showLog("Point not found at index " + pointIndex);  
                                            }  
                                        } else {  
                                            AndroidInterface.showLog("Series not found or data is empty");  
                                        }  
                                    }  
                                    showDataPoint($safePointIndex, $isVisible);  
                                """.trimIndent()
                                mBinding.chartView.evaluateJavascript(javascriptCode, null)

                            }

                        })
                        mBinding.llLegend.addView(legendItem)
                    }
                } else {
                    mBinding.svLegend.gone()
                }
            }
        } else {
            mBinding.svLegend.gone()
        }
        // A null or empty updateTag means a full draw; any other value refreshes the chart already
        // in the page.
        if (updateTag.isNullOrEmpty()) {
            mBinding.chartView.aa_drawChartWithChartOptions(options)
        } else {
            mBinding.chartView.aa_refreshChartWithChartOptions(options)
        }
    }


    /**
     * The drill strip appears only for at least two levels. A click sends the text after the last
     * double space plus the entry's index as tag: "A  B" at index 1 gives onCallBack("B", tag =
     * 1), and text with no double space is sent whole.
     */
    public fun setDrillListView(drillList: List<String>?) {
        mBinding.llDrill.removeAllViews()
        if (drillList != null&&drillList.size>1) {
            mBinding.svDrill.visible()
            drillList.forEachIndexed { index, s ->
                val title = TextView(context)
                title.text = s
                title.textSize = 12f
                title.setOnClickListener {
                    val strings = s.split("  ")
                    onCallBackListener?.onCallBack(strings.last(), tag = index)
                }
                mBinding.llDrill.addView(title)
            }

        } else {
            mBinding.svDrill.gone()
        }
    }

    /**
     * Shows raw HTML without the chart chrome. Background color 0 is fully transparent, so the
     * page sits over whatever is behind this view.
     */
    fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
    ) {
        mBinding.svLegend.gone()
        mBinding.svDrill.gone()
        mBinding.titleCl.gone()
        mBinding.chartView.setBackgroundColor(0)
        mBinding.chartView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * Loads a page into the chart web view. For widgetType 0 boards, any non-empty filters or
     * params are serialized with Gson, URL-encoded, appended as jsParams and also handed to the
     * JsApiBi bridge.
     */
    @Throws(UnsupportedEncodingException::class)
    fun setLoadUrl(url: String, mItemBoard: BoardItemBean?,isShowSub:Boolean=false) {
        if (isShowSub){
            mBinding.titleCl.visible()
            mBinding.titleCl.showSubTab(mItemBoard,0)
        }else{
            mBinding.titleCl.gone()
        }
        mBinding.filter.gone()
        mBinding.svLegend.gone()
        mBinding.svDrill.gone()
        mBinding.imgSkeleton.gone()
        val bi = JsApiBi(context)
        mBinding.chartView.settings.javaScriptEnabled = true
        var loadUrl = url
        var hasParam = false
        // A fresh Type0RequestParamsBean receives only the non-empty lists, so empty ones stay at
        // the bean's defaults and add no jsParams.
        if (mItemBoard?.widgetType == 0) {
            val type0RequestParamsBean = FilterTools.assembleRequestParams(mItemBoard)
            val type0RequestParamsBean1 = Type0RequestParamsBean()
            if (type0RequestParamsBean.filters.size > 0) {
                type0RequestParamsBean1.filters = type0RequestParamsBean.filters
                hasParam = true
            }
            if (type0RequestParamsBean.params.size > 0) {
                type0RequestParamsBean1.params = type0RequestParamsBean.params
                hasParam = true
            }
            if (hasParam) {
                val encode = URLEncoder.encode(Gson().toJson(type0RequestParamsBean1), "UTF-8")
                // The parameter is joined with "&", so url is expected to already carry a query
                // string.
                loadUrl = "$url&jsParams=$encode"
                bi.setJsParams(encode)
            }
        }
        // The bridge is registered here, before the load is posted, so it is in place when the
        // page starts.
        mBinding.chartView.addJavascriptObject(bi, null)
        AppUtils.runOnUIThread {
            // Appending the current millis as timestamp gives every call a distinct URL.
            val build = Uri.parse(loadUrl).buildUpon()
                .appendQueryParameter("timestamp", System.currentTimeMillis().toString()).build()
            mBinding.chartView.loadUrl(build.toString())
        }
    }

    fun setChartViewCallBack(tag: Boolean) {
        mTag = tag

    }

    /**
     * Applies mIsShow each time a chart finishes loading.
     */
    override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
        visibility =if(mIsShow) VISIBLE else GONE
    }

    override fun chartViewMoveOverEventMessage(
        aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel,
    ) {

    }

    public fun setViewIsshow(isShow:Boolean){
        mIsShow=isShow
    }
    /**
     * Forwards the category as text and the point index, leaving tag at -1, only when mTag is set
     * and the index is non-null. The two nested posts delay the callback by two turns of the main
     * message loop.
     */
    override fun chartViewClickEventMessage(
        aaChartView: AAChartView, clickEventMessage: AAMoveOverEventMessageModel,
    ) {
        Handler(Looper.getMainLooper()).post {
            if(mTag){
                Handler(Looper.getMainLooper()).post {
                    if(clickEventMessage.index != null){
                        onCallBackListener?.onCallBack(clickEventMessage.category,clickEventMessage.index)
                    }
                }
            }
        }
    }

    fun setOnCallBackListener(onCallBackListener: OnCallBackListener) {
        this.onCallBackListener = onCallBackListener
    }


    /**
     * Sets up the filter area and title; is21 is inverted into the title's landscape-switch flag.
     * Landscape mode also applies the smaller empty-state styling.
     */
    fun setData(mItemBoard: BoardItemBean?,isLandscape: Boolean=false,subscribeType:Int, isAI:Boolean=false,is21:Boolean=false) {
        showFilterView(mItemBoard,isLandscape)
        initTitle(mItemBoard,isLandscape,subscribeType,!is21,isAI)
        if(isLandscape){
            fixHuaweiFontScale()
        }
    }

    private fun fixHuaweiFontScale() {
        // When isDensityMax returns true, the empty text drops to 11 and its top drawable (index
        // 1) gets explicit 25dp bounds; setCompoundDrawables uses those bounds as they stand.
        if(isDensityMax(context)){
            mBinding.tvEmpty.setTextSize(11f)
            val drawable = mBinding.tvEmpty.compoundDrawables[1]
            drawable?.let {
                it.setBounds(0, 0, DisplayUtil.dpToPx(25),
                    DisplayUtil.dpToPx(25))
                mBinding.tvEmpty.setCompoundDrawables(null,drawable,null,null)
            }
        }
    }

    /**
     * The filter container starts hidden and is shown and refilled only in portrait with at least
     * one configured filter.
     */
    private fun showFilterView(item: BoardItemBean?,isLandscape: Boolean) {
        mBinding.filter.visibility=GONE
        if(!isLandscape){
            val configFilters =
                item?.chartConfigBean?.widgetProps?.configFilters
            mBinding.filter.removeAllViews()
            if (configFilters != null && configFilters.size > 0) {
                mBinding.filter.visibility = VISIBLE
                addFilterView(item)
            }
        }
    }

    private fun addFilterView(item: BoardItemBean?) {
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        params.gravity = Gravity.CENTER
        val filterView = FilterView(context)
        // From showFilterView, item is always non-null here, because configFilters was read from
        // it.
        filterView.setData(item ?: return)
        filterView.setOnCallBackListener(object : FilterView.OnCallBackListener {
            override fun onCallBack(mItemBean: BoardItemBean) {
                // Filter changes are passed out as getData with the updated board bean.
                onCallBackListener?.getData(mItemBean)
            }

        })
        mBinding.filter.addView(filterView, params)

    }

    /**
     * AI boards hide the title entirely; otherwise the title receives the board, both landscape
     * flags and subscribeType.
     */
    private fun initTitle(mItemBoard: BoardItemBean?, isLandscape: Boolean,subscribeType:Int=1,isShowLandscape:Boolean,isAI:Boolean) {
        if(!isAI){
            mBinding.titleCl.visible()
            mBinding.titleCl.setView(mItemBoard,null,isShowLandscape,isLandscape,subscribeType)
        }else{
            mBinding.titleCl.gone()
        }

    }

    /**
     * type 1 switches to the no-permission text and 403 icon; any other value keeps the default
     * empty text and icon.
     */
    fun initEmptyView(type: Int=0) {
        var img = ContextCompat.getDrawable(context,R.mipmap.icon_empty)
        var text = "暂无数据".translate()
        if(type==1){
            text = "暂无权限".translate()
            img = ContextCompat.getDrawable(context,R.mipmap.icon_403)
        }
        // Intrinsic bounds size the icon from the drawable itself, unlike the fixed 25dp bounds
        // set in fixHuaweiFontScale.
        mBinding.tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(null,img,null,null)
        mBinding.tvEmpty.text = text
        mBinding.rlEmpty.visible()
        // With its default false, this hides the skeleton and shows llCharts, so the empty state
        // replaces a pending skeleton.
        showSkeletonView()
        mBinding.chartView.gone()
        mBinding.svLegend.gone()
    }

    /**
     * Undoes initEmptyView's chart hiding without redrawing; the legend stays hidden until the
     * next draw.
     */
    fun showChart() {
        mBinding.rlEmpty.gone()
        mBinding.chartView.visible()
    }

    /**
     * The skeleton image and llCharts are mutually exclusive: exactly one is visible after each
     * call.
     */
    fun showSkeletonView(isShow: Boolean=false) {
        if(isShow){
            mBinding.imgSkeleton.visible()
            mBinding.llCharts.gone()
        }else{
            mBinding.imgSkeleton.gone()
            mBinding.llCharts.visible()
        }
    }


    /**
     * Drill clicks fill tag and chart clicks fill index; the other argument stays at its -1
     * default.
     */
    interface OnCallBackListener {
        fun onCallBack(text: String, index: Int=-1, tag: Int=-1)

        fun getData(mItemBean: BoardItemBean)
    }


    override fun updateData(newData: BoardItemBean) {
        TODO("Not yet implemented")
    }


}
