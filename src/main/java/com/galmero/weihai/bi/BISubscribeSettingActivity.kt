/*
 * Lets the user reorder BI subscription entries by dragging, then sends the new order to the view
 * model when leaving or saving. The caller's list arrives as the "tabList" extra and is flattened
 * into the adapter in initData. Any drag marks the list as changed. The back arrow and the save
 * button call sortBISubscribeTag, and the observer finishes with the flattened list as the result
 * once sorting succeeds. The system back path finishes at once and sets a flag so the observer
 * does not finish a second time.
 */
package com.galmero.weihai.bi

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.databinding.ActivitySubTabSettingBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.work.adapter.BISubscribeSettingAdapter
import com.galmero.weihai.work.model.WorkTabSettingViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Bi订阅配置
 */
class BISubscribeSettingActivity : BaseVMActivity<ActivitySubTabSettingBinding, WorkTabSettingViewModel>() {

    /**
     * Set to true on the first drag start and never reset; while it is false, the back arrow only
     * finishes and save does nothing.
     */
    private var changed = false
    /**
     * Set only by onBackPressed, which finishes on its own, so a later success result does not
     * call backAndRefresh again.
     */
    private var isBackPressed = false
    private val toolsAdapter by lazy {
        BISubscribeSettingAdapter()
    }

    companion object {
        /**
         * With a null fragment the intent gets a null context and no activity is started. The list
         * is copied into an ArrayList so it can be passed as a Serializable extra.
         */
        fun launch(fragment: Fragment?, beanMutableList: MutableList<BoardItemBean>, requestCode: Int) {
            val intent = Intent(fragment?.context, BISubscribeSettingActivity::class.java)
            intent.putExtra("tabList", ArrayList(beanMutableList))
            fragment?.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        initClick()
        mBindingView.rvTools.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = toolsAdapter
        }
        // Dragging is the only way this screen changes the order, and the adapter's data list is
        // what gets sent to the view model and returned.
        toolsAdapter.draggableModule.isDragEnabled = true
        toolsAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Marked on drag start, so picking up an item and dropping it in the same place
                // still counts as a change.
                changed = true
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

        })

        initTranslate()
    }

    private fun initTranslate() {

    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            val data = toolsAdapter.data
            // When the order has changed, the screen stays open until the sort request reports
            // success in initObserver.
            if (changed) {
                mViewModel.sortBISubscribeTag(data)
            } else {
                finish()
            }
        }
        mBindingView.tvSave.setOnClickListener {
            val data = toolsAdapter.data
            if (changed) {
                mViewModel.sortBISubscribeTag(data)
            }
        }
    }

    override fun initObserver() {
        mViewModel.bISubscribeSortLiveData.observe(this) {
            // Loading and Error are ignored, so a failed sort leaves the screen open.
            when (it) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    // Skipped after system back, because onBackPressed has already finished with
                    // the result.
                    if (!isBackPressed) {
                        backAndRefresh()
                    }
                }
                is ResultState.Error -> {

                }
            }
        }
    }

    private fun backAndRefresh() {
        // EventBus listeners are told to refresh; the result carries the flattened adapter list,
        // not the caller's original grouping.
        EventBus.getDefault().post(EventRefreshTool("tab_update"))
        val intent = Intent()
        intent.putExtra("tabList", ArrayList(toolsAdapter.data))
        resultOkFinish(intent)
    }

    override fun initData() {
        val list =
            intent.getSerializableExtra("tabList") as? ArrayList<BoardItemBean>
        val listTools: MutableList<BoardItemBean> = mutableListOf()
        list?.let {
            it.forEach { bean ->
                // 这两种类型的条目展开为其子条目
                if (bean.widgetType == 171 || bean.widgetType == 51) {
                    // A bean of those types with a null specialTypeList adds nothing, and the
                    // parent bean itself is never kept.
                    bean.specialTypeList?.let { list ->
                        list.forEach { bb ->
                            listTools.add(bb)
                        }
                    }
                } else {
                    listTools.add(bean)
                }
            }
        }
        mBindingView.tvTitle.text = translate("我的订阅排序")
        toolsAdapter.data = listTools
        toolsAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        if (changed) {
            // The sort request is sent and the result is set before super runs, without waiting
            // for the request to finish.
            isBackPressed = true
            val data = toolsAdapter.data
            mViewModel.sortBISubscribeTag(data)
            backAndRefresh()
        }
        super.onBackPressed()
    }
}
