/*
 * Renders one BI board item as a vertical layout: a title, an optional filter bar, and a content
 * area that holds a chart, table, matrix, info card, empty view or a people list. setData stores
 * the inputs and, for an item, calls showView and then refreshView, which switches on widgetType
 * and observes a ChartItemViewModel LiveData in the host activity's lifecycle. Each result adds
 * views into llItemView. Chart, matrix and table views are cached in fields and reused across
 * refreshes. The rules list is shared between the rule loaders and the request builders, so a rule
 * load must finish before fields are remapped.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartView
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.MatrixItemBean
import com.galmero.weihai.bean.SortBean
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ItemBiAllViewBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.h5.JsApiBi
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.setExcelDataShowWithValueKey
import com.galmero.weihai.widget.FilterView

import java.net.URLEncoder

class BiChartAllView : LinearLayout {
    constructor(context: Context) : super(context) {
        // The context must be a BaseVMActivity, because the cast throws ClassCastException
        // otherwise; the activity serves as LifecycleOwner for every observe call and supplies the
        // fragment manager for the table.
        activity = context as BaseVMActivity<*, *>
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        activity = context as BaseVMActivity<*, *>
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        activity = context as BaseVMActivity<*, *>
        init(attrs)
    }

    /**
     * Assigned in init during construction, so it is ready before setData can run.
     */
    lateinit var mBinding: ItemBiAllViewBinding
    /**
     * Set only when setData receives a non-null item; refreshView, getChartData, chartView and the
     * rule helpers all read it and must not run before that.
     */
    lateinit var mItemBean: BoardItemBean
    private var mSelectPeople: DeptUserRespond? = null
    /**
     * Must be set through setOnCallBackListener before a person is picked in the people list; the
     * lateinit read throws otherwise.
     */
    private lateinit var onCallBackListener: OnCallBackListener
    /**
     * Cached chart WebView, created lazily on the first successful chart or HTML result and reused
     * by later refreshes.
     */
    private var showAAChartView: AAChartView? = null
    /**
     * Cached matrix view for widgetType 17; kept across results so only its data is replaced.
     */
    internal var showMatrixBoardView: MatrixBoardView? = null
    /**
     * Cached table view for getChartData, reused for each reload.
     */
    private var showSmartTableView: SmartTableView? = null

    /**组id->版面数据*/
    private var mType21List: Map<String, List<BoardItemBean>> = LinkedHashMap()

    private val model: ChartItemViewModel = ChartItemViewModel()
    private val activity: BaseVMActivity<*, *>

    /**
     * 列表类型用户列表
     */
    private var mUserList: List<DeptUserRespond> = ArrayList()
    /**
     * Shared full-width, wrap-height params; addFilterView sets its gravity to CENTER, and that
     * change is seen by every later addView that passes this same object.
     */
    private val layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
    )

    /**
     * The layout is inflated with attachToRoot true, so its root becomes a child of this view.
     */
    private fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        mBinding = ItemBiAllViewBinding.inflate(inflater, this, true)
    }

    /**
     * @param item 数据
     * @param mConfigType 类型
     * @param userList 列表用户第一级用户
     * @param selectPeople 选中的用户
     * @param type21List 版面数据
     */
    fun setData(
        item: BoardItemBean?,
        mConfigType: String,
        userList: List<DeptUserRespond>?,
        selectPeople: DeptUserRespond?,
        type21List: Map<String, List<BoardItemBean>>
    ) {
        // The selected person is always replaced (null included), while type21List and userList
        // replace stored values only when non-empty or non-null.
        mSelectPeople = selectPeople
        if (type21List.isNotEmpty()) {
            mType21List = type21List
        }
        if (userList != null) {
            mUserList = userList
        }
        // Clears the content area before either branch; if both item and userList are null, the
        // area stays empty.
        mBinding.llItemView.removeAllViews()
        if (item != null) {
            mItemBean = item
            mBinding.itemTitle.text = mItemBean.name
            // Filters are built before the data request so the filter bar appears while the chart
            // loads.
            showView(mItemBean)
            refreshView(mSelectPeople)
        } else if (userList != null) {
            // With no item, a people list is shown, and each pick is forwarded unchanged to the
            // external listener.
            mBinding.llBiAll.layoutParams = layoutParams
            val view = BrandorPeopleView(context)
            view.setData(mConfigType, userList)
            view.setOnCallBackListener(object : BrandorPeopleView.OnCallBackListener {
                override fun onCallBack(mItemBean: DeptUserRespond) {
                    onCallBackListener.onCallBack(mItemBean)
                }
            })
            mBinding.llItemView.addView(view, layoutParams)
        }
    }

    /**
     * 可视化视图刷新及数据接口获取
     * @param selectPeople
     */
    private fun refreshView(selectPeople: DeptUserRespond?) {
        // Each call registers a new observer on a new LiveData, so repeated refreshes (for example
        // from the filter callback) each add their own result handling.
        when (mItemBean.widgetType) {
            0,//表格
            2,//折线图
            3,//柱状图
            4,//饼图
            6,//柱状图
            8,//百分比图
            10,//面积图
            11,//粉色模式图
            12,//仪表盘
            13,
            14,//漏斗图
            15,//双轴图
            16,//地区上色图
            18,//堆积图
            22,//布局图
            -> {
                mBinding.llBiAll.layoutParams = layoutParams
                model.getChartData(
                    mItemBean,
                    false,
                    selectPeople
                ).observe(activity) { chartState ->
                    when (chartState) {
                        is ResultState.Success -> {
                            // With no chartConfigBean, a success result renders nothing and leaves
                            // the container as it was.
                            if (mItemBean.chartConfigBean != null) {
                                // Clearing here prevents later emissions or refreshes from
                                // stacking duplicate views.
                                mBinding.llItemView.removeAllViews()
                                if (chartState.data != null && chartState.data!!.resultList.isNotEmpty()) {
                                    // Non-empty results are drawn at a fixed height of 320 dp;
                                    // this local layoutParams shadows the shared field.
                                    val heightPx: Int =
                                        DisplayUtil.dpToPx(320)
                                    val layoutParams = LayoutParams(
                                        LayoutParams.MATCH_PARENT,
                                        heightPx
                                    )
                                    // The view must exist before chartView runs, because chartView
                                    // dereferences showAAChartView with !!.
                                    if (showAAChartView == null) {
                                        showAAChartView = AAChartView(context)
                                    }
                                    chartView(chartState)
                                    mBinding.llItemView.addView(
                                        showAAChartView,
                                        layoutParams
                                    )
                                } else {
                                    // When there are no result rows, static HTML from
                                    // widgetProps.content is shown instead, and a no-data
                                    // placeholder appears only when that content is also null or
                                    // empty.
                                    val content =
                                        mItemBean.chartConfigBean?.widgetProps?.content
                                    if (content.isNullOrEmpty()) {
                                        val view = EmptyView(context, "暂无数据")
                                        mBinding.llItemView.addView(
                                            view,
                                            layoutParams
                                        )
                                    } else {
                                        if (showAAChartView == null) {
                                            showAAChartView = AAChartView(context)
                                        }
                                        // Text is zoomed to 300 percent before the HTML is loaded
                                        // into the cached view; the base URL is null.
                                        showAAChartView!!.settings.textZoom =
                                            300
                                        showAAChartView!!.loadDataWithBaseURL(
                                            null,
                                            content,
                                            "text/html",
                                            "UTF-8",
                                            null
                                        )
                                        mBinding.llItemView.addView(
                                            showAAChartView,
                                            layoutParams
                                        )
                                    }
                                }
                            }
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            addEmpty(chartState)
                        }
                    }
                }
            }
            1 -> {//表格
                // A null style or flag counts as false; when true, paging is forced to page 1 with
                // 10 rows before loading, otherwise the item's paging fields are left as they are.
                if (mItemBean.chartConfigBean?.widgetStyle?.isHidePagination ?: false) {
                    mItemBean.splitPage = true
                    mItemBean.pageNo = 1
                    mItemBean.pageSize = 10
                }
                getChartData()
            }
            5 -> {//数据大屏
                // Map rules are loaded first; each widget field whose origin equals a rule's
                // selField becomes a new field with the rule's urlField as origin and its
                // variable. For example, a field with origin a and a rule with selField a and
                // urlField b yields origin b. A field that matches two rules produces two entries.
                gone(mBinding.itemTitle)
                mBinding.llBiAll.layoutParams = layoutParams
                model.getMapRulerData().observe(activity) { ruler ->
                    when (ruler) {
                        is ResultState.Success -> {
                            dealMapRule(ruler.data)
                            val layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            val fields = FilterTools.getList(mItemBean)
                            val newList = mutableListOf<WHBIWidgetFieldsItemModel>()
                            fields.forEach { item ->
                                rules.forEach { rule ->
                                    if (item.origin == rule.selField) {
                                        newList.add(
                                            WHBIWidgetFieldsItemModel(
                                                origin = rule.urlField,
                                                variable = rule.variable
                                            )
                                        )
                                    }
                                }
                            }
                            // The info card is added only on success with non-null data; other
                            // states add nothing here.
                            model.getChartDataAndSelect(
                                mItemBean,
                                newList,
                                selectPeople
                            ).observe(activity) { state ->
                                if (state is ResultState.Success && state.data != null) {
                                    val view = InfoCardView(context)
                                    view.setData(mItemBean, state.data!!, subscribeType = 1)
                                    mBinding.llItemView.addView(view, layoutParams)
                                }
                            }
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            addEmpty(ruler)
                        }
                    }
                }
            }
            17 -> {//矩阵图
                mBinding.llBiAll.layoutParams = layoutParams
                // Builds one matrix cell per configured metric from the first result row only.
                model.getChartData(
                    mItemBean,
                    false,
                    selectPeople
                ).observe(activity) {
                    when (it) {
                        is ResultState.Success -> {
                            val listMetric = ArrayList<MatrixItemBean>()
                            if (it.data != null) {
                                val result = it.data!!.resultList
                                val metrics =
                                    mItemBean.chartConfigBean?.widgetProps?.metrics
                                if (metrics != null && metrics.size > 0 && result.isNotEmpty()) {
                                    metrics.forEach { item ->
                                        var showX = result[0][getKey(item)].toString()
                                        if (showX == "null") showX = ""
                                        val dataShow = setExcelDataShowWithValueKey(
                                            showX, item, true
                                        )
                                        listMetric.add(
                                            MatrixItemBean(
                                                item.titleName,
                                                dataShow,
                                                "",
                                                "",
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                            // The matrix view is created once; later results replace its data
                            // and re-add it when the container has been cleared.
                            if (showMatrixBoardView == null) {
                                showMatrixBoardView = MatrixBoardView(context)
                                showMatrixBoardView!!.setData(listMetric)
                                mBinding.llItemView.addView(
                                    showMatrixBoardView, layoutParams
                                )
                            } else {
                                // If the cached view is still attached, setData alone updates it;
                                // re-adding a view that already has a parent would throw
                                // IllegalStateException, which the parent check avoids.
                                showMatrixBoardView!!.setData(listMetric)
                                if (showMatrixBoardView!!.parent == null) {
                                    mBinding.llItemView.addView(
                                        showMatrixBoardView, layoutParams
                                    )
                                }
                            }
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            addEmpty(it)
                        }
                    }
                }
            }
            19 -> {//我的任务指标卡
                // Order rules must be stored in rules before dealCardRequest builds its sort
                // fields from them; errors on this path add no view.
                gone(mBinding.itemTitle)
                model.getOrderRulerData().observe(activity) {
                    when (it) {
                        is ResultState.Success -> {
                            dealOrderRule(it.data)
                            dealCardRequest(selectPeople)
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {}
                    }
                }
            }//我的任务指标卡

            20 -> {//长者画像
                // Same rule remapping as type 5, but the source fields come from
                // linkFields["content"].configurableFieldGroup, the request goes through
                // getMapChartData, and the title stays visible.
                model.getMapRulerData().observe(activity) { ruler ->
                    when (ruler) {
                        is ResultState.Success -> {
                            dealMapRule(ruler.data)
                            val newList = ArrayList<WHBIWidgetFieldsItemModel>()
                            mItemBean.chartConfigBean?.widgetStyle?.linkFields?.get("content")?.configurableFieldGroup?.forEach { item ->
                                rules.forEach { rule ->
                                    if (item.origin == rule.selField) {
                                        newList.add(
                                            WHBIWidgetFieldsItemModel(
                                                origin = rule.urlField,
                                                variable = rule.variable
                                            )
                                        )
                                    }
                                }
                            }
                            model.getMapChartData(
                                mItemBean,
                                newList,
                                selectPeople
                            ).observe(activity) { state ->
                                if (state is ResultState.Success && state.data != null) {
                                    val view = InfoCardView(context)
                                    view.setData(mItemBean, state.data!!, subscribeType = 1)
                                    mBinding.llItemView.addView(view, layoutParams)
                                }
                            }
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {}
                    }
                }
            }//长者画像
            21 -> {//21布局
                mBinding.llBiAll.layoutParams = layoutParams
                gone(mBinding.itemTitle)
                // The map rule result is not read here; any success adds a new Tab21View, and
                // errors add nothing.
                model.getMapRulerData().observe(activity) {
                    when (it) {
                        is ResultState.Success -> {
                            val view = Tab21View(context)

                            mItemBean.chartConfigBean?.tabOptions?.tabStyle?.type
                            mBinding.llItemView.addView(view, layoutParams)
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {}
                    }
                }
            }//21布局
            else -> {//占位布局
                // Any other widget type still issues the data request, but on success it always
                // shows the placeholder view, whatever the data.
                model.getChartData(mItemBean).observe(activity) { state ->
                    when (state) {
                        is ResultState.Success -> {
                            when (mItemBean.widgetType) {
                                else -> {
                                    val view = EmptyView(context, "占位布局")
                                    mBinding.llItemView.addView(view, layoutParams)
                                }
                            }
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            addEmpty(state)
                        }
                    }
                }
            }
        }
    }


    private fun addEmpty(it: ResultState.Error) {
        // An error code of "403" shows the no-permission text and any other code shows no-data;
        // the view is appended without clearing the container.
        val emptyInfo = if (it.e.code == "403") {
            "暂无权限"
        } else {
            "暂无数据"
        }
        val view = EmptyView(context, emptyInfo)
        mBinding.llItemView.addView(view, layoutParams)
    }

    /**
     * 表格加载
     */
    fun getChartData() {
        // Table path: on success the container is cleared and the cached SmartTableView is filled,
        // or a no-data view is shown when the result list is empty.
        model.getChartData(mItemBean).observe(activity) { state ->
            when (state) {
                is ResultState.Success -> {
                    mBinding.llItemView.removeAllViews()
                    if (state.data != null && state.data!!.resultList.isNotEmpty()) {
                        if (showSmartTableView == null) {
                            showSmartTableView = SmartTableView(context)
                        }
                        // The table's getData callback calls this method again; it uses the field
                        // mItemBean, not the callback argument, so paging values stored on the
                        // item are sent with the new request.
                        showSmartTableView!!.setOnViewListener(object : SmartTableView.OnViewListener {
                            override fun getData(mItemBean: BoardItemBean) {
                                getChartData()
                            }
                        })
                        showSmartTableView!!.setData(mItemBean, state.data, activity.supportFragmentManager, false, 1)
                        mBinding.llItemView.addView(
                            showSmartTableView,
                            layoutParams
                        )
                    } else {
                        val view = EmptyView(context, "暂无数据")
                        mBinding.llItemView.addView(
                            view,
                            layoutParams
                        )
                    }
                }
                is ResultState.Loading -> {}
                is ResultState.Error -> {
                    addEmpty(state)
                }
            }
        }
    }

    private fun chartView(it: ResultState.Success<ChartBean>) {
        // Switches on widgetProps.widgetType rather than mItemBean.widgetType. The caller
        // guarantees a non-null chartConfigBean and an existing showAAChartView.
        when (mItemBean.chartConfigBean?.widgetProps?.widgetType) {
            2 -> {//折线图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.lineChartStyle(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            3 -> {//柱状图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configColumnLineChart(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            4 -> {//饼图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configPieChart(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            6 -> {//普通柱状图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configColumnChart1(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            8 -> {//百分比图
                val content = mItemBean.chartConfigBean?.widgetProps?.content
                // Type 8 ignores the result data and renders the configured HTML, or an empty page
                // when content is null.
                showAAChartView!!.settings.textZoom = 300
                showAAChartView!!.loadDataWithBaseURL(
                    null,
                    content ?: "",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            10 -> {//面积图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configAreaChart(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            11 -> {//粉色模式图
                // Uses the pie configuration with an extra argument of 1.
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configPieChart(
                        it.data, mItemBean.chartConfigBean!!, 1
                    )
                )
            }
            14 -> {//漏斗图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configFunnelChart(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }
            15 -> {//双轴图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configDoubleYAxesChart(
                        it.data!!, mItemBean.chartConfigBean!!
                    )
                )
            }
            18 -> {//堆积图
                showAAChartView!!.aa_drawChartWithChartOptions(
                    ChartConfig.configMoreLineChart(
                        it.data, mItemBean.chartConfigBean!!
                    )
                )
            }

            else -> {
                // Any type not listed hides the title and filter and loads a web page with a
                // JsApiBi bridge, with JavaScript enabled.
                gone(mBinding.itemTitle)
                gone(mBinding.filter)
                val jsApi = JsApiBi(context)
                val webSettings = showAAChartView!!.settings
                webSettings!!.javaScriptEnabled = true
                showAAChartView!!.addJavascriptObject(jsApi, null)
                // The query text is URL-encoded so it travels inside the outer target parameter.
                // For example, planId 7 and widgetId 9 give
                // cardDetail%3FplanId%3D7%26widgetId%3D9, appended as &target= to the URL stored
                // under bi_url.
                var params = URLEncoder.encode("?planId=" + mItemBean.planId, "UTF-8")
                params += URLEncoder.encode("&widgetId=" + mItemBean.widgetId, "UTF-8")
                val target = "cardDetail$params"
                val weburl = SpUtils.getString("bi_url")
                val url = "${weburl}&target=$target"
                showAAChartView!!.loadUrl(url)
            }
        }
    }

    /**
     * 过滤条件view
     * @param item BoardItemBean
     */
    private fun showView(item: BoardItemBean) {
        // The filter bar is hidden and emptied first so filters from a previously shown item never
        // remain; it is shown again only when configFilters is non-empty.
        mBinding.filter.visibility = View.GONE
        val configFilters = item.chartConfigBean?.widgetProps?.configFilters
        mBinding.filter.removeAllViews()
        if (!configFilters.isNullOrEmpty()) {
            mBinding.filter.visibility = View.VISIBLE
            addFilterView(item)
        }
    }

    /**
     * 添加过滤可视化容器
     * @param item BoardItemBean
     */
    private fun addFilterView(item: BoardItemBean) {
        layoutParams.gravity = Gravity.CENTER
        val view = FilterView(context)
        view.setData(item)
        // A filter change clears the content and re-runs refreshView with the last selected
        // person; the callback's item argument is not used.
        view.setOnCallBackListener(object : FilterView.OnCallBackListener {
            override fun onCallBack(mItemBean: BoardItemBean) {
                mBinding.llItemView.removeAllViews()
                refreshView(mSelectPeople)
            }
        })
        mBinding.filter.addView(view, layoutParams)
    }

    /**
     * Receives the person picked in the people list that setData shows when no item is given.
     */
    interface OnCallBackListener {
        fun onCallBack(mItemBean: DeptUserRespond)
    }

    fun setOnCallBackListener(listener: OnCallBackListener) {
        onCallBackListener = listener
    }

    /**数据大屏弹框选中数据*/
    private val rules = mutableListOf<SortingRuleItem>()
    private fun dealMapRule(data: HashMap<String, HashMap<String, Array<SortingRuleItem>>>?) {
        val bId = mItemBean.bizId
        // A null view id stringifies to "null", which is then used as the lookup key; an id of 42
        // looks up data[bizId]["42"].
        val wId = mItemBean.chartConfigBean?.view?.id.toString()
        if (data != null && data[bId] != null && data[bId]!![wId] != null) {
            rules.clear()
            rules.addAll(data[bId]!![wId]!!.toMutableList())
        }
    }

    /**指标卡弹框选中数据*/
    private fun dealOrderRule(data: HashMap<String, HashMap<String, Array<SortingRuleItem>>>?) {
        val bId = mItemBean.bizId
        val wId = mItemBean.chartConfigBean?.view?.id.toString()
        // Same two-level lookup as dealMapRule (bizId, then the view id as a string); it is used
        // only by the type 19 path.
        if (data != null && data[bId] != null && data[bId]!![wId] != null) {
            rules.clear()
            rules.addAll(data[bId]!![wId]!!.toMutableList())
        }
    }

    private fun dealCardRequest(person: DeptUserRespond?) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Matching fields are changed in place: origin becomes the rule's orderField and sort is
        // taken from ChartUtils.returnType. Because origin changes inside the inner loop, later
        // rules are compared against the new origin.
        val list = FilterTools.getList(mItemBean)
        val sortFields = mutableListOf<WHBIWidgetFieldsItemModel>()
        list.forEach { item ->
            rules.forEach { rule ->
                if (item.origin == rule.selField) {
                    item.origin = rule.orderField
                    item.sort = SortBean(ChartUtils.returnType(rule))
                    sortFields.add(item)
                }
            }
        }
        model.getCardChartData(
            mItemBean,
            sortFields, person
        ).observe(activity) {
            when (it) {
                is ResultState.Success -> {
                    if (it.data != null) {
                        // The card is added only for widgetType 19; other types, null data and
                        // errors add nothing.
                        if (mItemBean.widgetType == 19) {
                            val view = InfoCardView(context)
                            view.setData(mItemBean, it.data!!, subscribeType = 1)
                            mBinding.llItemView.addView(view, layoutParams)
                        }
                    }
                }
                is ResultState.Loading -> {}
                is ResultState.Error -> {}
            }
        }
    }

    fun getKey(metric: WHBIWidgetFieldsItemModel): String? {
        // The key is the bare origin when agg is empty, and otherwise agg wrapped around origin;
        // for example, agg sum and origin amount give sum(amount).
        return if (metric.agg == "") metric.origin else metric.agg + "(" + metric.origin + ")"
    }
}
