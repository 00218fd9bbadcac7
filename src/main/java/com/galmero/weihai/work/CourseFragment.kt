/*
 * Shows one of three lists in a single RecyclerView: online courses, offline courses (both
 * OnlineCourseItem) or local services, chosen by the flags isCourse and isOnline. The lists and
 * flags arrive through newInstance arguments, which fetchIntents reads back, or later through
 * setData, which replaces them and refills the adapters. initData fills only the selected adapter,
 * and initView attaches it. Every item click opens that item's mini program target through
 * JumpUtils with the same "2" argument.
 */
package com.galmero.weihai.work

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseFragment
import com.galmero.weihai.R
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.databinding.FragmentCourseBinding
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.LocalServiceAdapter
import com.galmero.weihai.work.adapter.OfflineAdapter
import com.galmero.weihai.work.adapter.OnlineCourseAdapter

class CourseFragment : BaseFragment<FragmentCourseBinding>() {

    private var courseList: MutableList<OnlineCourseItem> = ArrayList()
    private var mServiceList: MutableList<LocalServiceItem> = ArrayList()
    /**
     * isCourse chooses courses over services, and isOnline matters only when isCourse is true; for
     * example, (true, false) shows courseList in mOfflineAdapter.
     */
    private var isCourse: Boolean = false
    private var isOnline: Boolean = false
    /**
     * Lazy, but initView touches all three adapters, so each exists once the view is set up.
     */
    private val mOfflineAdapter: OfflineAdapter by lazy { OfflineAdapter() }
    private val mOnlineCourseAdapter: OnlineCourseAdapter by lazy { OnlineCourseAdapter() }
    private val mLocalServiceAdapter: LocalServiceAdapter by lazy { LocalServiceAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(
            param1: MutableList<OnlineCourseItem>,
            param2: MutableList<LocalServiceItem>,
            pair: Pair<Boolean, Boolean>
        ) =
            CourseFragment().apply {
                arguments = Bundle().apply {
                    // Wrapped in ArrayList because putSerializable needs a Serializable value,
                    // which the MutableList type does not guarantee.
                    putSerializable("param1", ArrayList(param1))
                    putSerializable("param2", ArrayList(param2))
                    // pair.first is stored as param3 (isCourse) and pair.second as param4
                    // (isOnline), matching the keys fetchIntents reads.
                    putBoolean("param3", pair.first)
                    putBoolean("param4", pair.second)
                }
            }
    }

    override fun initData() {
        if (isCourse) {
            // The adapters that are not selected keep whatever data they were given before.
            if (isOnline) mOnlineCourseAdapter.setNewInstance(courseList)
            else mOfflineAdapter.setNewInstance(courseList)
        } else {
            mLocalServiceAdapter.setNewInstance(mServiceList)
        }
    }

    fun setData(
        param1: MutableList<OnlineCourseItem>,
        param2: MutableList<LocalServiceItem>,
        pair: Pair<Boolean, Boolean>
    ) {
        this.courseList = param1
        this.mServiceList = param2
        isCourse = pair.first
        isOnline = pair.second
        initData()
        // setData may be called before the view exists; in that case initView attaches the
        // already-filled adapter later.
        if (view != null) {
            mBindingView.rvList.adapter =
                if (isCourse) (if (isOnline) mOnlineCourseAdapter else mOfflineAdapter) else mLocalServiceAdapter
        }
    }

    override fun fetchIntents() {
        arguments?.let {
            // Both lists must be present in the arguments, because a missing key gives null and
            // the non-null cast throws.
            courseList = it.getSerializable("param1") as ArrayList<OnlineCourseItem>
            mServiceList = it.getSerializable("param2") as ArrayList<LocalServiceItem>
            // getBoolean returns false for a missing key, so absent flags select the local service
            // list.
            isCourse = it.getBoolean("param3")
            isOnline = it.getBoolean("param4")
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        // The page's one list goes into its RecyclerView; the flags are known once fetchIntents ran.
        mBindingView.rvList.layoutManager = LinearLayoutManager(mContext)
        // Uses the same selection as setData, so the two expressions must stay in sync.
        mBindingView.rvList.adapter =
            if (isCourse) (if (isOnline) mOnlineCourseAdapter else mOfflineAdapter) else mLocalServiceAdapter
        // Each adapter shows layout_empty when its list is empty.
        mLocalServiceAdapter.setEmptyView(R.layout.layout_empty)
        mOfflineAdapter.setEmptyView(R.layout.layout_empty)
        mOnlineCourseAdapter.setEmptyView(R.layout.layout_empty)
        mLocalServiceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LocalServiceItem
            JumpUtils.jumpToWebOrWechat(
                mContext,
                "2",
                appId = item.miniProgramAppId,
                appPath = item.miniProgramSkipUrl,
                appType = item.miniProgramType
            )
        }
        // The offline and online adapters both hold OnlineCourseItem, so both casts match, and
        // every listener passes the same item fields to the jump.
        mOfflineAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OnlineCourseItem
            JumpUtils.jumpToWebOrWechat(
                mContext,
                "2",
                appId = item.miniProgramAppId,
                appPath = item.miniProgramSkipUrl,
                appType = item.miniProgramType
            )
        }
        mOnlineCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OnlineCourseItem
            JumpUtils.jumpToWebOrWechat(
                mContext,
                "2",
                appId = item.miniProgramAppId,
                appPath = item.miniProgramSkipUrl,
                appType = item.miniProgramType
            )
        }
    }
}
