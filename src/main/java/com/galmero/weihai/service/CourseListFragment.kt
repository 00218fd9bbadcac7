/*
 * Shows one of three course or service lists in a RecyclerView, choosing which from an integer
 * type passed in through the fragment arguments. The type is read first and decides the adapter
 * and, later, which sublist of the shared CourseBean response is shown. The view model is asked
 * for a page of courses; its LiveData delivers a ResultState. On success the matching sublist
 * fills or extends the adapter, and on error an empty view is set. A login event resets paging to
 * the first page and reloads.
 */
package com.galmero.weihai.service

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmero.commonlib.base.BaseVMLazyFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.CourseBean
import com.galmero.weihai.bean.CourseIdImpl
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.databinding.FragmentCourseListBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.vm.WhServiceListViewModel
import com.galmero.weihai.work.adapter.LocalServiceAdapter
import com.galmero.weihai.work.adapter.OfflineAdapter
import com.galmero.weihai.work.adapter.OnlineCourseAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListFragment:BaseVMLazyFragment<FragmentCourseListBinding,WhServiceListViewModel>() {
    private var mAdapter: BaseQuickAdapter<*, *>?=null
    /**
     * Stays -1 until fetchIntents runs; any value other than 0, 1 or 2 leaves the adapter null, so
     * nothing is shown.
     */
    private var mType = -1
    /**
     * Page 1 replaces the adapter contents in initList; any other page appends to them.
     */
    private var mPageNo = 1
    /**
     * Holds the sublist last received, and item clicks index into it by adapter position.
     */
    private var mList: List<CourseIdImpl?>? = null
    companion object{
        @JvmStatic
        fun newInstance(type:Int):CourseListFragment{
            val fragment = CourseListFragment()
            val bundle = Bundle()
            // The "TYPE" key must match the one read in fetchIntents.
            bundle.putInt("TYPE",type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun fetchIntents() {
        arguments?.let {
            // If the key is absent, getInt returns 0 and the local service list is chosen.
            mType = it.getInt("TYPE")
        }
    }

    override fun initView() {
        initRv()
    }

    override fun initObserver() {
        mViewModel.getCourseLiveData().observe(this){
            when(it){
                is ResultState.Success->{
                    // A success with null data changes nothing.
                    it.data?.let { it1 -> initList(it1) }
                }
                is ResultState.Error->{
                    initEmptyView()
                }
                else->{}
            }
        }
    }

    override fun initData() {
        loadData()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent){
        // Back to the first page, so the reload replaces the list instead of appending to it.
        mPageNo = 1
        loadData()
    }
    private fun loadData(){
        mViewModel.getCourses(mPageNo)
    }
    private fun initRv(){
        mAdapter = when(mType){
            0->{
                LocalServiceAdapter()
            }
            1->{
                // Only the online course list gets this item decoration.
                mBindingView.rv.addItemDecoration(CommonDecoration(0,10,false))
                OnlineCourseAdapter()
            }
            2->{
                OfflineAdapter()
            }
            else->{
                null
            }
        }
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mAdapter?.let {
            mBindingView.rv.adapter = mAdapter
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            when(mType){
                0->{
                    val item = mList?.get(position) as LocalServiceItem
                    // The service detail screen takes the id as a string, while the course detail
                    // screen below takes it unconverted.
                    ServiceDetActivity.startActivity(mContext,mList?.get(position)?.courseId.toString())
                }
                1->{
                    CourseDetActivity.startActivity(mContext,mList?.get(position)?.courseId)
                }
                2->{

                }
            }
        }
    }
    private fun initList(courseBean: CourseBean){
        mList = when(mType){
            0->{
                courseBean.service
            }
            1->{
                courseBean.onlineCourse
            }
            2->{
                courseBean.offlineCourse
            }
            else->{
                null
            }
        }
        // Runs for every page, before the adapter is updated.
        if (mList.isNullOrEmpty()){
            initEmptyView()
        }
        mAdapter?.let { adapter ->
            if (mPageNo == 1){
                if (mList.isNullOrEmpty()){
                    adapter.setEmptyView(EmptyView(mContext, "暂无数据".translate()))
                    // Clears the adapter data so the empty view shows.
                    adapter.setList(null)
                    return
                }
                // The adapter's element type is a star projection, so its setters accept only
                // Nothing; the cast lets the list through and is not checked at runtime.
                adapter.setList(mList as Collection<Nothing>)
            }else{
                adapter.addData(mList as Collection<Nothing>)
            }
        }

    }
    private fun initEmptyView(){
        // Skipped when there is no context.
        mContext?.let { mAdapter?.setEmptyView(EmptyView(it, "暂无数据".translate())) }
    }
}
