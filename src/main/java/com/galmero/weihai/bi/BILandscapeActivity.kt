/*
 * Landscape-locked screen that shows one board item in a chart view. The entry point packs the
 * item, type and time into intent extras, and initData reads them back and requests holiday data.
 * The holiday observer calls addView on both success and error. addView then passes the item,
 * filtered holidays, measured skeleton height and extras into type21View.setData.
 */
package com.galmero.weihai.bi

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.databinding.ActivityBilandscapeBinding
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.utils.getAdjustedDensity
import com.galmero.weihai.utils.isDensityMax

class BILandscapeActivity : BaseVMActivity<ActivityBilandscapeBinding, ChartItemViewModel>() {
    /**
     * Skeleton image height from a posted callback in initView. It stays 0 until that callback
     * runs, and addView passes whatever value it holds.
     */
    var height = 0

    private var mItemBoard: BoardItemBean? = null
    private var mSelectPeople: DeptUserRespond? = null
    private var sortingRuleList: HashMap<String, HashMap<String, Array<SortingRuleItem>>>? = null

    private var selectType: String = "";
    private var selectTime: String = "";


    override fun onDestroy() {
        super.onDestroy()
        // Clears the landscape request on destroy so orientation is left to the system again.
        requestedOrientation = (SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /**
     * 横屏
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Requests landscape again after every configuration change.
        requestedOrientation = (SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun initView() {
        requestedOrientation = (SCREEN_ORIENTATION_LANDSCAPE)
        fixHuaweiFontScale()
        mBindingView.backLl.setOnClickListener { finish() }
        mBindingView.imgSkeleton.post {
            // measuredHeight is only known after layout, which is why this runs inside post.
            height = mBindingView.imgSkeleton.measuredHeight
        }
    }

    //华为字体最大，适配
    private fun fixHuaweiFontScale() {
        //华为字体
        if (isDensityMax(this)) {
            val newScale = getAdjustedDensity(this)
            mBindingView.titleTv.setTextSize(11F)
            mBindingView.topRl.layoutParams.apply {
                // Inside apply, height and width are the layout params' fields, not the activity
                // property. For example, 44 scaled by 0.8 becomes 35 after toInt truncation.
                height = (height * newScale).toInt()
                // Assigning the params back makes the view pick up the changed size.
                mBindingView.topRl.layoutParams = this
            }
            mBindingView.backLl.layoutParams.apply {
                width = (width * newScale).toInt()
                height = (height * newScale).toInt()
                mBindingView.backLl.layoutParams = this
            }
            (mBindingView.backLl.paddingEnd * newScale).toInt().also {
                // The scaled end padding is applied to all four sides.
                mBindingView.backLl.setPadding(it, it, it, it)
            }
        }
    }

    override fun initObserver() {
        mViewModel.getHolidayDataBack().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    val data = it.data
                    if (data != null && data.isNotEmpty()) {
                        // Keeps only entries whose holiday flag is 1. A null or empty response
                        // leaves the current list, initially empty, unchanged.
                        holidayList = data.filter { it.holiday == 1 }.toMutableList()
                    }
                    addView()
                }
                is ResultState.Error -> {
                    // A failed request still builds the chart, using the current holiday list.
                    addView()
                }
            }
        }
    }

    override fun initData() {

        intent?.let {
            // as? yields null for a missing or mistyped extra, and addView then shows nothing.
            mItemBoard = it.getSerializableExtra("boardID") as? BoardItemBean
            selectType = it.getStringExtra("selectType") ?: ""
            selectTime = it.getStringExtra("selectTime") ?: ""
        }

        // The result arrives through the observer registered in initObserver.
        mViewModel.getHolidayData()
    }

    private var holidayList: MutableList<Holiday> = ArrayList()
    private fun addView() {
        mItemBoard?.let { item ->
            mBindingView.titleTv.text = item.name.orEmpty().ifEmpty { "标题" }

            // Drill position and list are set on the view before setData runs.
            mBindingView.type21View.drillPosition = item.drillPosition ?: 0
            mBindingView.type21View.drillList = item.drillList ?: arrayListOf()
            mBindingView.type21View.setData(
                item, mSelectPeople, dealRuleList(sortingRuleList, item), 0, true,
                holidayList, supportFragmentManager, null, true, height, selectType, selectTime
            )
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            mItemBoard: BoardItemBean? = null,
            selectType: String = "",
            selectTime: String = "",
        ) {
            val intent = Intent(context, BILandscapeActivity::class.java)
            // These keys must match the ones read back in initData.
            intent.putExtra("boardID", mItemBoard)
            intent.putExtra("selectType", selectType)
            intent.putExtra("selectTime", selectTime)
            context.startActivity(intent)
        }
    }

}
