/*
 * Renders one board widget as a set of cards, one per result row, each built from the first
 * dimension column and the configured metrics. fetchIntents looks up the widget's BoardItemBean in
 * the parent BoardFragment by the id in the arguments. initData, updateData and the filter
 * callback then show a skeleton and ask ChartItemViewModel for data. The observer turns each row
 * into a Type5ItemBean rendered by a Type5ItemView. mItem, dealMapRule and mSelectPeople are
 * shared by every request path, and empty or failed results show an empty or no-permission panel
 * instead of cards.
 */
package com.galmero.weihai.bi.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Type5ItemBean
import com.galmero.weihai.bean.Type5ItemBottomBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentChartType5Binding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.utils.getDoubleValue
import com.galmero.weihai.utils.getUrl
import com.galmero.weihai.utils.setExcelDataShowWithValueKey
import com.galmero.weihai.widget.FilterView

/**
 * Implements UpdatableFragment so the parent board can push a new BoardItemBean into this fragment
 * and have it reload in place.
 */
class Type5Fragment : BaseVMFragment<FragmentChartType5Binding, ChartItemViewModel>(),BoardFragment.UpdatableFragment{

    /**
     * Keeps the current rule list and selected people, and hides the old cards behind the skeleton
     * until the observer redraws.
     */
    override fun updateData(newData: BoardItemBean) {
        mItem = newData
        showSkeleton()
        mViewModel.getChartDataAndSelect(mItem,dealMapRule,mSelectPeople)
    }

    override fun initView() {

    }

