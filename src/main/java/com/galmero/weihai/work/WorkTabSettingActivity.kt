/*
 * Screen for reordering the work page's top tabs by dragging. It receives the tabs as a
 * serializable "tabList" extra, shows them in a draggable list, and marks the order changed once
 * any drag starts. Leaving through back, save or a title tap sends the current order to the view
 * model's sortTag. The result goes back as a "tab_update" refresh event plus the reordered list in
 * the finishing intent. isBackPressed marks paths that already returned the result themselves, so
 * the sortLiveData success handler does not return it again.
 */
package com.galmero.weihai.work

import android.animation.ArgbEvaluator
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.api.WorkTabClickEvent
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.databinding.ActivityWorkTabSettingBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.work.adapter.DragTabsAdapter
import com.galmero.weihai.work.model.WorkTabSettingViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class WorkTabSettingActivity : BaseVMActivity<ActivityWorkTabSettingBinding, WorkTabSettingViewModel>() {
    private val toolsAdapter: DragTabsAdapter by lazy { DragTabsAdapter() }

    companion object {
        fun launch(fragment: Fragment?, beanMutableList: List<ReportBean>, requestCode: Int){
            val intent = Intent(fragment?.context, WorkTabSettingActivity::class.java)
            // The list is copied into an ArrayList so it can travel as a Serializable extra.
            intent.putExtra("tabList",ArrayList(beanMutableList))
            fragment?.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        initImmersionBar()
        initClick()
        val rvTools = mBindingView.rvTools
        rvTools.layoutManager = LinearLayoutManager(mContext)
        rvTools.addItemDecoration(CommonDecoration(0, 10, false))
        rvTools.adapter = toolsAdapter
        toolsAdapter.draggableModule.apply {
            isDragEnabled =  true
            setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // Any drag start counts as a change, even if the item is dropped back in
                    // place; this flag decides whether leaving saves the order.
                    changed = true
                }

                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                }
            })
        }

        initTranslate()
        initNotice()
    }


    private fun initNotice() {
        mBindingView.noticeTv.text = translate("点击进入，长按拖动排序")
        mBindingView.rvTools.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled only reports deltas, so dy is summed to track the list's offset from
                // the top.
                totalScrollY += dy
                updateBackgroundBasedOnScroll(totalScrollY)
            }
        })
    }

    private var totalScrollY = 0
    /**
     * Fades in the notice background over the first 32 pixels of scroll. For example, an offset of
     * 8 gives alpha 8/32 = 0.25, 32 or more gives 1, and 0 gives 0.
     */
    private fun updateBackgroundBasedOnScroll(scrollY: Int) {
        val yOffset = abs(scrollY)
        if (yOffset == 0) {
            // 0
            mBindingView.noticeBgView.alpha = 0f
        } else if (yOffset >= 32) {
            mBindingView.noticeBgView.alpha = 1f

        } else if (yOffset in 1..31) {
            // 0-32
            mBindingView.noticeBgView.alpha = yOffset / 32f

        }
    }

    private fun getInterpolatedColor(startColor: Int, endColor: Int, percentage: Float): Int {
        // The percentage is clamped to 0..1 first, so 1.5 yields endColor.
        return ArgbEvaluator().evaluate(percentage.coerceIn(0f, 1f), startColor, endColor) as Int
    }

    private var changed = false
    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            val data=toolsAdapter.data
            // With a changed order this only starts the save, and the screen closes when
            // sortLiveData reports success; otherwise it closes at once.
            if(changed) mViewModel.sortTag(data)
            else finish()
        }
        mBindingView.tvSave.setOnClickListener {
            val data = toolsAdapter.data
            // Save does nothing when the order is unchanged.
            if(changed)  mViewModel.sortTag(data)
        }
        toolsAdapter.addChildClickViewIds(R.id.tv_title)
        toolsAdapter.setOnItemChildClickListener { _, view, i ->
            if(view.id == R.id.tv_title) {
                // The save is started and the result returned immediately; isBackPressed stops the
                // later success from calling backAndRefresh a second time.
                if (changed) {
                    isBackPressed = true
                    mViewModel.sortTag(toolsAdapter.data)
                    backAndRefresh()
                }
                // The click position is posted in both cases, after any reordering, so the index
                // refers to the new order.
                EventBus.getDefault().post(WorkTabClickEvent(i))
                if (!changed)finish()
            }
        }
    }

    override fun initObserver() {
        mViewModel.sortLiveData.observe(this) {
            when(it) {
                is ResultState.Success -> {
                    // Only the back icon and save button reach here with isBackPressed false.
                    // Loading and Error are ignored, so a failed save leaves the screen open.
                    if(!isBackPressed) backAndRefresh()
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }
    }

    private fun backAndRefresh() {
        EventBus.getDefault().post(EventRefreshTool("tab_update"))
        val intent = Intent()
        // The current adapter order goes back under the same "tabList" key the screen was launched
        // with.
        intent.putExtra("tabList",ArrayList(toolsAdapter.data))
        resultOkFinish(intent)
    }


    @Suppress("INVISIBLE_SETTER")
    override fun initData() {
        // A missing or non-ArrayList extra becomes null, and the !! below then throws.
        val reportList: ArrayList<ReportBean>? =
            intent.getSerializableExtra("tabList") as? ArrayList<ReportBean>
        mBindingView.tvTitle.text= translate("顶部导航")
        toolsAdapter.data = reportList!!.toMutableList()
        toolsAdapter.notifyDataSetChanged()
    }

    private fun initTranslate() {
    }

    private var isBackPressed = false
    override fun onBackPressed() {
        if(changed){
            // The save is started, the result is returned and the activity finishes through
            // backAndRefresh; super still handles the back press afterwards.
            isBackPressed = true
            val data=toolsAdapter.data
            mViewModel.sortTag(data)
            backAndRefresh()
        }
        super.onBackPressed()
    }

}
