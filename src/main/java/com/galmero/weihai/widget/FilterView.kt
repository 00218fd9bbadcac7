/*
 * Renders a filter bar for a board item and turns the user's picks into an updated BoardItemBean,
 * which it hands to OnCallBackListener. setData must run first: it stores the item, the filter
 * mode (0 reads widgetProps.configFilters, 1 converts filterComponentList) and the mapping rules,
 * then shows the first filter in a TimeAndSelectView and, when there are several, a button that
 * opens FilterListSelectPopup. Dropdown choices load option lists per field through
 * FilterViewViewModel, count replies until all have arrived, and then open CrmSelectPopup. Tree
 * choices load flat nodes, nest them, and open LecaiTreeSelectPopup. Picks are written into
 * configChange, which starts as the same object as chartConfigBean; the flags type and currTag
 * decide whether a result refreshes the open multi-filter popup or redraws the bar and notifies
 * the listener.
 */
package com.galmero.weihai.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.savvi.rangedatepicker.SubTitle
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.FilterItemModel
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.ListData
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ViewFilterHorizontalBinding
import com.galmero.weihai.utils.ChartUtils.filterComponentModeltoWHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.ChartUtils.filterComponentTofilter
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import java.time.Year

/**
 * Every network call casts context to BaseVMActivity and observes on it, so the view must be
 * created with such an activity as its context before setData or any pick runs.
 */
class FilterView : LinearLayout {
    private lateinit var mBinding: ViewFilterHorizontalBinding
    private lateinit var mItemBean: BoardItemBean
    /**
     * Set to 1 while the multi-filter popup opened by initFlitList is in charge, and back to 0
     * each time addFilterItem rebuilds the bar row; together with type it routes popup results.
     */
    private var currTag = 0
    /**
     * Set to 1 by both popup paths in initFlitList and never set back anywhere in this class, so
     * after the first popup use only currTag tells the two routes apart.
     */
    private var type = 0
    /**
     * Guards onGetSelectList against starting a load; getFilterList and the popup callbacks set it
     * true again.
     */
    private var canClick = true
    /**
     * Index into configFilters or filterComponentList of the filter being edited; it is -1 until a
     * filter is picked, and the filterType 1 writes in showLecaiTreePop check that it is above -1.
     */
    private var selectPosition = -1
    private lateinit var onCallBackListener: OnCallBackListener
    /**
     * Number of fields whose option lists getFilterList requested; the select popup opens when
     * tempOrderSize reaches it.
     */
    var orderSize = 0
    /**
     * Counts replies for the current load, success or error alike, and is reset to 0 before every
     * new load.
     */
    var tempOrderSize = 0
    /**
     * Options gathered from all replies of one load; cleared before each load and handed whole to
     * CrmSelectPopup.
     */
    var filterList: MutableList<ListData> = ArrayList()
    val model = FilterViewViewModel()
    /**
     * 0 means filters come from widgetProps.configFilters, 1 means they come from
     * filterComponentList; setData sets it, and it picks which list every later read and write
     * uses.
     */
    private var filterType = 0
    /**
     * Kept so that tree and dropdown results can be pushed back into the open multi-filter popup
     * through its getConfig.
     */
    var filterPop: FilterListSelectPopup? = null
    /**
     * Copy of the mapping rules last given to setData, passed along with every option request.
     */
    private var dealMapRuleList: MutableList<WHBIWidgetFieldsItemModel> = arrayListOf()
    /**
     * Holiday markers for the date pickers, refilled from the current year's holiday data whenever
     * a date or week filter is shown.
     */
    private val subTitles = ArrayList<SubTitle>()

    private var activity: Activity? = null