    override fun initObserver() {
        mViewModel.getChartDataAndSelectData().observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    // On Error the skeleton is hidden by initEmptyView instead.
                    mBindingView.imgSkeleton.gone()
                    result.data?.let {
                        // list becomes a reordered copy when the first column has sort rules;
                        // otherwise it is the original resultList.
                        var list = it.resultList
                        val mCols = mItem?.chartConfigBean?.widgetProps?.cols
                        val metrics =mItem?.chartConfigBean?.widgetProps?.metrics
                        var key :String = ""
                        if(mCols!= null &&mCols.isNotEmpty()){
                            // The first column is the row dimension: its key reads the dimension
                            // value from each row map and also looks up that dimension's link
                            // settings.
                            key = ChartUtils.getKey(mCols[0]) ?: ""
                            if(mCols[0].sort != null){
                                val mSorts = mCols[0].sort
                                val sortList =mSorts?.list
                                if(sortList != null){
                                    // 按维度配置的顺序排列数据
                                    try {
                                        // indexOf gives -1 for values absent from sortList, so
                                        // they come first; with sortList [B, A] and rows A, B, C
                                        // the order becomes C, B, A. A non-String value makes the
                                        // cast throw, and the catch leaves list unsorted.
                                        list=list.sortedWith { a, b ->
                                            sortList.indexOf(a[key] as String) - sortList.indexOf(b[key] as String)
                                        }.toMutableList()
                                    }catch (_:Exception){

                                    }
                                }
                            }
                        }
                        // Sorting only reorders rows, so this equals list.size.
                        val count: Int =it.resultList.size
                        // Only a single-row result passes true to Type5ItemView; with two or more
                        // rows every card gets false.
                        val isLastAddViewShow = count==1
                        // Both containers are emptied before each redraw so a reload or filter
                        // change does not append duplicate cards.
                        mBindingView.glCourse.removeAllViews()
                        mBindingView.llCourse.removeAllViews()
                        if(list.isNotEmpty()){
                            mBindingView.includeEmpty.llEmpty.gone()
                                list.forEachIndexed { index,map ->
                                    val num = index+1
                                    val subTitle: MutableList<Type5ItemBottomBean> = mutableListOf()
                                    val bean =  Type5ItemBean()

                                    // With null or empty metrics the bean keeps its defaults (not
                                    // even colTitle is set), but a card is still added for the
                                    // row.
                                    metrics?.let {
                                        if(it.isNotEmpty()) {
                                            if(mCols!=null && mCols.isNotEmpty()){
                                                // Formats the raw dimension value according to the
                                                // first column's display settings.
                                                val s = setExcelDataShowWithValueKey(map[key].toString(),mCols[0])
                                                bean.colTitle =s
                                                val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                                if (linkFields != null && linkFields[key] != null){
                                                    var linkType = linkFields[key]?.linkType
                                                    // openType 3 overrides any configured linkType;
                                                    // otherwise the configured value is kept, even if
                                                    // null.
                                                    linkType = if(linkFields[key]?.openType != null&& linkFields[key]?.openType ==3){
                                                        3
                                                    }else{
                                                        linkType
                                                    }
                                                    bean.colTitleLinkType = linkType
                                                    bean.colTitleLinkColor = linkFields[key]?.color?:"#3663D7"
                                                    // Type 2 builds a URL from the template comment via
                                                    // getUrl; any other type stores the reportId as
                                                    // text.
                                                    if(linkType == 2){
                                                        bean.colTitleLinkUrl = getUrl(linkFields, mCols[0],s,linkFields[key]?.templateComment)
                                                    }else{
                                                        bean.colTitleLinkUrl = linkFields[key]?.reportId.toString()
                                                    }

                                                }
                                            }else{
                                                bean.colTitle = ""
                                            }
                                            // The first metric becomes the card's headline value
                                            // and every later metric becomes one bottom entry, in
                                            // metric order: metrics [A, B, C] give headline A and
                                            // bottom entries B and C.
                                            it.forEachIndexed { index,title ->
                                                if(index==0){
                                                    // A configured params.fieldName replaces the
                                                    // computed key when reading the row.
                                                    var titleKey = ChartUtils.getKey(title) ?:""
                                                    title.params?.fieldName?.let { field->
                                                        titleKey = field
                                                    }
                                                    val s = setExcelDataShowWithValueKey(map[titleKey].toString(),title)
                                                    bean.titleValue = s
                                                    val value = getDoubleValue(map[titleKey].toString(),title)
                                                    // Colour and icon are applied only when the value
                                                    // parses as a number; otherwise the bean's defaults
                                                    // stay.
                                                    value?.let {
                                                        val style = ChartUtils.getStyle(title,mItem?.chartConfigBean?.widgetStyle?.relativeMetricFields,it)
                                                        bean.titleValueColor = style.first
                                                        bean.titleValueIcon = style.second
                                                    }

                                                    val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                                    // Metric links are keyed by title.origin, whereas
                                                    // the dimension link is keyed by the column key.
                                                    if (linkFields != null && linkFields[title.origin] != null){
                                                        var linkType = linkFields[title.origin]?.linkType
                                                        linkType = if(linkFields[title.origin]?.openType != null&& linkFields[title.origin]?.openType ==3){
                                                            3
                                                        }else{
                                                            linkType
                                                        }
                                                        bean.titleValueLinkType = linkType
                                                        bean.titleValueLinkColor = linkFields[title.origin]?.color?:"#3663D7"
                                                        if(linkType == 2){
                                                            val linkField = linkFields[title.origin]?.templateComment
                                                            bean.titleValueLinkUrl = getUrl(linkFields, title,s,linkField)
                                                        }else{
                                                            bean.titleValueLinkUrl = linkFields[title.origin]?.reportId.toString()
                                                        }
                                                    }

                                                }else{
                                                    var titleKey = ChartUtils.getKey(title) ?:""
                                                    title.params?.fieldName?.let { field->
                                                        titleKey = field
                                                    }
                                                    val s = setExcelDataShowWithValueKey(map[titleKey].toString(),title)
                                                    val linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
                                                    // Bottom entries without a linkFields entry get type
                                                    // 0, no URL and the default colour. An entry lacking
                                                    // linkType falls back to 1, whereas the headline
                                                    // keeps a null type in that case.
                                                    var linkType = 0
                                                    var linkUrl:String? = null
                                                    var linkColor = "#3663D7"
                                                    if (linkFields != null && linkFields[title.origin] != null){
                                                        linkType= linkFields[title.origin]?.linkType?:1
                                                        linkType = if(linkFields[title.origin]?.openType != null&& linkFields[title.origin]?.openType ==3){
                                                            3
                                                        }else{
                                                            linkType
                                                        }
                                                        linkColor = linkFields[title.origin]?.color?:"#3663D7"
                                                        linkUrl = if(linkType == 2){
                                                            getUrl(linkFields, title,s,linkFields[title.origin]?.templateComment)
                                                        }else{
                                                            linkFields[title.origin]?.reportId.toString()
                                                        }
                                                    }

                                                    val bottomBean = Type5ItemBottomBean(title.titleName,s,title.source,linkType,linkUrl,linkColor)
                                                    val value = getDoubleValue(map[titleKey].toString(),title)
                                                    value?.let {
                                                        val style = ChartUtils.getStyle(title,mItem?.chartConfigBean?.widgetStyle?.relativeMetricFields,it)
                                                        bottomBean.bottomColor = style.first
                                                        bottomBean.bottomIcon = style.second
                                                    }
                                                    subTitle.add(bottomBean)
                                                }
                                            }
                                            bean.subTitle = subTitle
                                        }
                                    }

                                    // Runs after every field of the bean is filled, passing it the
                                    // complete bean together with the widget item.
                                    ChartUtils.dealDialogValue(bean,mItem)

                                    val v = Type5ItemView(mContext)
                                    v.setData(bean,isLastAddViewShow,0,requireActivity().supportFragmentManager)
                                    // Alternating horizontal padding in raw pixels: card 1 gets
                                    // left 20 and right 15, card 2 gets left 15 and right 20, and
                                    // so on.
                                    if(num%2==0){
                                        v.setPadding(15, 10, 20, 10)
                                    }else{
                                        v.setPadding(20, 10, 15, 10)
                                    }
                                    // setView is called only when a dimension column exists.
                                    if(mCols!= null &&mCols.isNotEmpty()){
                                        v.setView()
                                    }
                                    // inline 2 places cards in the grid container. Any other
                                    // value, including null, uses the linear container. The chosen
                                    // container is made visible here after showSkeleton hid it.
                                    if(mItem?.chartConfigBean?.widgetStyle?.inline !=null &&mItem?.chartConfigBean?.widgetStyle?.inline  ==2){
                                        mBindingView.svGlCourse.visible()
                                        mBindingView.glCourse.addView(v)
                                    }else{
                                        mBindingView.slLlCourse.visible()
                                        mBindingView.llCourse.addView(v)
                                    }
                                }
                        }else{
                            // An empty row list and null data (the elvis below) both lead to the
                            // no-data panel.
                            initEmptyView(1)
                        }
                    }?: initEmptyView(1)
                }
                is ResultState.Error -> {
                    // A server code of "403" selects the no-permission panel; every other error
                    // shows no-data.
                    initEmptyView(if (result.e.code=="403")0 else 1)
                }
                // Nothing to do, since every caller shows the skeleton before requesting.
                ResultState.Loading -> {}
            }
        }
    }


    /**
     * Set by fetchIntents and updateData; the filter callback requests with its own bean and
     * leaves this unchanged.
     */
    private var mItem: BoardItemBean? = null
    private var mSelectPeople:DeptUserRespond? = null


    /**
     * One FilterView is created lazily and reused whenever filters are rebuilt.
     */
    private var showView: FilterView? = null
    private var widgetId =""

    /**
     * Type 0 selects the icon_403 drawable and its text, and any other value selects icon_empty.
     * The skeleton and both card containers are hidden so only the panel is visible.
     */
    fun initEmptyView(type:Int){
        var icon= ContextCompat.getDrawable(mContext, R.mipmap.icon_empty)
        var emptyText = translate("暂无数据")
        if(type ==0){
            emptyText= translate("暂无权限")
            icon= ContextCompat.getDrawable(mContext, R.mipmap.icon_403)
        }
        mBindingView.includeEmpty.tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(null,icon,null,null)
        mBindingView.includeEmpty.tvEmpty.text = emptyText
        mBindingView.includeEmpty.llEmpty.visible()
        mBindingView.imgSkeleton.gone()
        mBindingView.svGlCourse.gone()
        mBindingView.slLlCourse.gone()
    }

    /**
     * Built by dealRuleList in fetchIntents and passed unchanged to every data request.
     */
    private var   dealMapRule: MutableList<WHBIWidgetFieldsItemModel> = mutableListOf()
    /**
     * 0 when the parent BoardFragment has a non-null type, otherwise 1; only the title view
     * consumes it.
     */
    private var boardSubscribeType: Int = 1

    /**
     * Depends on fetchIntents having filled mItem and dealMapRule. Without a matched item, the
     * title gets null, filters are skipped and the request is made with a null item.
     */
    override fun initData() {
        showSkeleton()
        // The title is set only here; updateData does not refresh it.
        mBindingView.itemTitle.setView(mItem,null,false,false,boardSubscribeType)
        mItem?.let {bean->
           showView(bean)
        }
        mViewModel.getChartDataAndSelect(mItem,dealMapRule,mSelectPeople)
    }

    private fun showView(item: BoardItemBean) {
        val mConfigFilters = item.chartConfigBean?.widgetProps?.configFilters
        // Cleared first because the cached FilterView is re-added, and Android rejects adding a
        // view that still has a parent.
        mBindingView.filter.removeAllViews()
        val filterCount = mConfigFilters?.size ?: 0
        if (filterCount > 0) {
            mBindingView.filter.visibility = View.VISIBLE
            AddFilterView(item)
        }else{
            mBindingView.filter.visibility = View.GONE
            // Elvis binds tighter than !=, so the top padding applies when showTitle is null or
            // false; this reads mItem, not the item argument.
            if(mItem?.chartConfigBean?.widgetStyle?.showTitle ?:false != true){
                mBindingView.llItem.setPadding(0, DisplayUtil.dpToPx(8), 0, 0)
            }
        }
    }

    /**
     * 生成筛选
     * @param item BoardItemBean
     */
    private fun AddFilterView(item: BoardItemBean){
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        // Reusing the view keeps its state across rebuilds; setData and the listener are reapplied
        // each time.
        if(showView == null){
            showView = FilterView(mContext)
        }
        showView?.let { filter ->
            filter.setData(item)
            filter.setOnCallBackListener(object : FilterView.OnCallBackListener {
                // Reloads with the filtered bean but the fragment's own rules and selected people.
                override fun onCallBack(mItemBean: BoardItemBean) {
                    showSkeleton()
                    mViewModel.getChartDataAndSelect(mItemBean,dealMapRule,mSelectPeople)
                }
            })
            mBindingView.filter.addView(filter, layoutParams)

        }
    }

    private fun showSkeleton(){
        // Called before every data request so old cards and the empty panel never show during
        // loading.
        mBindingView.imgSkeleton.visible()
        mBindingView.includeEmpty.llEmpty.gone()
        mBindingView.svGlCourse.gone()
        mBindingView.slLlCourse.gone()
    }

    companion object{
        /**
         * The "Id" and "people" keys must match those read in fetchIntents.
         */
        fun newInstance(widgetId: String,mSelectPeople:DeptUserRespond?): Type5Fragment {
            val fragment = Type5Fragment()
            val bundle = Bundle()
            bundle.putString("Id", widgetId)
            bundle.putSerializable("people", mSelectPeople)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fetchIntents() {
        arguments?.let {
            widgetId = it.getString("Id").toString()
            // When several items share the widget id, only the first match is used.
            val matchedItems = (parentFragment as? BoardFragment)?.resultList?.filter { item->
                item.chartConfigBean?.widgetId == widgetId
            }
            val ruleList = (parentFragment as? BoardFragment)?.sortingRuleList
            boardSubscribeType =if( (parentFragment as? BoardFragment)?.type !=null) 0 else 1
            // With no match, mItem stays null and dealMapRule stays empty, which later requests
            // receive as is.
            if (!matchedItems.isNullOrEmpty()) {
                mItem =  matchedItems[0]
                dealMapRule = dealRuleList(ruleList,mItem)
            }
            mSelectPeople = it.getSerializable("people") as DeptUserRespond?
        }
    }
}
