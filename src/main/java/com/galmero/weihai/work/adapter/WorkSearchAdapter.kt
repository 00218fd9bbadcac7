/*
 * Renders grouped search results as a RecyclerView list where each group row hosts its own nested
 * RecyclerView and inner adapter, and opens a web page when the user taps a result. The outer
 * convert picks a branch by item view type, binds the group header, and fills the nested list
 * through an inner adapter that it reuses or creates. Each branch also decides whether to cut the
 * list to three rows with a "more" link to SearchMoreActivity, and how to build the target URL
 * from a Config prefix and the result's appH5Url. Each inner adapter lays out one kind of result
 * from the fields of `_source`. Most inner adapters read the outer mShowTitle through `inner`, so
 * showTitle should be set before rows are bound. The two private helpers getValue and getQCKey
 * build the label and value triples that two of them display.
 */
package com.galmero.weihai.work.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bin.david.form.utils.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.Config
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.PayDetail
import com.galmero.weihai.bean.RealSearchResult
import com.galmero.weihai.bean.SearchResultItem
import com.galmero.weihai.config.setTwoTexts
import com.galmero.weihai.config.showHighText
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.strike
import com.galmero.weihai.h5.JsApiBi
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.inTimeData
import com.galmero.weihai.work.SearchMoreActivity
import java.net.URLEncoder

/**
 * Multi-type outer adapter: every RealSearchResult is one group, and its itemType picks both the
 * layout registered in init and the branch in convert that binds it.
 */
