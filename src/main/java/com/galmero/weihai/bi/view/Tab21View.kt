/*
 * Builds one child view per board widget inside binding.llType21, picking the kind of view from
 * the widget's widgetType. setData sizes layout params from the widget's grid position. Some types
 * get their view right away. Data-driven types instead show a skeleton and observe
 * model.getChartData with the host activity as lifecycle owner. The result then goes to a callback
 * object, which fills the view and calls addItemView. When updateTag is non-empty, an existing
 * child with that tag and the expected class is reused instead of a new one, and addItemView then
 * adds nothing, so a refresh redraws in place. Children are tagged with their widgetId, which is
 * what updateChild and showChild match on.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BILandscapeActivity
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.ViewTab21Binding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.ui.fragment.MatrixBiFragment
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.work.view.MatrixItemBiView
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

class Tab21View : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var drillPosition = 0

    /**
     * The cast fails at construction unless the view is inflated with a BaseVMActivity context;
     * this activity is the lifecycle owner for every observe call below.
     */
    internal val activity = this.context as BaseVMActivity<*, *>
    /**
     * Inflating with this as parent attaches the layout's root directly into this LinearLayout, so
     * llType21 is the container every method here adds to and searches.
     */
    val binding: ViewTab21Binding = ViewTab21Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Each Tab21View creates its own Chart21ItemViewModel, so requests and observers are per view,
     * not shared between tabs.
     */
    internal val model = Chart21ItemViewModel()
    /**
     * Only appended to, once per non-null item passed to setData.
     */
    private val titleList = mutableListOf<String>()

    /**
     * One decoration instance is shared by every grid built here; removing it before adding keeps
     * a reused RecyclerView from stacking the same spacing twice.
     */
    private val commonDecoration = CommonDecoration(10, 0, false)

    init {
        orientation = VERTICAL
    }

    var drillList = mutableListOf<String>()

    /**
     * Removes every child, including reused ones, so a later call with an updateTag finds nothing
     * to reuse and builds fresh views.
     */
    fun removeViews() {
        binding.llType21.removeAllViews()
    }

    /**
     * 设置卡片数据
     * @param mItemBean 卡片数据
     */
    fun setData(
        mItemBean: BoardItemBean?,
        selectPeople: DeptUserRespond?,
        dealMapRule: List<WHBIWidgetFieldsItemModel>? = null,
        index: Int,
        isShow: Boolean,
        holidayList: List<Holiday>,
        fragmentManager: FragmentManager,
        updateTag: String? = null,
        isLandscape: Boolean = false,
        height: Int = 0,
        selectType: String = "",
        selectTime: String = "",
        subscribeType: Int = 1
    ) {
        //列表传递过来的数据为空
        if (mItemBean == null) {
            // The placeholder fills the parent; addItemView only attaches it when updateTag is
            // empty, so a tagged refresh with a null item changes nothing.
            val emptyView = EmptyView(context, "暂无数据")
            emptyView.visibleIf(isShow)
            addItemView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), index, updateTag)
            return
        }
        titleList.add(mItemBean.tabName)

        // Portrait width is a share of a 12-column grid minus a 35dp margin, for example screen
        // 1080px and w 6 gives 1080*6/12 = 540px minus 35dp; multiplying before dividing keeps
        // integer precision. Landscape keeps MATCH_PARENT.
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                if (!isLandscape) {
                    width = ScreenUtil.getScreenWidth() * (mItemBean.chartConfigBean?.position?.w
                        ?: 0) / 12 - DisplayUtil.dpToPx(35)
                }
                // An explicit height wins; otherwise each grid row is 20dp, so h 15 gives
                // dpToPx(300).
                if (height > 0) {
                    this.height = height //单独的高度
                } else {
                    this.height =
                        DisplayUtil.dpToPx((mItemBean.chartConfigBean?.position?.h ?: 0) * 20)

                }
            }
        // Every branch except 2-4/6/8/10/11/13-15/18 and 20 returns straight away, though no code
        // follows the when anyway.
        when (mItemBean.widgetType) {
            // Table paging: isHidePagination true with topLimitNumber 50 gives splitPage true and
            // pageSize 50, so only that first page is requested. isHidePagination true without a
            // limit gives splitPage false and pageSize 10. Pagination shown gives splitPage true
            // and pageSize 10.
            1 -> {
                //针对表格 发参 默认一页10条 如果后台设置首页最多数，则前端不限制
                val hideIndex = mItemBean.chartConfigBean?.widgetStyle?.isHidePagination ?: false
                val topLimitNumber = mItemBean.chartConfigBean?.widgetStyle?.topLimitNumber
                mItemBean.splitPage = !hideIndex
                mItemBean.pageNo = 1 //默认第一页
                if (topLimitNumber != null && hideIndex) {
                    //只显示第一页
                    mItemBean.pageSize = topLimitNumber
                    mItemBean.splitPage = true
                } else {
                    mItemBean.pageSize = 10 //默认10条
                }
                getChartData(
                    mItemBean,
                    index,
                    selectPeople,
                    layoutParams,
                    dealMapRule,
                    isShow,
                    fragmentManager = fragmentManager,
                    updateTag = updateTag,
                    isLandscape = isLandscape,
                    subscribeType = subscribeType
                )
                return
            }
            // When specialTypeList is null nothing is added and the old view, if any, stays as it
            // was.
            51, 171 -> {
                val specialTypeList = mItemBean.specialTypeList
                if (specialTypeList != null) {
                    val showLayoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    var showView = RecyclerView(context)
                    if (!updateTag.isNullOrEmpty()) {
                        // The loop does not break, so if several children share the tag the last
                        // matching RecyclerView is reused.
                        for (i in 0 until binding.llType21.childCount) {
                            val v = binding.llType21.getChildAt(i)
                            if (v.tag == updateTag && v is RecyclerView) {
                                showView = v
                            }
                        }
                    }
                    // The tag is reset to widgetId after reuse, so later refreshes must pass the
                    // widget id as updateTag to find this view again.
                    showView.tag = mItemBean.widgetId
                    showView.visibleIf(isShow)
                    val adapter = MatrixBiFragment.BiHalfMatrixAdapter()
                    adapter.setMargin(0)
                    adapter.setBoardSubscribeType(subscribeType)
                    adapter.setManage(fragmentManager)
                    adapter.metric = dealMapRule ?: ArrayList()
                    adapter.setList(specialTypeList)
                    // Two fixed columns regardless of orientation; the adapter is rebuilt on every
                    // call, so a reused view gets a fresh list rather than a diff.
                    showView.layoutManager = GridLayoutManager(context, 2)
                    showView.removeItemDecoration(commonDecoration)
                    showView.addItemDecoration(commonDecoration)
                    showView.adapter = adapter
                    addItemView(
                        showView,
                        showLayoutParams,
                        index,
                        updateTag
                    )
                }
                return
            }
            19 -> {
                dealCardRequest(
                    mItemBean,
                    selectPeople,
                    layoutParams,
                    dealMapRule,
                    isShow,
                    index,
                    updateTag,
                    subscribeType
                )
                return
            }
            // Unlike the other types this view goes through llType21.addView directly, so it is
            // always appended at the end, ignores index and updateTag, and is never reused.
            21 -> {
                val showView = Type21BoxView(context)
                showView.visibleIf(isShow)
                showView.setData(mItemBean, subscribeType, isLandscape, dealMapRule)
                showView.tag = mItemBean.widgetId
                binding.llType21.addView(showView, layoutParams)
                return
            }
            // Heat maps take two requests in sequence: map ruler data first, then chart data built
            // from the linkage fields it yields.
            20 -> {
                var showView = HeatMapView(context)
                if (!updateTag.isNullOrEmpty()) {
                    for (i in 0 until binding.llType21.childCount) {
                        val v = binding.llType21.getChildAt(i)
                        if (v.tag == updateTag && v is HeatMapView) {
                            showView = v
                        }
                    }
                }
                // The skeleton shows until the chart callback replaces it; Loading and Error from
                // the ruler request are ignored here, so only Success leads on to the chart
                // request.
                showView.showSkeletonView(true)
                // A new observer is registered on every setData call for type 20.
                model.getMapRulerData().observe(activity) { uiState ->
                    when (uiState) {
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {}

                        is ResultState.Success -> {
                            // Picks the rules for this widget by bizId and view id; an empty list
                            // means no linkage fields are added below.
                            val itemBeanList = dealMapRule(mItemBean, uiState.data)
                            //联动字段
                            val urlField = mutableListOf<WHBIWidgetFieldsItemModel>()
                            // Linkage fields come from the "content" group of the widget's
                            // linkFields; a missing config at any level skips the loop.
                            val linkFields =
                                mItemBean.chartConfigBean?.widgetStyle?.linkFields?.get("content")?.configurableFieldGroup
                            // For each link field whose origin equals a rule's selField, a request
                            // field is built from that rule's urlField and variable. For example,
                            // link origin "region" matching a rule with urlField "regionCode" adds
                            // origin "regionCode".
                            linkFields?.forEach { linkItem ->
                                itemBeanList.forEach { rulerItem ->
                                    if (linkItem.origin == rulerItem.selField) {
                                        urlField.add(
                                            WHBIWidgetFieldsItemModel(
                                                origin = rulerItem.urlField,
                                                variable = rulerItem.variable
                                            )
                                        )
                                    }
                                }
                            }
                            // Caller-supplied fields are appended after the linkage fields; null
                            // or empty adds nothing.
                            if (dealMapRule != null) {
                                if (dealMapRule.size > 0) {
                                    urlField.addAll(dealMapRule)
                                }
                            }
                            // The view goes into a mutable holder that Tab21SetDataCallback
                            // receives, together with the layout params, index and updateTag it
                            // needs to attach the view.
                            val heatMapView = Ref.ObjectRef<HeatMapView>().apply { element = showView }
                            // Unlike the other getChartData calls, this one passes a fifth
                            // argument, true.
                            model.getChartData(mItemBean, false, selectPeople, urlField, true)
                                .observe(activity, Observer(Tab21SetDataCallback(
                                    mItemBean, heatMapView, isLandscape, subscribeType, selectType, selectTime,
                                    isShow, this, layoutParams, index, updateTag
                                )))
                        }
                    }
                }
            }

            5, 17 -> {
                // Matrix widgets request all rows in one call rather than paged.
                mItemBean.splitPage = false
                // Declared as a nullable View, but it always holds a MatrixItemBiView, so the cast
                // and the !! below cannot fail.
                var showView: View? = MatrixItemBiView(context, fragmentManager)
                if (!updateTag.isNullOrEmpty()) {
                    for (i in 0 until binding.llType21.childCount) {
                        val v = binding.llType21.getChildAt(i)
                        if (v.tag == updateTag && v is MatrixItemBiView) {
                            showView = v
                        }
                    }
                }
                (showView as MatrixItemBiView).setData(
                    mItemBean,
                    dealMapRule?.toMutableList(),
                    mItemBean.widgetType,
                    0,
                    height <= 0,
                    subscribeType,
                    isLandscape
                )
                showView.visibleIf(isShow)
                showView.tag = mItemBean.widgetId
                addItemView(showView!!, layoutParams, index, updateTag)
                return
            }
            // These chart types go to getCharts, which shows a skeleton and fills the chart
            // asynchronously.
            2, 3, 4, 6, 8, 10, 11, 13, 14, 15, 18 -> {
                getCharts(
                    mItemBean,
                    selectPeople,
                    dealMapRule,
                    holidayList,
                    isShow,
                    layoutParams,
                    index,
                    updateTag,
                    isLandscape,
                    subscribeType
                )
            }
            else -> {
                // Any other type is rendered as a web page in an MAChartView; no data request is
                // made here.
                val showView = MAChartView(context)
                AddH5(mItemBean, showView, isShow, subscribeType, isLandscape)
                showView.tag = mItemBean.widgetId
                addItemView(showView, layoutParams, index, updateTag)
                return
            }
        }
    }

    /**
     * Reuses the tagged MAChartView on refresh, applies the widget configuration before data
     * arrives, then shows the skeleton until ChartResultHandler draws the result.
     */
    internal fun getCharts(
        mItemBean: BoardItemBean,
        selectPeople: DeptUserRespond?,
        dealMapRule: List<WHBIWidgetFieldsItemModel>?,
        holidayList: List<Holiday>,
        isShow: Boolean,
        layoutParams: LayoutParams,
        index: Int,
        updateTag: String? = null,
        isLandscape: Boolean,
        subscribeType: Int
    ) {
        var showView = MAChartView(context)
        if (!updateTag.isNullOrEmpty()) {
            for (i in 0 until binding.llType21.childCount) {
                val v = binding.llType21.getChildAt(i)
                if (v.tag == updateTag && v is MAChartView) {
                    showView = v
                }
            }
        }
        //直接更新配置
        showView.setData(mItemBean, isLandscape, subscribeType, false, true)
        showView.showSkeletonView(true)
        // ChartResultHandler draws the result by widget type, tags the view with the widget id
        // (用于局部刷新) and attaches it.
        val chartView = Ref.ObjectRef<MAChartView>().apply { element = showView }
        // A null dealMapRule is sent as-is in the request, but the handler receives an empty list
        // instead.
        model.getChartData(mItemBean, false, selectPeople, dealMapRule)
            .observe(activity, Observer(ChartResultHandler(
                mItemBean, chartView, holidayList, updateTag, isLandscape, this, isShow,
                subscribeType, layoutParams, index, selectPeople, dealMapRule ?: emptyList()
            )))
    }

    internal fun AddH5(
        mItemBean: BoardItemBean,
        showAAChartView: MAChartView,
        isShow: Boolean,
        subscribeType: Int,
        isLandscape: Boolean
    ) {
        // Each query fragment is URL-encoded on its own and appended after "cardDetail", so its ?,
        // = and & become %3F, %3D and %26. For example, planId 7 becomes "%3FplanId%3D7", and the
        // whole route travels as one target parameter value.
        val target = "cardDetail" +
                "${URLEncoder.encode("?planId=${mItemBean.planId}", "UTF-8")}" +
                "${URLEncoder.encode("&widgetId=${mItemBean.widgetId}", "UTF-8")}" +
                "${URLEncoder.encode("&isFullscreen=${if (isLandscape) 1 else 0}", "UTF-8")}"
        // The stored base URL is extended with "&" rather than "?", so its own query string
        // carries over.
        var biUrl =
            SpUtils.getString("bi_url") + "&target=${target}"
        // jsParams is appended without encoding, only when non-empty.
        if (mItemBean.jsParams.isNotEmpty()) {
            biUrl += "&jsParams=${mItemBean.jsParams}"
        }
        // The third argument is true for every subscribeType other than 1.
        showAAChartView.setLoadUrl(
            biUrl, mItemBean,
            subscribeType != 1
        )
        showAAChartView.visibleIf(isShow)
    }

    /**
     * 更新子数据
     */
    fun updateChild(newData: BoardItemBean) {
        // Only children that implement BoardFragment.UpdatableFragment and whose tag equals the
        // widget id are updated; other view kinds here are left alone.
        for (childIndex in 0 until binding.llType21.childCount) {
            val v = binding.llType21.getChildAt(childIndex)
            if (v.tag == newData.widgetId && v is BoardFragment.UpdatableFragment) {
                v.updateData(newData)
            }
        }
    }

    /**
     * 选中图表
     */
    fun showChild(selectPosition: List<String>?) {
        // Only makes matching children visible and never hides others, so goneChild is typically
        // called first to show just the selection. A null list does nothing.
        selectPosition?.forEach { position ->
            for (childIndex in 0 until binding.llType21.childCount) {
                val v = binding.llType21.getChildAt(childIndex)
                if (v.tag == position) {
                    v.visible()
                }
            }
        }
    }

    // 隐藏所有子View
    fun goneChild() {
        // Hides every child of llType21, whatever its type.
        for (childIndex in 0 until binding.llType21.childCount) {
            val v = binding.llType21.getChildAt(childIndex)
            v.gone()
        }
    }

    //热力图数据联动
    private fun dealMapRule(
        mItemBean: BoardItemBean,
        data: HashMap<String, HashMap<String, Array<SortingRuleItem>>>?
    ): MutableList<SortingRuleItem> {
        // Looks up data[bizId][view id]; a missing id becomes the string "null" through toString,
        // and a miss at either level returns an empty list.
        val itemBeanList = mutableListOf<SortingRuleItem>()
        var sourceId = mItemBean.bizId
        val id = mItemBean.chartConfigBean?.view?.id.toString()
        data?.get(sourceId)?.get(id)
            ?.let {
                itemBeanList.clear()
                itemBeanList.addAll(it.toMutableList())
            }
        return itemBeanList
    }

    /**
     * 信息卡片数据请求
     */
    private fun dealCardRequest(
        mItemBean: BoardItemBean,
        person: DeptUserRespond?,
        layoutParams: LayoutParams,
        dealMapRule: List<WHBIWidgetFieldsItemModel>? = null,
        isShow: Boolean,
        index: Int,
        updateTag: String? = null,
        subscribeType: Int
    ) {
        // Info cards follow the same reuse-by-tag, skeleton, then observe pattern as tables and
        // charts.
        var showView = InfoCardView(context)
        if (!updateTag.isNullOrEmpty()) {
            for (i in 0 until binding.llType21.childCount) {
                val v = binding.llType21.getChildAt(i)
                if (v.tag == updateTag && v is InfoCardView) {
                    showView = v
                }
            }
        }
        showView.showSkeletonView(true)
        // DealCardRequestCallback fills the card (设置信息卡片数据) and attaches it on success.
        val cardView = Ref.ObjectRef<InfoCardView>().apply { element = showView }
        // DealCardRequestCallback fills the card on success and calls addItemView with the given
        // index and updateTag.
        model.getChartData(mItemBean, false, person, dealMapRule)
            .observe(activity, Observer(DealCardRequestCallback(
                mItemBean, cardView, subscribeType, isShow, this, layoutParams, index, updateTag
            )))
    }

    internal fun addItemView(
        showView: View,
        layoutParams: ViewGroup.LayoutParams,
        index: Int,
        updateTag: String? = null
    ) {
        // A tagged refresh attaches nothing, because the reused view is already in the container.
        if (updateTag.isNullOrEmpty()) {
            // Clamping example: with 3 children, index 5 appends at 3 and index 2 inserts at 2; an
            // empty container always uses 0.
            val childCount = binding.llType21.childCount
            // 下标超出子View数量时追加到末尾
            val i = if (childCount == 0 || childCount < index) childCount else index
            binding.llType21.addView(showView, i, layoutParams)
            // In the landscape activity, the first attached widget swaps its page-level skeleton
            // image for the scroll view.
            if (context is BILandscapeActivity) {
                val mBindingView = (context as BILandscapeActivity).mBindingView
                mBindingView.imgSkeleton.gone()
                mBindingView.svView.visible()
            }
        }
    }

    /**
     * 获取图表数据
     */
    internal fun getChartData(
        mItemBean: BoardItemBean,
        index: Int,
        selectPeople: DeptUserRespond?,
        layoutParams: LayoutParams,
        dealMapRule: List<WHBIWidgetFieldsItemModel>? = null,
        isShow: Boolean,
        table: SmartTableView? = null,
        fragmentManager: FragmentManager,
        updateTag: String? = null,
        isLandscape: Boolean,
        subscribeType: Int
    ) {
        // A new table takes the landscape flag at construction; a reused one keeps the flag it was
        // built with.
        var showTable = SmartTableView(context, isLandscape)
        if (!updateTag.isNullOrEmpty()) {
            for (i in 0 until binding.llType21.childCount) {
                val v = binding.llType21.getChildAt(i)
                if (v.tag == updateTag && v is SmartTableView) {
                    showTable = v
                }
            }
        }
        // ChartDataCallback gets both the optional table argument and the holder, and attaches the
        // result through addItemView with the same index and updateTag.
        showTable.showSkeletonView(true)
        // ChartDataCallback fills the table, reusing table when one is passed in, and attaches it.
        val tableView = Ref.ObjectRef<SmartTableView>().apply { element = showTable }
        model.getChartData(mItemBean, false, selectPeople, dealMapRule)
            .observe(activity, Observer(ChartDataCallback(
                mItemBean, this, table, tableView, fragmentManager, isLandscape, subscribeType,
                isShow, layoutParams, index, updateTag, selectPeople, dealMapRule ?: emptyList()
            )))
    }

    private fun addEmpty(error: ResultState.Error, index: Int, updateTag: String? = null) {
        var emptyIcon = R.mipmap.icon_empty
        var emptyInfo = "暂无数据".translate()
        if (error.e.code == "403") {
            emptyInfo = "暂无权限".translate()
            emptyIcon = R.mipmap.icon_403
        }
        val emptyView = EmptyView(context, emptyInfo)
        emptyView.setIcon(emptyIcon)
        addItemView(emptyView, layoutParams, index, updateTag)
    }
}