    constructor(context: Context) : super(context) {
        if (context is Activity) {
            this.activity = context
        }
        init(null)
    }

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
     * Inflates the layout into this view and sets 5dp side padding and a 60dp minimum height;
     * attrs is not read.
     */
    private fun init(attrs: AttributeSet?) {
        mBinding = ViewFilterHorizontalBinding.inflate(
            LayoutInflater.from(context), this
        )
        this.setPadding(
            DisplayUtil.dpToPx(5),
            0,
            DisplayUtil.dpToPx(5),
            0
        )
        this.minimumHeight = DisplayUtil.dpToPx(60)
    }

    /**
     * Opens the list of all filters. Setting currTag to 1 means later tree and dropdown results
     * belong to this popup, so they go back into it via getConfig instead of redrawing the bar.
     * The callback has three cases: a non-null field list starts a dropdown load for the chosen
     * index, isTree starts a tree load, and otherwise data is the finished item, which redraws the
     * bar and is reported to the listener.
     */
    private fun initFlitList() {
        currTag = 1
        canClick = true
        filterPop = FilterListSelectPopup(
            context, mItemBean, filterType,
            subTitles
        ) { data, position, index, isTree ->
            if (position != null) {
                //选择下拉类型
                type = 1
                tempOrderSize = 0
                filterList.clear()
                getFilterList(index, position)


            } else if (isTree) {
                // 乐才树组件
                type = 1
                selectPosition = index
                getLecaiTreeNet()
            } else {
                mItemBean = data
                setData(mItemBean, filterType, dealMapRuleList)
                mItemBean.seachType = filterType
                onCallBackListener.onCallBack(mItemBean)
            }
        }
        // The popup is capped at 80% of the screen height and does not move up with the soft
        // keyboard.
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
            .asCustom(filterPop!!)
            .show()
    }

    /**
     * Builds the listener for the single TimeAndSelectView in the bar; each callback works on
     * mItemBean as last set by setData.
     */
    private fun onViewListener(): TimeAndSelectView.OnViewListener {
        return object : TimeAndSelectView.OnViewListener {
            override fun onChecked(mData: WHBIWidgetFieldsItemModel) {
                // A finished filter value is merged into configChange through getConfig and
                // reported at once, without any popup.
                mItemBean = getConfig(mData)
                mItemBean.seachType = filterType
                onCallBackListener.onCallBack(mItemBean)
            }

            override fun onGetSelectList(
                orign: List<WHBIWidgetFieldsItemModel>,
                position: Int
            ) {
                // Resets the reply counter and the gathered options so the new load starts from
                // nothing.
                tempOrderSize = 0
                filterList.clear()
                if (canClick) {
                    canClick = false
                    getFilterList(position, orign)
                }
            }

            override fun getLecaiTree(position: Int) {
                selectPosition = position
                getLecaiTreeNet()
            }
        }
    }