class WorkSearchAdapter :
    BaseMultiItemQuickAdapter<RealSearchResult, BaseViewHolder>() {
    /**
     * Only forwarded as the "isLecai" extra of every SearchMoreActivity intent this adapter
     * starts.
     */
    private var mIsLecai: Boolean = false
    /**
     * Read once when the adapter is built, so a later theme change reaches rows only through a new
     * adapter instance.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Handler for taps in the course group (type 3). It is lateinit and optional: the click
     * listener checks isInitialized before calling it, so a course tap without a handler does
     * nothing.
     */
    lateinit var clickCallBack: (t: SearchResultItem) -> Unit
    /**
     * Shared by the outer and inner adapters. True shows each group header, allows the three-row
     * cut-off with its "more" link, and hides the small app badge in the inner rows. False hides
     * the header and always shows the full list.
     */
    private var mShowTitle = true
    /**
     * A single decoration instance reused by every nested list. Because it is one object, convert
     * can remove it before adding it, and a rebind never stacks a second copy.
     */
    private val decoration = CommonDecoration(0, 10, false)


    /**
     * Each pair maps a view type to a layout; convert has a matching branch for types 1 to 7.
     */
    init {
        addItemType(2, R.layout.item_search_tool_root)
        addItemType(1, R.layout.item_search_lecai)
        addItemType(3, R.layout.item_search_course_root)
        addItemType(4, R.layout.item_search_apply_root)
        addItemType(5, R.layout.item_search_bi_root)
        addItemType(6, R.layout.item_search_qiaocai)
        addItemType(7, R.layout.item_search_wocai)
        addItemType(100, R.layout.item_search_common)
    }

    /**
     * Only stores the flag; rows already on screen pick it up on their next bind, for example
     * after notifyDataSetChanged.
     */
    fun showTitle(show: Boolean) {
        mShowTitle = show
    }

    fun setIsLecai(isLecai: Boolean) {
        mIsLecai = isLecai
    }

    /**
     * Binds one group row. Every branch of types 1 to 7 sets up the nested RecyclerView under the
     * same id pattern, then a "more" click and an item click. Listeners are set again on each
     * bind, so they always close over the current item and never over a recycled one.
     */
    override fun convert(holder: BaseViewHolder, item: RealSearchResult) {

        val view = holder.getView<TextView>(R.id.allTv)
        // Type 100 rows keep the colour their layout gives allTv; every other type uses the theme
        // colour.
        if (item.itemType != 100) {
            holder.getView<TextView>(R.id.allTv).setTextColor(mThemeColor)
        }
        // Type 1: header icon depends on the group title, and results are rendered by
        // SearchLeCaiAdapter.
        if (holder.itemViewType == 1) {
            holder.setGone(R.id.ll_title, !mShowTitle)
            holder.setText(R.id.tv_type, item.title)
            if (item.title == "假勤排班") {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_search_jiaqi)
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_search_renshi)
            }
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_lecai)
            // A new LinearLayoutManager is set on every bind; the adapter below, by contrast, is
            // kept across binds.
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Removing before adding keeps exactly one decoration on a recycled nested list.
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            // A recycled row already carries the adapter from its earlier bind; the cast relies on
            // this view type always holding a SearchLeCaiAdapter.
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = SearchLeCaiAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as SearchLeCaiAdapter
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The list is cut to three rows only when it has more than three and headers are
            // shown. Example: 5 results with mShowTitle true show rows 0 to 2 and the "more" link;
            // the same 5 with mShowTitle false show all five and hide the link.
            if (item.resultList.size > 3 && mShowTitle) {
                // The 10 dp negative top margin pulls the cut-off list up toward the header; the
                // else branch resets it by assigning fresh params with no margin.
                params.topMargin = -ScreenUtil.dpToPx(10)
                recyclerView.layoutParams = params
                holder.setGone(R.id.rel_more, false)
                // subList is a view over resultList, so the inner adapter shows the first three
                // entries of the same list.
                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                recyclerView.layoutParams = params
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            // Passes the whole group, including rows beyond the first three, to SearchMoreActivity
            // along with its title and the mIsLecai flag.
            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

            // Inside this lambda `adapter` and `view` refer to the inner list, and `item` is the
            // outer group captured at bind time.
            adapter.setOnItemClickListener { adapter, view, position ->

                val data = adapter.getItem(position) as SearchResultItem
                // A null or empty URL, the literal "空", or any group titled "假勤排班" never
                // navigates; the user gets a toast instead.
                if (data._source.appH5Url.isNullOrEmpty()
                    || data._source.appH5Url == "空"
                    || item.title == "假勤排班"
                ) {
                    ToastUtils.showShort("不支持跳转")
                } else {
                    // The default target is Config.SEARCH_URL followed by appH5Url; two cases
                    // below add a keyword query.
                    var url = Config.SEARCH_URL + data._source.appH5Url

                    // For these two function names the employee number becomes the keyword.
                    // Example: appH5Url "/emp" and empNo "A01" give SEARCH_URL +
                    // "/emp?keyword=A01". "员工借调" uses jieDiaoEmpNo instead.
                    if (data._source.functionName == "员工花名册"
                        || data._source.functionName == "入职管理"
                    ) {
                        url =
                            Config.SEARCH_URL + data._source.appH5Url + "?keyword=" + data._source.empNo
                    } else if (data._source.functionName == "员工借调") {
                        url =
                            Config.SEARCH_URL + data._source.appH5Url + "?keyword=" + data._source.jieDiaoEmpNo
                    }
                    SaasWebActivity.start(context, url, data._source.functionName)
                }
            }

        } else if (holder.itemViewType == 2) {
            holder.setGone(R.id.ll_title, !mShowTitle)
            // "移动端" is removed from the displayed title only; the intent extra "type" below still
            // carries the full title.
            holder.setText(R.id.tv_type, item.title.replace("移动端", ""))
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_search_common)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_tool)
            recyclerView.layoutManager = LinearLayoutManager(context)
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = SearchToolAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as SearchToolAdapter
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (item.resultList.size > 3 && mShowTitle) {
                params.topMargin = -ScreenUtil.dpToPx(10)
                recyclerView.layoutParams = params
                holder.setGone(R.id.rel_more, false)
                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                recyclerView.layoutParams = params
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

            // Type 2 routing, checked in this order: "功能" opens appH5Url as it stands, "巡店菜单"
            // prefixes SEARCH_XUNDIAN_URL, and anything else prefixes SEARCH_WOCAI_URL when _biz
            // is "cxy" and SEARCH_URL otherwise.
            adapter.setOnItemClickListener { adapter, view, position ->

                val data = adapter.getItem(position) as SearchResultItem
                if (data._source.appH5Url.isNullOrEmpty() || data._source.appH5Url == "空") {
                    ToastUtils.showShort("不支持跳转")
                } else {
                    // For "功能" results, appH5Url is passed without any Config prefix.
                    if (data._bizOp == "功能") {
                        SaasWebActivity.start(
                            context,
                            data._source.appH5Url,
                            data._source.functionName
                        )
                    } else {
                        if (data._bizOp == "巡店菜单") {
                            val url = Config.SEARCH_XUNDIAN_URL + data._source.appH5Url
                            SaasWebActivity.start(
                                context,
                                url,
                                data._source.functionName
                            )
                        } else {
                            SaasWebActivity.start(
                                context,
                                (if (data._biz == "cxy") Config.SEARCH_WOCAI_URL else Config.SEARCH_URL) + data._source.appH5Url,
                                data._source.functionName
                            )
                        }
                    }

                }
            }

        } else if (holder.itemViewType == 3) {
            // Type 3 (courses): unlike the other branches, a new SearchCourseAdapter is created on
            // every bind, so nothing from an earlier bind is kept.
            holder.setGone(R.id.ll_title, !mShowTitle)
            holder.setText(R.id.tv_type, item.title)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_course)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = SearchCourseAdapter()
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = adapter

            // Same three-row rule as the other groups, but layout params and the negative margin
            // are left untouched here.
            if (item.resultList.size > 3 && mShowTitle) {
                holder.setGone(R.id.rel_more, false)

                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            // Course taps are not routed here; they are handed to clickCallBack when one has been
            // set.
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as SearchResultItem

                if (::clickCallBack.isInitialized) {
                    clickCallBack.invoke(data)
                }
            }

            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

        } else if (holder.itemViewType == 4) {
            // Type 4 uses SearchApplyAdapter with the same reuse, cut-off and "more" handling as
            // type 1. Every result with a usable URL opens under the SEARCH_URL prefix.
            holder.setGone(R.id.ll_title, !mShowTitle)
            holder.setText(R.id.tv_type, item.title)
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_search_apply)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_apply)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = SearchApplyAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as SearchApplyAdapter
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (item.resultList.size > 3 && mShowTitle) {
                params.topMargin = -ScreenUtil.dpToPx(10)
                recyclerView.layoutParams = params
                holder.setGone(R.id.rel_more, false)
                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                recyclerView.layoutParams = params
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as SearchResultItem

                if (data._source.appH5Url.isNullOrEmpty() || data._source.appH5Url == "空") {
                    ToastUtils.showShort("不支持跳转")
                } else {
                    SaasWebActivity.start(
                        context,
                        Config.SEARCH_URL + data._source.appH5Url,
                        data._source.functionName
                    )
                }

            }

        } else if (holder.itemViewType == 5) {
            // Type 5: the header is always hidden, whatever mShowTitle says, and the full list is
            // shown with no "more" link.
            holder.setGone(R.id.ll_title, true)
            holder.setText(R.id.tv_type, item.title)
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_search_common)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_bi)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A cache of 50 item views keeps bound rows, and with them any WebView inside a row,
            // alive while the nested list scrolls, so they are not rebound.
            recyclerView.setItemViewCacheSize(50)
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = SearchBiAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as SearchBiAdapter
            }

            // Gives the inner adapter this row's position; SearchBiAdapter adds it to the URL it
            // stores in the WebView tag to tell loaded pages apart.
            adapter!!.setParentPos(holder.layoutPosition)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val size = item.resultList.size
            recyclerView.layoutParams = params

            adapter.setNewInstance(item.resultList)
            holder.setGone(R.id.rel_more, true)

        } else if (holder.itemViewType == 6) {
            // Type 6: the header icon comes from getIcon, and results are rendered by
            // QiaoCaiAdapter.
            holder.setGone(R.id.ll_title, !mShowTitle)
            holder.setText(R.id.tv_type, item.title)
            holder.setImageResource(R.id.iv_icon, getIcon(item.title))
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_qiaocai)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = QiaoCaiAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as QiaoCaiAdapter
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (item.resultList.size > 3 && mShowTitle) {
                params.topMargin = -ScreenUtil.dpToPx(10)
                recyclerView.layoutParams = params
                holder.setGone(R.id.rel_more, false)
                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                recyclerView.layoutParams = params
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as SearchResultItem

                if (data._source.appH5Url.isNullOrEmpty() || data._source.appH5Url == "空") {
                    ToastUtils.showShort("不支持跳转")
                } else {
                    // Here appH5Url is used without a Config prefix, and the page title is
                    // searchTabName, not functionName.
                    SaasWebActivity.start(
                        context,
                        data._source.appH5Url,
                        data._source.searchTabName
                    )

                }

            }
        } else if (holder.itemViewType == 7) {
            // Type 7: same header, cut-off and "more" handling as type 6, with WoCaiAdapter
            // rendering the rows.
            holder.setGone(R.id.ll_title, !mShowTitle)
            holder.setText(R.id.tv_type, item.title)
            holder.setImageResource(R.id.iv_icon, getIcon(item.title))
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_wocai)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            var adapter = recyclerView.adapter
            if (adapter == null) {
                adapter = WoCaiAdapter()
                recyclerView.adapter = adapter
            } else {
                adapter = adapter as WoCaiAdapter
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (item.resultList.size > 3 && mShowTitle) {
                params.topMargin = -ScreenUtil.dpToPx(10)
                recyclerView.layoutParams = params
                holder.setGone(R.id.rel_more, false)
                adapter.setNewInstance(item.resultList.subList(0, 3))
            } else {
                recyclerView.layoutParams = params
                adapter.setNewInstance(item.resultList)
                holder.setGone(R.id.rel_more, true)
            }

            holder.getView<RelativeLayout>(R.id.rel_more).setOnClickListener {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", item.title)
                intent.putExtra("list", item)
                intent.putExtra("isLecai", mIsLecai)
                context.startActivity(intent)
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as SearchResultItem

                if (data._source.appH5Url.isNullOrEmpty() || data._source.appH5Url == "空") {
                    ToastUtils.showShort("不支持跳转")
                } else {
                    // Takes the part after the first colon of _id. Example: "survey:812" gives
                    // "812", "a:b:c" gives "b", and an id with no colon gives "".
                    val id = if (data._id.contains(":")) data._id.split(":")[1] else ""
                    // The extracted id is appended directly after appH5Url, with no separator
                    // added here.
                    val url = Config.SEARCH_WOCAI_URL + data._source.appH5Url + id
                    SaasWebActivity.start(context, url, data._source.searchTabName)
                }

            }
        }
    }

    /**
     * Maps a group title to its header icon; both "任务" and "课程" share one icon, and any unlisted
     * title falls back to the same icon as "申请单".
     */
    private fun getIcon(title: String): Int {
        return when (title) {
            "任务" -> {
                R.mipmap.ic_search_wocai
            }
            "课程" -> {
                R.mipmap.ic_search_wocai
            }
            "合同单" -> {
                R.mipmap.ic_search_hetong
            }
            "付款单" -> {
                R.mipmap.ic_search_fukuan
            }
            "报销单" -> {
                R.mipmap.ic_search_baoxiao
            }
            "借款单" -> {
                R.mipmap.ic_search_jiekuan
            }
            "申请单" -> {
                R.mipmap.ic_search_shenqing
            }
            "还款单" -> {
                R.mipmap.ic_search_huankuan
            }
            else -> {
                R.mipmap.ic_search_shenqing
            }
        }

    }

    /**
     * Builds the three labels and three values a QiaoCaiAdapter row shows, chosen by _bizOp. An
     * unmatched _bizOp keeps the default of six empty strings, so the row shows blank keys and
     * values.
     */
    private fun getQCKey(resultItem: SearchResultItem): Pair<Triple<String, String, String>, Triple<String, String, String>> {
        var item1: Pair<Triple<String, String, String>, Triple<String, String, String>> =
            Pair(Triple("", "", ""), Triple("", "", ""))

        when (resultItem._bizOp) {
            "合同单" -> {
                item1 = Pair(
                    Triple("合同名称", "合同金额", "供应商"),
                    Triple(
                        resultItem._source.contractName,
                        resultItem._source.contractAmount,
                        resultItem._source.supplierName
                    )
                )
            }
            "付款单" -> {
                // Used by joinToString, so each PayDetail contributes its expenseName, with null
                // turned into "". Example: details named "差旅" and "办公" give "差旅,办公". A null list
                // gives "".
                val expenseNames = { detail: PayDetail -> detail.expenseName.orEmpty() }
                item1 = Pair(
                    Triple("付款金额", "供应商", "单据事由"),
                    Triple(
                        resultItem._source.paymentAmount,
                        resultItem._source.paymentDetailList?.joinToString(
                            separator = ",",
                            transform = expenseNames
                        ) ?: "",
                        resultItem._source.reason
                    )
                )
            }
            "借款单" -> {
                item1 = Pair(
                    Triple("借款金额", "未还金额", "单据事由"),
                    Triple(
                        resultItem._source.loanAmount,
                        resultItem._source.outingAmount,
                        resultItem._source.reason
                    )
                )
            }
            "报销单" -> {
                val expenseNames = { detail: PayDetail -> detail.expenseName.orEmpty() }
                item1 = Pair(
                    Triple("报销金额", "费用类型", "单据事由"),
                    Triple(
                        resultItem._source.reimAmount,
                        resultItem._source.reimExpenseList?.joinToString(
                            separator = ",",
                            transform = expenseNames
                        ) ?: "",
                        resultItem._source.reason
                    )
                )
            }
            "申请单" -> {
                item1 = Pair(
                    Triple("申请部门", "申请金额", "单据事由"),
                    Triple(
                        resultItem._source.departName,
                        resultItem._source.amount,
                        resultItem._source.reason
                    )
                )
            }
            "还款单" -> {
                // refundDate is converted to a Long and formatted by CommonUtils.convertTime
                // before display.
                item1 = Pair(
                    Triple("还款金额", "还款日期", "收款公司"),
                    Triple(
                        resultItem._source.refundAmount,
                        CommonUtils.convertTime(resultItem._source.refundDate.toLong()),
                        resultItem._source.companyName
                    )
                )
            }
            else -> {}
        }

        return item1
    }

    /**
     * Returns department, post and an "other info" line for an HR result. The functionName picks
     * which family of `_source` fields is read, and any other name falls back to the plain
     * organName, gangweiName, empNo and zhiweiName fields.
     */
    private fun getValue(resultItem: SearchResultItem): Triple<String, String, String> {
        when (resultItem._source.functionName) {
            "员工借调" -> {
                // replace runs on the whole formatted line, so a null field printed as "null"
                // becomes "--". Example: jieDiaoEmpNo null and jieDiaoZhiweiName "经理" give
                // "工号【--】，职位【经理】". Any value that contains the letters "null" is changed as well.
                return Triple(
                    resultItem._source.jieDiaoOrganName, resultItem._source.jieDiaoGangweiName,
                    "工号【${resultItem._source.jieDiaoEmpNo}】，职位【${resultItem._source.jieDiaoZhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
            "员工调动" -> {
                return Triple(
                    resultItem._source.diaoDongOrganName, resultItem._source.diaoDongGangweiName,
                    "工号【${resultItem._source.diaoDongEmpNo}】，职位【${resultItem._source.diaoDongZhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
            "员工转正" -> {
                return Triple(
                    resultItem._source.regularOrganName, resultItem._source.regularGangweiName,
                    "工号【${resultItem._source.regularEmpNo}】，职位【${resultItem._source.regularZhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
            "员工离职" -> {
                return Triple(
                    resultItem._source.liZhiOrganName, resultItem._source.liZhiGangweiName,
                    "工号【${resultItem._source.liZhiEmpNo}】，职位【${resultItem._source.liZhiZhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
            "员工试用" -> {
                return Triple(
                    resultItem._source.trialOrganName, resultItem._source.trialGangweiName,
                    "工号【${resultItem._source.trialEmpNo}】，职位【${resultItem._source.trialZhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
            else -> {
                return Triple(
                    resultItem._source.organName, resultItem._source.gangweiName,
                    "工号【${resultItem._source.empNo}】，职位【${resultItem._source.zhiweiName}】".replace(
                        "null",
                        "--"
                    )
                )
            }
        }
    }

    /**
     * Renders one result of a type 2 group: a highlighted tool name and a one-character badge
     * coloured by the first character of _bizName.
     */
    inner class SearchToolAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_tool) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            val name = item._source.customName
            // A customName that is null or empty falls back to functionName.
            val title = if (name.isNullOrEmpty()) item._source.functionName else item._source.customName
            holder.getView<TextView>(R.id.tv_tool_name).showHighText(title, item.appHighlight)

            // take(1) gives the first character, or "" for an empty _bizName, which then gets the
            // green fallback badge.
            var text = item._bizName.take(1)

            if (text == null) text = ""
            val view = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            // "乐" is blue and "沃" is orange; any other first character is green. The badge text is
            // set to that same character below.
            if (text == "乐") {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#0052CA"))
                    .setType(0)
                    .intoBackground()
            } else if (text == "沃") {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FE8D06"))
                    .setType(0)
                    .intoBackground()
            } else {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#03CF8A"))
                    .setType(0)
                    .intoBackground()
            }

            holder.setText(R.id.tv_tool_app, text)

        }
    }

    /**
     * Renders one HR-style result of a type 1 group. The three key and value rows change meaning
     * with functionName.
     */
    inner class SearchLeCaiAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_lecai_item) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            // Header line is userName, then "的", then searchTabName; a null part is printed as
            // "null" by string concatenation.
            val titStr = item._source.userName + "的" + item._source.searchTabName

            // Only "乐" gets the blue badge here; every other first character, including an empty
            // one, gets orange.
            var text = item._bizName.take(1)
            val view = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            if (text == "乐") {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#0052CA"))
                    .setType(0)
                    .intoBackground()
            } else {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FE8D06"))
                    .setType(0)
                    .intoBackground()
            }
            holder.setText(R.id.tv_tool_app, text)
            // setGone with mShowTitle hides the badge when group headers are shown, and shows it
            // in the flat list shown when headers are hidden.
            holder.setGone(R.id.tv_tool_app, mShowTitle)
            holder.getView<TextView>(R.id.user_name).showHighText(titStr, item.appHighlight)
            holder.getView<TextView>(R.id.func_name)
                .showHighText(item._source.functionName, item.appHighlight)


            // Every function except leave and overtime shows department, post and other info from
            // getValue; those two get their own labels in the else branch.
            if (item._source.functionName != "请假管理" && item._source.functionName != "加班管理") {

                val value = getValue(item)

                holder.setText(R.id.tv_key1, "部门信息")
                holder.getView<TextView>(R.id.tv_value1).showHighText(value.first, item.appHighlight)

                holder.setText(R.id.tv_key2, "岗位信息")
                holder.getView<TextView>(R.id.tv_value2).showHighText(value.second, item.appHighlight)

                holder.setText(R.id.tv_key3, "其他信息")
                holder.getView<TextView>(R.id.tv_value3).showHighText(value.third, item.appHighlight)
            } else {

                if (item._source.functionName == "请假管理") {
                    holder.setText(R.id.tv_key1, "请假类型")
                    holder.getView<TextView>(R.id.tv_value1)
                        .showHighText(item._source.leaveTypeName, item.appHighlight)
                    // Leave hours are shown as the number plus "小时". Example: leaveTimeCount 7.5
                    // gives "7.5小时".
                    holder.setText(R.id.tv_key2, "请假时长")
                    holder.getView<TextView>(R.id.tv_value2).showHighText(
                        item._source.leaveTimeCount.toString() + "小时",
                        item.appHighlight
                    )
                } else {
                    holder.setText(R.id.tv_key1, "加班时长")
                    holder.getView<TextView>(R.id.tv_value1).showHighText(
                        item._source.jiabanTime.toString() + "小时",
                        item.appHighlight
                    )
                    // organName is turned into a string and "null" is replaced, so a missing
                    // department shows "--".
                    holder.setText(R.id.tv_key2, "部门信息")
                    holder.getView<TextView>(R.id.tv_value2)
                        .showHighText(
                            item._source.organName.toString().replace("null", "--"),
                            item.appHighlight
                        )
                }
                holder.setText(R.id.tv_key3, "人员信息")
                // replace is applied to the whole joined string, so any null field shows as "--".
                val empNo =
                    ("工号【${item._source.empNo}】，" + "岗位【${item._source.gangweiName}】，部门【${item._source.organName}】，职位【${item._source.zhiweiName}】").replace(
                        "null",
                        "--"
                    )
                holder.getView<TextView>(R.id.tv_value3).showHighText(empNo, item.appHighlight)

            }

        }
    }

    /**
     * Renders a type 6 result: a creator header, a template line and three label and value rows
     * from getQCKey.
     */
    inner class QiaoCaiAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_qiaocai_item) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            val userName = item._source.creatorName + "的" + item._source.searchTabName

            // Example: searchTabName "报销单" and billTemplateName "日常" give "报销单-日常".
            val funcName = item._source.searchTabName + "-" + item._source.billTemplateName

            holder.getView<TextView>(R.id.user_name).showHighText(userName, item.appHighlight)
            holder.getView<TextView>(R.id.func_name).showHighText(funcName, item.appHighlight)

            val item1 = getQCKey(item)
            val key = item1.first
            val value = item1.second
            // Same badge rule as the other inner adapters: hidden while group headers are shown.
            holder.setGone(R.id.tv_tool_app, mShowTitle)

            holder.setText(R.id.tv_key1, key.first)
            holder.setText(R.id.tv_key2, key.second)
            holder.setText(R.id.tv_key3, key.third)
            // A label containing "金额" marks an amount, which goes through setTwoTexts without
            // highlighting. Other values get highlighted. Example: for "借款单" both the first and
            // second labels contain "金额", so both values use setTwoTexts.
            if (key.first.contains("金额")) {
                holder.getView<TextView>(R.id.tv_value1).setTwoTexts(value.first)
            } else {
                holder.getView<TextView>(R.id.tv_value1).showHighText(value.first, item.appHighlight)
            }
            if (key.second.contains("金额")) {
                holder.getView<TextView>(R.id.tv_value2).setTwoTexts(value.second)
            } else {

                holder.getView<TextView>(R.id.tv_value2).showHighText(value.second, item.appHighlight)
            }

            // The third value is always highlighted text, whatever its label.
            holder.getView<TextView>(R.id.tv_value3).showHighText(value.third, item.appHighlight)
        }
    }


    /**
     * Renders a type 7 result. functionCode picks one of two card layouts, ll_wocai_55 or
     * ll_wocai_218, sets the image height in dp, and fills a title and subtitle; the other layout
     * is hidden.
     */
    inner class WoCaiAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_wocai_item) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            // Codes "55", "56", "59" and "63" use the 55 layout, and "218", "282" and "250" use
            // the 218 layout. Any other code hides both, so the row shows neither card.
            when (item._source.functionCode) {
                "55" -> {
                    // 学习任务展示
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_55)
                    Glide.with(context).load(item._source.learnTaskCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    // The height is set on each bind because a recycled view may still carry the
                    // height from another code. Here it is 76 dp, while "63" uses 100 and the
                    // 218-layout codes use 145 or 116.
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 76f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_55_title)
                        .showHighText(item._source.learnTaskName, item.appHighlight)
                    // Subtitle is the start and end timestamps as yyyy-MM-dd, joined by " 至 ".
                    var timeTitle = DateUtil.timestampToString(
                        item._source.learnTaskStartTime,
                        "yyyy-MM-dd"
                    ) +
                            " 至 " +
                            DateUtil.timestampToString(
                                item._source.learnTaskEndTime,
                                "yyyy-MM-dd"
                            )
                    holder.setText(R.id.tv_wocai_55_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, false)
                    holder.setGone(R.id.ll_wocai_218, true)
                }
                "56" -> {
                    // 课程
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_55)
                    Glide.with(context).load(item._source.courseCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 76f)
                    imageView.layoutParams = imgParams

                    holder.getView<TextView>(R.id.tv_wocai_55_title)
                        .showHighText(item._source.courseName, item.appHighlight)
                    // A courseType of 3 gives "通用课程"; every other value, including unknown ones,
                    // gives "职位课程".
                    var timeTitle = "课程类型:" + if (item._source.courseType == 3) {
                        "通用课程"
                    } else {
                        "职位课程"
                    }
                    holder.setText(R.id.tv_wocai_55_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, false)
                    holder.setGone(R.id.ll_wocai_218, true)
                }
                "59" -> {
                    // 考试
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_55)
                    // No image is loaded for this code. The clear cancels any pending load and
                    // empties a view that a recycled row may still show with another cover.
                    Glide.with(context).clear(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 76f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_55_title)
                        .showHighText(item._source.examName, item.appHighlight)
                    var timeTitle = DateUtil.timestampToString(
                        item._source.examStartTime,
                        "yyyy-MM-dd"
                    ) +
                            " 至 " +
                            DateUtil.timestampToString(
                                item._source.examEndTime,
                                "yyyy-MM-dd"
                            )
                    holder.setText(R.id.tv_wocai_55_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, false)
                    holder.setGone(R.id.ll_wocai_218, true)
                }
                "63" -> {
                    // 证书
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_55)
                    Glide.with(context).load(item._source.authenCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 100f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_55_title)
                        .showHighText(item._source.authenName, item.appHighlight)
                    var timeTitle = DateUtil.timestampToString(
                        item._source.authenStartDate,
                        "yyyy-MM-dd"
                    ) +
                            " 至 " +
                            DateUtil.timestampToString(
                                item._source.authenEndDate,
                                "yyyy-MM-dd"
                            )
                    holder.setText(R.id.tv_wocai_55_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, false)
                    holder.setGone(R.id.ll_wocai_218, true)
                }
                "218" -> {
                    // 问卷
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_218)
                    Glide.with(context).load(item._source.surveyCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 145f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_218_title)
                        .showHighText(item._source.surveyName, item.appHighlight)
                    var timeTitle = DateUtil.timestampToString(
                        item._source.surveyStartDate,
                        "yyyy-MM-dd"
                    ) +
                            " 至 " +
                            DateUtil.timestampToString(
                                item._source.surveyEndDate,
                                "yyyy-MM-dd"
                            )
                    holder.setText(R.id.tv_wocai_218_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, true)
                    holder.setGone(R.id.ll_wocai_218, false)
                }
                "282" -> {
                    // 培训计划
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_218)
                    Glide.with(context).load(item._source.trainingClassCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 116f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_218_title)
                        .showHighText(item._source.trainingClassName, item.appHighlight)
                    var timeTitle = DateUtil.timestampToString(
                        item._source.trainingClassStartTime,
                        "yyyy-MM-dd"
                    ) +
                            " 至 " +
                            DateUtil.timestampToString(
                                item._source.trainingClassEndTime,
                                "yyyy-MM-dd"
                            )
                    holder.setText(R.id.tv_wocai_218_subtitle, timeTitle)
                    holder.setGone(R.id.ll_wocai_55, true)
                    holder.setGone(R.id.ll_wocai_218, false)
                }
                "250" -> {
                    // 图谱
                    var imageView = holder.getView<ImageView>(R.id.img_wocai_218)
                    Glide.with(context).load(item._source.mapCoverImg)
                        .placeholder(R.mipmap.bg_wocai_placeholder)
                        .into(imageView)
                    var imgParams = imageView.layoutParams
                    imgParams.height = DensityUtils.dp2px(context, 145f)
                    imageView.layoutParams = imgParams
                    holder.getView<TextView>(R.id.tv_wocai_218_title)
                        .showHighText(item._source.mapName, item.appHighlight)
                    // "关联职位:" plus mapZhiweiName; mapZhijiName is appended after " - " only when
                    // it is not null.
                    var secondTitle = "关联职位:" + item._source.mapZhiweiName
                    if (item._source.mapZhijiName != null) {
                        secondTitle += " - " + item._source.mapZhijiName
                    }
                    holder.setText(
                        R.id.tv_wocai_218_subtitle,
                        secondTitle
                    )
                    holder.setGone(R.id.ll_wocai_55, true)
                    holder.setGone(R.id.ll_wocai_218, false)
                }
                else -> {
                    // 异常数据
                    holder.setGone(R.id.ll_wocai_55, true)
                    holder.setGone(R.id.ll_wocai_218, true)
                }
            }
        }
    }

    /**
     * Renders a type 3 result in one of three panels, ll_offline, ll_online or ll_service, chosen
     * by course_type: "2" is offline, "1" is online, and anything else is the service card. Each
     * branch hides the other two.
     */
    inner class SearchCourseAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_course) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            when (item._source.course_type) {
                "2" -> {
                    // 线下课
                    GlideUtils.showImage(context, item._source.cover, holder.getView(R.id.iv_cover))
                    holder.getView<TextView>(R.id.tv_title)
                        .showHighText(item._source.course_name, item.appHighlight)
                    holder.setText(R.id.tv_city, item._source.city_name)
                    holder.getView<TextView>(R.id.tv_info3)
                        .showHighText(item._source.suitable_crowd, item.appHighlight)
                    holder.setText(R.id.tv_stage, "第" + item._source.phase + "期")

                    // charge_type "1" means priced; any other value shows "限时免费" and hides the
                    // struck-out price.
                    if (item._source.charge_type == "1") {

                        // Early-bird pricing is checked first, then the discount, then the plain
                        // cost price. responseDate must be non-null whenever an inTimeData call
                        // runs, because of the `!!`. Thanks to `&&`, that call is skipped when
                        // early_bird is not 1 or discount_price is 0.0.
                        if (item._source.early_bird == 1 && inTimeData(
                                item.responseDate!!,
                                item._source.early_bird_begin,
                                item._source.early_bird_end
                            )
                        ) {
                            // 先显示早鸟价格 在显示原价
                            val isDoubl = item._source.early_bird_price.toString().toDoubleOrNull();
                            // A whole-number price loses its decimals. Example: 199.0 gives "￥199"
                            // and 199.5 gives "￥199.5". A value that does not parse as a number
                            // falls back to its plain string.
                            val value =
                                if (isDoubl?.rem(1.0) == 0.0) {
                                    "￥${item._source.early_bird_price.toDouble().toInt()}"
                                } else {
                                    "￥${item._source.early_bird_price.toString()}"
                                }

                            // The trailing space separates the current price from the struck-out
                            // price shown next to it.
                            holder.setText(R.id.tv_price3, value + " ")
                            val isDoublVal = item._source.cost_price.toString().toDoubleOrNull()
                            val oldPriceValue =
                                if (isDoublVal?.rem(1.0) ?: 0 == 0.0) {
                                    "￥${item._source.cost_price.toDouble().toInt()}"
                                } else {
                                    "￥${item._source.cost_price.toString()}"
                                }
                            // The cost price is drawn struck through by the strike extension and
                            // shown next to the early-bird price.
                            holder.getView<TextView>(R.id.tv_del_price3)
                                .strike("", oldPriceValue, "")
                            holder.setVisible(R.id.tv_del_price3, true)

                        } else if (item._source.discount_price != 0.0 && inTimeData(
                                item.responseDate!!,
                                item._source.enroll_begin_date,
                                item._source.enroll_end_date
                            )
                        ) {
                            // 先显示课程折扣价格 再显示原价
                            val isDoubl = item._source.discount_price.toString().toDoubleOrNull()
                            val value =
                                if (isDoubl?.rem(1.0) == 0.0) {
                                    "￥${item._source.discount_price.toDouble().toInt()}"
                                } else {
                                    "￥${item._source.discount_price.toString()}"
                                }
                            holder.setText(R.id.tv_price3, "$value ")
                            val isDoublVal = item._source.cost_price.toString().toDoubleOrNull()
                            val oldPriceValue =
                                if (isDoublVal?.rem(1.0) ?: 0 == 0.0) {
                                    "￥${item._source.cost_price.toDouble().toInt()}"
                                } else {
                                    "￥${item._source.cost_price.toString()}"
                                }
                            holder.getView<TextView>(R.id.tv_del_price3)
                                .strike("", oldPriceValue, "")
                            holder.setVisible(R.id.tv_del_price3, true)
                        } else {
                            // 先显示原价
                            holder.setGone(R.id.tv_del_price3, true)
                            // With no active offer only the cost price shows; the struck-out view
                            // is gone, so no old price stays from a recycled row.
                            val isDoubl = item._source.cost_price.toString().toDoubleOrNull()

                            val value =
                                if (isDoubl?.rem(1.0) == 0.0) {
                                    "￥${item._source.cost_price.toDouble().toInt()}"
                                } else {
                                    "￥${item._source.cost_price.toString()}"
                                }
                            holder.setText(R.id.tv_price3, value + " ")
                        }
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_pay)
                    } else {
                        holder.setText(R.id.tv_price3, "限时免费")
                        holder.setGone(R.id.tv_del_price3, true)
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_free)
                    }
                    holder.setGone(R.id.ll_offline, false)
                    holder.setGone(R.id.ll_online, true)
                    holder.setGone(R.id.ll_service, true)
                }
                "1" -> {
                    // 微课
                    GlideUtils.showImage(context, item._source.cover, holder.getView(R.id.iv_cover))
                    holder.getView<TextView>(R.id.tv_title)
                        .showHighText(item._source.course_name, item.appHighlight)
                    holder.getView<TextView>(R.id.tv_info2)
                        .showHighText(item._source.suitable_crowd, item.appHighlight)
                    // subZeroAndDot formats the price before the "￥" sign is added; this view is
                    // struck through below and hidden for free courses.
                    holder.setText(
                        R.id.tv_del_price2,
                        "￥" + CommonUtils.subZeroAndDot(item._source.cost_price)
                    )
                    holder.setText(R.id.tv_count, item._source.view_count.toString() + "次观看")
                    val delPriceView = holder.getView<TextView>(R.id.tv_del_price2)
                    delPriceView.paintFlags = delPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    // Paid micro courses show discount_price as the current price next to the
                    // struck-out cost price. Free ones show "限时免费" and hide the struck-out price.
                    if (item._source.charge_type == "1") {
                        // 需要付费
                        holder.setText(
                            R.id.tv_price2,
                            "￥" + CommonUtils.subZeroAndDot(item._source.discount_price)
                        )
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_pay)
                        holder.setGone(R.id.tv_del_price2, false)
                    } else {
                        holder.setText(R.id.tv_price2, "限时免费")
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_free)
                        holder.setGone(R.id.tv_del_price2, true)
                    }
                    holder.setGone(R.id.ll_offline, true)
                    holder.setGone(R.id.ll_online, false)
                    holder.setGone(R.id.ll_service, true)
                }
                else -> {
                    // 营销卡服务
                    GlideUtils.showImage(
                        context,
                        item._source.promo_image,
                        holder.getView(R.id.iv_cover)
                    )
                    holder.setImageResource(R.id.iv_type, R.mipmap.work_local_service)
                    holder.getView<TextView>(R.id.tv_title)
                        .showHighText(item._source.service_name, item.appHighlight)
                    holder.setText(R.id.tv_slogan, item._source.guide_words)
                    holder.getView<TextView>(R.id.tv_info1)
                        .showHighText(item._source.service_describe, item.appHighlight)
                    holder.setGone(R.id.ll_offline, true)
                    holder.setGone(R.id.ll_online, true)
                    holder.setGone(R.id.ll_service, false)
                }
            }
        }
    }

    /**
     * Renders a type 4 result: a creator header, a badge, the start and end times and a coloured
     * status.
     */
    inner class SearchApplyAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_apply) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {

            // userName, then "的", then bizName; a null part is printed as "null".
            val titStr = item._source.userName + "的" + item._source.bizName

            var text = item._bizName.take(1)
            val view = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            if (text == "乐") {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#0052CA"))
                    .setType(0)
                    .intoBackground()
            } else {
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FE8D06"))
                    .setType(0)
                    .intoBackground()
            }

            holder.setText(R.id.tv_tool_app, text)
            // Hidden while group headers are shown, like the badge in the other inner adapters.
            holder.setGone(R.id.tv_tool_app, mShowTitle)

            holder.getView<TextView>(R.id.user_name).showHighText(titStr, item.appHighlight)
            holder.getView<TextView>(R.id.func_name)
                .showHighText(item._source.bizName.toString(), item.appHighlight)

            // Start and end times are formatted by TimeUtils.convertTime into the second and third
            // value rows.
            holder.setText(R.id.tv_value2, TimeUtils.convertTime(item._source.startTime))

            holder.setText(R.id.tv_value3, TimeUtils.convertTime(item._source.endTime))


            // Status "0", "1" and "2" set both text and colour. Any other status clears the text.
            when (item._source.processStatus) {
                "0" -> {
                    holder.setText(R.id.tv_value1, "审批中")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#1FD98C"))
                }
                "1" -> {
                    holder.setText(R.id.tv_value1, "已结束")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#828283"))
                }
                "2" -> {
                    holder.setText(R.id.tv_value1, "待提交")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#FF9D0A"))
                }
                else -> {
                    holder.setText(R.id.tv_value1, "")
                }
            }
        }
    }

    /**
     * Renders a type 5 result in one of two ways. A "看板" result is a card that opens a page in
     * SaasWebWhiteActivity. Any other result is a widget row whose embedded DWebView is shown and
     * loaded only while item.expand is true.
     */
    inner class SearchBiAdapter :
        BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_search_bi) {
        /**
         * The parent row position, set by the outer type 5 branch before setNewInstance, so it is
         * current when rows are bound.
         */
        var mPos: Int = 0

        fun setParentPos(layoutPosition: Int) {
            mPos = layoutPosition
        }

        override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
            // Screen width in pixels; only the widget branch uses it, to size the WebView.
            val width = ScreenUtil.getWidth()

            // "看板" shows rel_bi2 and hides rel_bi1; every other _bizOp does the reverse.
            if (item._bizOp == "看板") {
                holder.setGone(R.id.rel_bi1, true)
                holder.setGone(R.id.rel_bi2, false)
                holder.getView<TextView>(R.id.tv_1)
                    .showHighText(item._source.planName.toString(), item.appHighlight)
                holder.setText(R.id.tv_create, "创建人：${item._source.creator}")

                holder.itemView.setOnClickListener {

                    // Only the query part is URL-encoded, so the whole target fits inside one
                    // "target=" parameter. Example: planId 7 gives
                    // "widgetDetail%3Fid%3D7%26multi%3D1".
                    val urlBuilder =
                        "widgetDetail" + URLEncoder.encode("?id=${item._source.planId}", "UTF-8") +
                                URLEncoder.encode("&multi=1", "UTF-8")

                    // The base comes from the "bi_url" value kept in SpUtils; "&target=" is
                    // appended, so that stored value is expected to already hold a query string.
                    val url = SpUtils.getString("bi_url") + "&target=$urlBuilder"

                    SaasWebWhiteActivity.start(
                        context,
                        url,
                        item._source.planName.toString()
                    )
                }

                // The bizId picks the badge character and colour through getTag.
                val getTag = getTag(item._source.bizId)
                val view = holder.getView<ShapeTextView>(R.id.tv_bi_app)
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor(getTag.second))
                    .setType(0)
                    .intoBackground()
                view.text = getTag.first

            } else {
                holder.setGone(R.id.rel_bi1, false)
                holder.setGone(R.id.rel_bi2, true)
                val dWebView = holder.getView<DWebView>(R.id.web_view)

                // The WebView height is 80% of the screen width. Example: 1080 px wide gives 864
                // px.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (width * 0.8).toInt()
                )
                dWebView.layoutParams = params
                holder.getView<TextView>(R.id.tv_bi_name)
                    .showHighText(item._source.widgetName.toString(), item.appHighlight)
                // Tapping a widget row flips expand on the data item itself and rebinds the whole
                // inner list, so the state survives recycling.
                holder.itemView.setOnClickListener {
                    item.expand = !item.expand
                    notifyDataSetChanged()
                }

                // Expanded rows rotate the arrow by 90 degrees and show the WebView; collapsed
                // rows reset the rotation and hide it.
                if (item.expand) {
                    val ivRow: ImageView = holder.getView(R.id.iv_arrow)
                    ivRow.rotation = 90f
                    dWebView.visibility = View.VISIBLE
                    val bi = JsApiBi(context)

                    // JavaScript is turned on and a new JsApiBi object is registered on every
                    // expanded bind, before any page is loaded.
                    dWebView.settings.javaScriptEnabled = true
                    dWebView.addJavascriptObject(bi, null)

                    // Same encoding scheme as the card click. Example: planId 7 and widgetId 3
                    // give "cardDetail%3FplanId%3D7%26widgetId%3D3".
                    val urlBuilder =
                        "cardDetail" + URLEncoder.encode(
                            "?planId=${item._source.planId}",
                            "UTF-8"
                        ) +
                                URLEncoder.encode(
                                    "&widgetId=${item._source.widgetId}",
                                    "UTF-8"
                                )

                    val url = SpUtils.getString("bi_url") + "&target=$urlBuilder"

                    KLog.e("dWebView", "${dWebView.tag}===$mPos")
                    // The tag holds the URL followed by the parent position, so the same widget
                    // URL in another parent row still loads. A matching tag skips the reload, so a
                    // rebind keeps the page already shown.
                    if (dWebView.tag == null || dWebView.tag != url + this.mPos) {
                        dWebView.loadUrl(url)
                        // Each load installs a new client whose only job is to record the loaded
                        // page in the tag.
                        dWebView.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                                super.onPageFinished(view, pageUrl)
                                // mark the loaded page so a rebind does not load it again
                                dWebView.tag = url + mPos
                            }
                        }
                    }

                } else {
                    val ivRow: ImageView = holder.getView(R.id.iv_arrow)
                    ivRow.rotation = 0f
                    dWebView.visibility = View.GONE

                }


                // Same badge rule as the card branch, drawn on tv_tool_app instead of tv_bi_app.
                val getTag = getTag(item._source.bizId)
                val view = holder.getView<ShapeTextView>(R.id.tv_tool_app)
                view.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor(getTag.second))
                    .setType(0)
                    .intoBackground()
                view.text = getTag.first
            }
        }

        /**
         * Maps bizId to a badge character and colour hex. Four ids are listed, and any other id
         * falls back to the same pair as "2".
         */
        private fun getTag(bizId: String): Pair<String, String> {
            when (bizId) {
                "2" -> {
                    return Pair("乐", "#0052CA")
                }
                "1094" -> {
                    return Pair("零", "#002587")
                }
                "3" -> {
                    return Pair("沃", "#FE8D06")
                }
                "8499" -> {
                    return Pair("巡", "#00A396")
                }
                else -> {
                    return Pair("乐", "#0052CA")
                }
            }
        }

    }

}
