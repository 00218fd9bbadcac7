/*
 * Shows a drill-down table for a board item: the config and drill title list come in through the
 * intent, ReceivableViewModel is asked for the data, and the observer renders each successful
 * result with TableChartManager. The current drill depth and the breadcrumb titles are shared
 * through SpUtils under "drills_count" and "drills_title", the latter a comma-joined list. The
 * title bar shows the title for the current depth, and a picker lets the user jump back to an
 * earlier level, which trims the stored titles and requests the data again. Both keys are reset
 * when leaving through the back button and in onDestroy.
 */
package com.galmero.weihai.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.databinding.ActivityDrillsViewBinding
import com.galmero.weihai.tableChart.TableChartManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.vm.ReceivableViewModel
import com.galmero.weihai.widget.FilterView
import java.io.Serializable

@Deprecated("")
class DrillsViewActivity : BaseVMActivity<ActivityDrillsViewBinding, ReceivableViewModel>() {

    /**
     * Set only in initData, so onNewIntent reuses the config from the first launch and ignores any
     * new configBean extra.
     */
    private var config: BoardItemBean? = null
    private var titleList = mutableListOf<DrillsTitleBean>()
    private var mFinalList: MutableList<LinkedHashMap<String, String>>? = null
    /**
     * Because startActivity adds FLAG_ACTIVITY_SINGLE_TOP, a repeat launch while this screen is on
     * top arrives here instead of creating a new instance; only the title list is replaced and the
     * filter view is not rebuilt.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            titleList = intent.getSerializableExtra("titleList") as MutableList<DrillsTitleBean>
            config?.let {
                mViewModel.requestBoards2ForDrills(it, titleList)
                changeTitle()
            }

        }
    }

    override fun initView() {
        initClick()
    }

    private fun initClick() {
        mBindingView.backLl.setOnClickListener {
            // Clears the shared drill state so the next drill session starts with no depth and no
            // titles.
            SpUtils.putValue("drills_count", 0)
            SpUtils.putValue("drills_title", "")
            finish()
        }
        mBindingView.titleTv.setOnClickListener {
            val titles = mutableListOf<String>()
            val names = SpUtils.getString("drills_title")
            // The emptiness check matters because splitting an empty string yields one blank
            // entry, which would show as an empty option.
            if (names != null && names.isNotEmpty()) {
                titles.addAll(names.split(","))
            }
            val picker = OptionPicker(mContext as Activity)
            picker.setTitle("选择跳转")
            picker.setBodyWidth(240)
            picker.setData(titles)
            picker.setOnOptionPickedListener { position, item ->
                val count = position + 1
                SpUtils.putValue("drills_count", count)
                val list = mutableListOf<String>()
                val title = SpUtils.getString("drills_title")
                if (title != null && title.isNotEmpty()) {
                    val titlex = title.split(",").toMutableList()
                    // keep only the titles up to the picked level
                    titlex.subList(count, titlex.size).clear()
                    list.addAll(titlex)
                }
                SpUtils.putValue("drills_title", list.joinToString(","))
                val drillsList = config?.chartConfigBean?.widgetProps?.drills
                val mTitleList: MutableList<DrillsTitleBean> = ArrayList()
                // Example: with stored titles "A,B,C", picking position 1 gives count 2, the
                // titles are trimmed to "A,B", and the loop runs for i = 0..2, building three
                // entries; the third uses name "A" because the list holds only two titles.
                if (count >= 0) {
                    for (i in 0..count) {
                        val name = if (i < list.size) list[i] else list[0]
                        // Falls back to "详情" when the drills list is null or the entry has no
                        // titleName.
                        val drillTitle = drillsList?.get(i)?.titleName ?: "详情"
                        val origin = drillsList?.get(i)?.origin
                        val data = DrillsTitleBean(drillTitle, origin!!, name)
                        mTitleList.add(data)
                    }
                }
                titleList = mTitleList
                // The result is not returned here; it arrives later through the getBoards2
                // observer set up in initObserver.
                mViewModel.requestBoards2ForDrills(config!!, titleList)
                changeTitle()
            }
            picker.show()

        }
    }

    override fun initObserver() {
        // Only Success redraws the table; Loading and Error leave the current table as it is.
        mViewModel.getBoards2().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initTableData(it.data)
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }
    }

    private fun initTableData(data: ChartBean?) {
        // Any exception thrown while building the table is swallowed, so the screen keeps its
        // previous content.
        try {
            data?.let {
                TableChartManager.createTableView(
                    mContext!!,
                    supportFragmentManager,
                    mBindingView.table,
                    it,
                    config,
                    list = mFinalList
                ) { }
            }
        } catch (_: Exception) {

        }
    }

    override fun initData() {
        intent?.let {
            titleList = it.getSerializableExtra("titleList") as MutableList<DrillsTitleBean>
            config = it.getSerializableExtra("configBean") as BoardItemBean?
        }
        config?.let {
            mViewModel.requestBoards2ForDrills(it, titleList)
            changeTitle()
            // The filter bar is built only here, on first creation, and not on a new intent or a
            // picker jump.
            showView(it)
        }
    }

    private fun showView(item: BoardItemBean?) {
        // Hiding the bar and removing its views first keeps repeated calls from stacking filter
        // views.
        mBindingView.filter.visibility = View.GONE
        val size = item?.chartConfigBean?.widgetProps?.configFilters?.size
        mBindingView.filter.removeAllViews()
        if (size!! > 0) {
            mBindingView.filter.visibility = View.VISIBLE
            AddFilterView(item)
        }

    }

    private fun AddFilterView(item: BoardItemBean?) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Adds a 15dp margin on each side of the single filter view.
        params.setMarginEnd(DisplayUtil.dpToPx(15))
        params.setMarginStart(DisplayUtil.dpToPx(15))
        params.gravity = Gravity.CENTER
        val filterView: FilterView = FilterView(mContext!!)
        filterView.apply {
            setData(item!!)
            setOnCallBackListener(object : FilterView.OnCallBackListener {
                override fun onCallBack(mItemBean: BoardItemBean) {
                    // The updated item from the filter is passed straight to the request; the
                    // stored config field is not changed.
                    mViewModel.requestBoards2ForDrills(mItemBean, titleList)
                }
            })
        }
        mBindingView.filter.addView(filterView, params)
    }

    /**
     * 切换标题
     */
    private fun changeTitle() {
        // Example: with count 2 and stored titles "A,B,C", the title bar shows "B"; when count is
        // 0 the text is left unchanged.
        val count = SpUtils.getInt("drills_count")

        val list = mutableListOf<String>()
        val title = SpUtils.getString("drills_title")
        if (title != null && title.isNotEmpty()) {
            list.addAll(title.split(","))
        }
        if (count >= 1) {
            mBindingView.titleTv.text = list[count - 1]
        }


    }

    fun isLastPage () {
    }

    companion object {
        fun startActivity(context: Context, boardItemBean: BoardItemBean?, titleList: List<DrillsTitleBean>) {
            val intent = Intent(context, DrillsViewActivity::class.java)
            intent.putExtra("configBean", boardItemBean)
            // The list is cast to Serializable so it can travel as an intent extra, and is read
            // back with getSerializableExtra.
            intent.putExtra("titleList", titleList as Serializable)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the same keys as the back button, so leaving the screen by any other route also
        // resets the drill state.
        SpUtils.putValue("drills_count", 0)
        SpUtils.putValue("drills_title", "")
    }
}