    /**
     * 获取乐才树组件数据
     */
    private fun getLecaiTreeNet() {
        (context as BaseVMActivity<*, *>).run {
            // Each call adds an observer tied to the activity's lifecycle; only a Success carrying
            // data shows the tree, and Loading and Error are ignored.
            model.getLecaiTreeData().observe(this) {
                when (it) {
                    is ResultState.Success -> {
                        // The flat nodes are nested by transformData, and an empty result opens no
                        // popup.
                        it.data?.let { data ->
                            transformData(data).toMutableList().let { treeData ->

                                if (treeData.isNotEmpty())
                                    showLecaiTreePop(treeData)
                            }
                        }

                    }
                    is ResultState.Loading -> {

                    }

                    is ResultState.Error -> {

                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Builds a tree from a flat list linked by id and pid and returns the roots. Each node's
     * children list is replaced with a new empty one. A node whose pid matches some id in data is
     * added to that parent's children only if the parent is already in lookup, that is, if it
     * comes earlier in data. Example: A(id 1, pid 0) then B(id 2, pid 1) gives roots [A] with
     * A.children = [B].
     */
    private fun transformData(data: List<LeCaiTreeData>): List<LeCaiTreeData> {
        val lookup = mutableMapOf<String?, LeCaiTreeData>()  // Map to store nodes by id
        val rootNodes = mutableListOf<LeCaiTreeData>()       // List to store root nodes

        for (item in data) {
            val id = item.id
            val pid = item.pid
            item.children = mutableListOf() // Initialize the children list
            if (id != null) {
                lookup[id] = item           // Add the item to the map
            }

            // Check if the current item is a child of any other item
            val isChild = data.any { it.id == pid }
            // isChild is checked against the whole input, while lookup holds only the nodes seen
            // so far.
            if (isChild) {
                // Add current node as a child of its parent
                lookup[pid]?.children?.add(item)
            } else {
                // If it has no parent in the data, it's a root node
                rootNodes.add(item)
            }
        }

        return rootNodes // Return the structured tree data
    }

    /**
     * 乐才树组件弹框
     */
    private fun showLecaiTreePop(data: MutableList<LeCaiTreeData>) {
        //checked保存当前选中的数据,没有选中或单选时不传值
        val checked: MutableList<String>?
        val defaultValue =
            mItemBean.configChange?.widgetProps?.filterComponentList?.get(selectPosition)?.control?.defaultValue
        // The current value is read from configChange but single is read from chartConfigBean. For
        // multi-select, a non-empty defaultValue is cast to a list of strings and passed as the
        // preselection; single-select starts with nothing checked. The empty string written when a
        // tree pick is cleared counts as no preselection.
        val single =
            mItemBean.chartConfigBean?.widgetProps?.filterComponentList?.get(selectPosition)?.control?.single ?: false
        checked = if (defaultValue != null && defaultValue.toString().isNotEmpty() && !single) {
            defaultValue as MutableList<String>
        } else {
            null
        }

        // A list result, empty or not, is stored as the filter's value (an empty one as ""), but
        // only for filterType 1, and then either refreshes the multi-filter popup or redraws the
        // bar; a null result changes no value.
        LecaiTreeSelectPopup.show(context, data, checked,
                single){selectedData->
            if (mItemBean.configChange == null) {
                mItemBean.configChange = mItemBean.chartConfigBean
            }
            if (selectedData != null) {
                if (selectedData.isNotEmpty()) {
                    if (filterType == 1 && selectPosition > -1) {
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )?.control?.defaultValue = selectedData
                    }
                } else {
                    if (filterType == 1 && selectPosition > -1) {
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )?.control?.defaultValue = ""
                    }
                }
                // type == 1 together with currTag == 1 means the pick came from inside the
                // multi-filter popup, so the edited filter is sent back to it through getConfig
                // and nothing is reported yet.
                if (type == 1 && currTag == 1) {
                    canClick = true
                    if (filterType == 0) {
                        mItemBean.configChange?.widgetProps?.configFilters?.get(selectPosition)
                            ?.let {
                                filterPop?.getConfig(
                                    it
                                )
                            }
                    } else {
                        // filterComponentList entries are converted to the field model that
                        // FilterListSelectPopup.getConfig takes.
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )
                            ?.let {
                                filterPop?.getConfig(
                                    filterComponentModeltoWHBIWidgetFieldsItemModel(it)
                                )
                            }
                    }
                } else {
                    // Outside the multi-filter popup, the bar is redrawn and the listener is
                    // told.
                    setData(mItemBean, filterType, dealMapRuleList)
                    mItemBean.seachType = filterType
                    onCallBackListener.onCallBack(mItemBean)
                }
            } else {
                // With a null result only the popup case does anything; the bar and the listener
                // are left alone.
                if (type == 1 && currTag == 1) {
                    canClick = true
                    if (filterType == 0) {
                        mItemBean.configChange?.widgetProps?.configFilters?.get(selectPosition)
                            ?.let {
                                filterPop?.getConfig(
                                    it
                                )
                            }
                    } else {
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )
                            ?.let {
                                filterPop?.getConfig(
                                    filterComponentModeltoWHBIWidgetFieldsItemModel(it)
                                )
                            }
                    }
                }
            }
        }

    }

    /**
     * 获取下拉筛选框数据
     */
    private fun getFilterList(
        position: Int,
        fields: List<WHBIWidgetFieldsItemModel>
    ) {
        // Starts loading option lists for every field of the filter at position. orderSize is
        // fixed to fields.size up front, and each reply, success or error, goes through the
        // overload below, which opens the select popup once the count is reached. Example: three
        // fields give orderSize 3, and the popup opens on the third reply with options from all
        // three in filterList.
        canClick = true
        selectPosition = position
        orderSize = fields.size
        // Every path that writes a pick first makes sure configChange exists, because the
        // null-safe writes through it would otherwise do nothing.
        if (mItemBean.configChange == null) {
            mItemBean.configChange = mItemBean.chartConfigBean
        }
        if (filterType == 0) {
            // In filterType 0 the filter being loaded is flagged; setData clears every such flag
            // again when the bar is rebuilt.
            mItemBean.configChange?.widgetProps?.configFilters?.get(position)?.isFilterTag = true
        }
        (context as BaseVMActivity<*, *>).run {
            fields.forEach {

                // filterType 1 fields keep origin and source in the nested field object, while
                // filterType 0 fields carry them directly.
                val origin = if (filterType == 1) {
                    it.field?.origin
                } else {
                    it.origin

                }
                val id = it.id ?: ""
                val source = if (filterType == 1) {
                    it.field?.source
                } else {
                    it.source

                }

                // A field with a null origin sends no request.
                if (origin != null) {
                    // Source "3" fields fetch a raw result list that must be converted first; with
                    // filterType 1 the request uses the field's own type3Item bean when there is
                    // one.
                    if ("3" == source) {
                        var mItemBeans: BoardItemBean = mItemBean
                        val control = it.field?.type3Item
                        if (filterType == 1 && control != null) {
                            mItemBeans = control
                        }
                        model.requestDataList(
                            mItemBeans,
                            origin,
                            dealMapRuleList
                        ).observe(this) { state ->
                            when (state) {
                                is ResultState.Success -> {
                                    val filterListData =
                                        state.data
                                    filterListData?.resultList?.let {
                                        // If conversion throws, the whole reply's options are
                                        // dropped after logging, yet the reply still counts toward
                                        // orderSize below.
                                        try {
                                            val list = convertList(it)
                                            filterList.addAll(
                                                getPopList(
                                                    origin,
                                                    id,
                                                    list
                                                )
                                            )
                                        } catch (e: Exception) {
                                            Log.e("TAG", "getFilterList: " + "$e")
                                        }
                                    }

                                    // Here it is the forEach field again, not the result list, so
                                    // the reply is counted against that field.
                                    getFilterList(it, origin)
                                }

                                is ResultState.Error -> {
                                    getFilterList(it, origin)
                                }

                                is ResultState.Loading -> {}
                                else -> {}
                            }
                        }

                    } else {
                        // Other sources get rows from getFilterData that are already shaped as
                        // maps of FilterItemModel.
                        model.getFilterData(mItemBean, it, dealMapRuleList, filterType)
                            .observe(this) { state ->
                                when (state) {
                                    is ResultState.Success -> {
                                        val filterListData =
                                            state.data

                                        filterList.addAll(
                                            getPopList(
                                                origin,
                                                id,
                                                filterListData
                                            )
                                        )
                                        getFilterList(it, origin)
                                    }

                                    is ResultState.Error -> {
                                        // An error still counts as a reply, so one failed field
                                        // adds no options but does not hold back the popup.
                                        getFilterList(it, origin)
                                    }

                                    is ResultState.Loading -> {}
                                    else -> {}
                                }

                            }
                    }
                }

            }
        }
    }
    /**
     * Turns each raw row, a map of key to nested map, into a map of key to FilterItemModel built
     * from the nested "label" and "value" strings, keeping key order. Entries that are not maps
     * are dropped, and a missing label or value becomes "". Example: {a: {label: "X", value: "1"},
     * b: 5} becomes {a: FilterItemModel("X", "1")}. A non-string label or value makes the cast
     * throw, which getFilterList catches.
     */
    fun convertList(
        inputList: List<LinkedHashMap<String, Any>>
    ): List<Map<String, FilterItemModel>> {
        val resultList = ArrayList<Map<String, FilterItemModel>>(inputList.size)

        for (item in inputList) {
            val map = LinkedHashMap<String, FilterItemModel>()
            for ((key, value) in item) {
                if (value is Map<*, *>) {
                    val filterValue = value as Map<String, Any>
                    map[key] = FilterItemModel(
                        label = filterValue["label"] as String? ?: "",
                        value = filterValue["value"] as String? ?: ""
                    )
                }
            }
            resultList.add(map)
        }

        return resultList.toMutableList()
    }

    /**
     * Counts one reply for the current load. When the count equals orderSize, single or multiple
     * mode is taken from the field whose reply arrived last (filterSingleChecked in filterType 0,
     * control.single defaulting to false in filterType 1), and that field's origin is passed on to
     * the popup.
     */
    private fun getFilterList(
        field: WHBIWidgetFieldsItemModel,
        origin: String
    ) {
        tempOrderSize++
        if (tempOrderSize == orderSize) {
            var isSingle = field.filterSingleChecked
            if (filterType == 1) {
                val control = field.control
                isSingle = control?.single ?: false
            }
            if (!isSingle) {
                initObserver(origin, Const.SELECT_MODE_MUTIPLE)
            } else {
                initObserver(origin, Const.SELECT_MODE_SINGLE)
            }
        }
    }


    /**
     * Shows the gathered options in CrmSelectPopup and writes the picked titles into configChange.
     * A null result leaves every value as it was, an empty list clears the value, and a non-empty
     * list stores the titles joined with commas. Afterwards the same popup-or-bar routing as in
     * showLecaiTreePop applies.
     */
    fun initObserver(
        origin: String,
        selectType: Int
    ) {
        CrmSelectPopup.show(
            context,
            filterList,
            selectType
        ) { mutableList ->
            if (mItemBean.configChange == null) {
                mItemBean.configChange = mItemBean.chartConfigBean
            }
            // configFilters refers to the list inside configChange, so the assignment at the end
            // writes back the same list, or a new empty list when there was none.
            var configFilters = mItemBean.configChange?.widgetProps?.configFilters
            if (mutableList != null) {
                if (mutableList.isNotEmpty()) {
                    var str = ""
                    // In filterType 0 one popup can hold options from several filters. Each picked
                    // item's id is matched against the filters' origins (getPopList builds items
                    // with the origin as their third argument), and a filter with no picked item
                    // keeps its old value.
                    if (filterType == 0) {
                        for (data in mutableList) {
                            val filter =
                                configFilters?.firstOrNull { filterObj ->
                                    data.id == filterObj.origin
                                }
                            if (filter != null) {
                                str = mutableList.filter { it.id == filter.origin }
                                    .joinToString(",") { it.title.toString() }
                                // Each matching filter gets only the titles whose id equals its
                                // own origin, joined with commas.
                                filter.defaultValue = str
                                filter.isFilterTag = true
                            }
                        }
                        mItemBean.configChange?.widgetProps?.configFilters =
                            configFilters ?: arrayListOf()
                    } else {
                        val components = mItemBean.configChange?.widgetProps?.filterComponentList
                        // filterType 1 writes the joined titles into the component at
                        // selectPosition, and only when they differ from its current value.
                        // Example: picks A and B give "A,B".
                        if (components != null && components.size > 0) {
                            if (components[selectPosition].control?.defaultValue != mutableList.joinToString(
                                    ","
                                ) {
                                    it.title.toString()
                                }) {
                                components[selectPosition].control?.defaultValue =
                                    mutableList.joinToString(",") { it.title.toString() }
                            }
                        }
                    }

                } else {
                    // With an empty pick, filterType 0 clears only the filter whose origin matches
                    // the one passed in, which comes from the field whose reply arrived last.
                    if (filterType == 0) {
                        configFilters?.firstOrNull { it ->
                            it.origin == origin
                        }?.apply { defaultValue = null }
                    } else {
                        val components = mItemBean.configChange?.widgetProps?.filterComponentList
                        if (components != null && components.size > 0 ) {
                            if( components[selectPosition].control?.defaultValue != ""){
                                components[selectPosition].control?.defaultValue = ""
                            }
                        }
                    }
                }

                if (type == 1 && currTag == 1) {
                    canClick = true
                    if (filterType == 0) {
                        mItemBean.configChange?.widgetProps?.configFilters?.get(
                            selectPosition
                        )?.let {
                            filterPop?.getConfig(it)
                        }
                    } else {
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )?.let {
                            filterPop?.getConfig(
                                filterComponentModeltoWHBIWidgetFieldsItemModel(it)
                            )
                        }
                    }
                } else {
                    setData(mItemBean, filterType, dealMapRuleList)
                    mItemBean.seachType = filterType
                    onCallBackListener.onCallBack(mItemBean)

                }
            } else {
                if (type == 1 && currTag == 1) {
                    canClick = true
                    if (filterType == 0) {
                        mItemBean.configChange?.widgetProps?.configFilters?.get(selectPosition)
                            ?.let {
                                filterPop?.getConfig(
                                    it
                                )
                            }
                    } else {
                        mItemBean.configChange?.widgetProps?.filterComponentList?.get(
                            selectPosition
                        )
                            ?.let {
                                filterPop?.getConfig(
                                    filterComponentModeltoWHBIWidgetFieldsItemModel(it)
                                )
                            }
                    }
                }
            }

        }

    }

    /**
     * Turns one reply into options for the select popup, marking those already chosen. The current
     * value is found by origin in filterType 0 or by component id in filterType 1, and it may be a
     * comma-separated String or a List; any other type counts as nothing chosen. Each option's
     * title is the FilterItemModel value, empty values are skipped, and a title already in
     * filterList from an earlier reply is not added again.
     */
    private fun getPopList(
        origin: String,
        id: String,
        filterListData: List<Map<String, FilterItemModel>>?
    ): MutableList<ListData> {
        val listData = mutableListOf<ListData>()

        val filterConfig = if (filterType == 0) {
            mItemBean.configChange?.widgetProps?.configFilters?.filter { it ->
                it.origin == origin
            }?.let {
                if (it.isNotEmpty()) {
                    it[0].defaultValue
                } else {
                    null
                }
            }
        } else {
            mItemBean.configChange?.widgetProps?.filterComponentList?.filter { item ->
                item.id == id
            }?.let {
                if (it.isNotEmpty()) {
                    it[0].control?.defaultValue
                } else {
                    null
                }
            }
        }
        // Example: a value of "A,B" splits to [A, B], so rows with values A and C yield A selected
        // and C not; "" splits to [""], which matches nothing because empty values were already
        // dropped.
        val filterConfigList =

            if (filterConfig != null) {
                if (filterConfig is String) {
                    filterConfig.split(",")
                } else if (filterConfig is List<*>) {
                    filterConfig as List<String>
                } else {
                    null
                }

            } else {
                null
            }

        filterListData?.let { dataList ->
            dataList.mapNotNull { item ->
                item.values.filter { it.value.isNotEmpty() }.map { it.value }
            }.flatten().toMutableList().forEach { data ->
                val isSelect: Boolean = filterConfigList?.contains(data) == true
                val removeTempList =
                    filterList.filter { it ->
                        it.title == data
                    }
                if (removeTempList.isEmpty()) {
                    listData.add(
                        ListData(
                            data,
                            isSelect,
                            origin
                        )
                    )
                }

            }
        }
        return listData
    }

    /**
     * Rebuilds the bar for item, and must run before any other use, since it sets mItemBean,
     * filterType and dealMapRuleList. A null dealMapRule keeps the previous rules. The row itself
     * is drawn by addFilterItem: at once when no filter is a date or week, otherwise after the
     * holiday lookup answers, with holiday subtitles on success and none on error.
     */
    fun setData(
        item: BoardItemBean,
        type: Int = 0,
        dealMapRule: List<WHBIWidgetFieldsItemModel>? = null
    ) {
        mBinding.llFilter.removeAllViews()
        dealMapRule?.let {
            dealMapRuleList.clear()
            dealMapRuleList.addAll(it)
        }
        filterType = type
        mItemBean = item
        var filterVisible =
            item.chartConfigBean?.widgetStyle?.filterTitleVisible
        filterVisible = filterVisible ?: true//标题是否可见，默认可见
        // chartConfigBean must be non-null here; in filterType 1 its components are converted to
        // the field model so that both modes share the code below.
        var configFilters = item.chartConfigBean!!.widgetProps.configFilters
        if (type == 1) {
            configFilters =
                filterComponentTofilter(item.chartConfigBean!!.widgetProps.filterComponentList)
        }
        configFilters.filter {
            if (type == 0) {
                it.type == "date" || it.type == "week"
            } else {
                it.control?.type == "date" || it.control?.type == "week"
            }
        }.apply {
            if (size > 0) {
                // Holidays are loaded for the current calendar year only.
                val year = Year.now().value.toString()
                (context as BaseVMActivity<*, *>).run {
                    val holidayData = model.getHolidayData(year)
                    holidayData.removeObservers(this)
                    holidayData.observe(this) { state ->

                        when (state) {
                            is ResultState.Success -> {
                                // subTitles is cleared on every success, so an empty reply leaves
                                // the pickers without holiday marks.
                                subTitles.clear()
                                state.data?.let {

                                    if (it.isNotEmpty()) {
                                        val data = ArrayList<SubTitle>(it.size)
                                        for (item in it) {
                                            // Each holiday date string is parsed with the
                                            // yyyy-MM-dd pattern through DateUtil's toDate.
                                            val subTitle = SubTitle(
                                                DateUtil.run { item.date.toDate(
                                                    "yyyy-MM-dd"
                                                ) }, item.name, item.holiday,
                                            )
                                            data.add(subTitle)
                                        }
                                        subTitles.addAll(data)

                                    }
                                }

                                addFilterItem(configFilters, filterVisible!!, type, subTitles)
                            }

                            is ResultState.Error -> {
                                addFilterItem(configFilters, filterVisible!!, type)
                            }

                            is ResultState.Loading -> {}
                            else -> {}
                        }
                    }
                }
            } else {
                subTitles.clear()
                addFilterItem(configFilters, filterVisible!!, type)
            }
        }


        // The holiday observer captures the variable configFilters, not its value, so a reply
        // delivered after this reassignment draws the row from configChange's list; the immediate
        // path above has already drawn from chartConfigBean.
        var configfilter = item.configChange
        if (configfilter != null) {
            configFilters = configfilter.widgetProps.configFilters
            if (type == 1) {
                configFilters =
                    filterComponentTofilter(configfilter.widgetProps.filterComponentList)
            }
        }
        // Filter-tag flags set during loads are cleared on every rebuild.
        configFilters.forEach { mdata ->
            if (mdata.isFilterTag) {
                mdata.isFilterTag = false
            }
        }
        //初始化多过滤器

        if (configFilters.size > 1) {
            // The multi-filter button appears only when there is more than one filter, because the
            // bar itself shows just the first.
            mBinding.selectFilter.visibility = VISIBLE

            mBinding.selectFilter.setOnClickListener {
                initFlitList()
            }
        } else {
            mBinding.selectFilter.visibility = GONE
        }
        val layoutParms = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )


        layoutParms.gravity = Gravity.CENTER
        layoutParms.marginStart = DisplayUtil.dpToPx(5)
        // The button's top margin follows title visibility: 12dp with titles and 0 without.
        if (filterVisible) {
            layoutParms.topMargin = DisplayUtil.dpToPx(12)
        } else {
            layoutParms.topMargin = DisplayUtil.dpToPx(0)
        }
        mBinding.selectFilter.layoutParams = layoutParms
    }

    /**
     * Shows only configFilters[0], so the list must not be empty; the other filters are reached
     * through the multi-filter button. currTag goes back to 0 because a freshly drawn bar means
     * results are no longer routed into the multi-filter popup.
     */
    private fun addFilterItem(
        configFilters: MutableList<WHBIWidgetFieldsItemModel>,
        filterVisible: Boolean,
        type: Int,
        subTitles: List<SubTitle>? = null
    ) {
        val layoutParms = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // Each setData replaces the observer of the shared holiday data, and every answer
        // replaces the row rather than stacking it.
        mBinding.llFilter.removeAllViews()
        val timeAndSelectView = TimeAndSelectView(context)
        timeAndSelectView.showView(
            configFilters[0],
            0,
            filterVisible,
            type,
            subTitles
        )
        currTag = 0
        timeAndSelectView.setOnViewListener(onViewListener())
        mBinding.llFilter.addView(timeAndSelectView, layoutParms)
    }

    /**
     * Merges a changed filter into configChange and returns mItemBean with pageNo set to 1. In
     * filterType 0 the changed field replaces the entry with the same key, and nothing is replaced
     * when no key matches. In filterType 1 the matching component takes over defaultValue,
     * filterCondition and relative; when filterRelations is non-empty, every component after it
     * has its value and its relatives' values set to null.
     */
    private fun getConfig(mData: WHBIWidgetFieldsItemModel): BoardItemBean {
        if (mItemBean.configChange == null) {
            mItemBean.configChange = mItemBean.chartConfigBean
        }
        mData.isFilterTag = false
        var configFilters: MutableList<WHBIWidgetFieldsItemModel>?
        val configChange = mItemBean.configChange
        //需要清空关联的属性
        if (filterType == 0) {
            configFilters = configChange?.widgetProps?.configFilters

            val index = configFilters?.indexOfFirst { it.key == mData.key } ?: -1
            if (index != -1) {
                configFilters?.set(index, mData)

            }
        } else {
            val componentList = configChange?.widgetProps?.filterComponentList
            // Example: components [A, B, C] with mData B give num 1, so with relations C is
            // cleared and A is kept; with no id match num is -1 and every component is cleared.
            var num = componentList?.indexOfFirst { item ->
                item.id == mData.id
            } ?: 0
            val relations = configChange?.widgetProps?.filterRelations
            configChange?.widgetProps?.filterComponentList?.forEachIndexed { index, filterComponentModel ->
                if (filterComponentModel.id == mData.id) {
                    filterComponentModel.control?.defaultValue = mData.control?.defaultValue
                    filterComponentModel.control?.filterCondition = mData.control?.filterCondition
                    filterComponentModel.control?.relative = mData.control?.relative

                }
                //如果筛选器之间存在关系的话就关联筛选，反之只用关注子筛选器
                if (relations != null && relations.size > 0) {
                    // Only later components are cleared, so the one just copied into keeps its new
                    // value.
                    if (num < index) {
                        filterComponentModel.control?.defaultValue = null
                        filterComponentModel.relative?.forEach { item ->
                            item.control?.defaultValue = null
                            item.field?.defaultValue = null
                        }
                    }
                }
            }

        }
        mItemBean.pageNo = 1
        return mItemBean
    }

    /**
     * Must be called before any pick, because onCallBackListener is lateinit and is used without a
     * check.
     */
    fun setOnCallBackListener(listener: OnCallBackListener) {
        onCallBackListener = listener
    }

    /**
     * Receives mItemBean after a pick has been merged, with seachType set to the current
     * filterType.
     */
    interface OnCallBackListener {
        fun onCallBack(mItemBean: BoardItemBean)
    }
}
