/*
 * Screen for editing the list of common tools. Group 0 of the list holds the chosen tools, and the
 * later groups hold the rest as getMoreTools returns them. initView reads the current tools from
 * the intent and wires up the clicks, and initData asks the view model for data. The moreToolsData
 * observer puts the chosen group first and calls dataSwitch, which rebuilds mList from deep copies
 * of mOriginList. Save sends group 0's tools to the view model, then posts EventRefreshTool and
 * closes the screen.
 */
package com.galmero.weihai.work

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.databinding.ActivityEditCommonToolBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.translateReplaceBr
import com.galmero.weihai.ext.visible
import com.galmero.weihai.work.adapter.EditLayoutAdapter
import com.galmero.weihai.work.model.MoreToolViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditCommonToolActivity : BaseVMActivity<ActivityEditCommonToolBinding, MoreToolViewModel>() {

    private val mAdapter: EditLayoutAdapter by lazy {
        EditLayoutAdapter()
    }
    private var mToolsList: ArrayList<CommonToolItem> = arrayListOf() //当前最新的常用功能
    private var mList = mutableListOf<MoreToolsBean>()
    private var mOriginList = mutableListOf<MoreToolsBean>()
    private var isInit: Boolean = true
    private var mSelectList = mutableListOf<CommonToolItem>()
    private val TAG = "-= common tools =-"
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        // The extra must be present, because a null extra makes this cast throw.
        val arrayListExtra = intent.getSerializableExtra("tools") as ArrayList<CommonToolItem>
        mToolsList.addAll(arrayListExtra)
        // The last entry of the passed list is dropped from the editable selection. For example, 5
        // tools leave the first 4, and an empty list stays as it is.
        if (mToolsList.size >= 1) {
            mToolsList.removeLastOrNull()
        }

        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        mBindingView.rvTools.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvTools.adapter = mAdapter

        // The adapter gets the same mList instance, so mList must be changed in place and never
        // reassigned, or dataSwitch's rebuilds would stop showing.
        mAdapter.setNewInstance(mList)

        // A click in group 0 removes that tool and rebuilds every group, so the tool shows up
        // again in its own group. A click in any other group moves the tool into group 0 directly,
        // without a rebuild.
        mAdapter.itemAdapterClick = { groupPosition, baseQuickAdapter, itemPosition ->
            val allItem = mAdapter.data[0]
            val bean = baseQuickAdapter.getItem(itemPosition)
            if (groupPosition == 0) {
                mList[0].functionList.remove(bean)
                mSelectList.remove(bean)
                dataSwitch()
                mAdapter.notifyDataSetChanged()
            } else {
                // The isMyUsed flag stops the same tool from being added to group 0 twice before
                // the next rebuild resets it to "0".
                if (bean.isMyUsed != "1") {
                    bean.isMyUsed = "1"
                    allItem.functionList.add(bean)
                    mSelectList.add(bean)
                    mList[groupPosition].functionList.remove(bean)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        mBindingView.tvSave.setOnClickListener {
            val data = mAdapter.data
            if (data != null && data.size > 0) {
                val allItem = data[0]
                val commonToolItemList = arrayListOf<CommonToolItem>()

                // Only group 0 is saved, and the callback runs only once saveTools calls it.
                mViewModel.saveTools(allItem.functionList) {
                    EventBus.getDefault().post(EventRefreshTool("add_tool"))
                    ToastUtils.showShort("保存成功".translate())
                    finish()
                }
            }
        }
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "更多功能".translate()
            funTv.text = "拖动可调整常用功能位置".translate()
            tvSave.text = "保存".translate()
        }

    }

    /**
     * 每次初始化或修改都要整理列表数据
     */
    private fun dataSwitch() {
        try {
            mList.clear()
            // On the first pass, the selection is taken from the first group of mOriginList, which
            // is the common-tools group the observer puts first.
            if (isInit && mOriginList.size > 0) {
                mSelectList = mOriginList[0].functionList
            }

            mOriginList.forEach {
                mList.add(it.deepCopy())
            }
            mList.forEachIndexed { i, it ->
                if (i == 0) {
                    // After the first pass, group 0 is replaced by mSelectList, so tools removed
                    // by clicks stay removed after the fresh copy.
                    if (!isInit) {
                        it.functionList.clear()
                        it.functionList.addAll(mSelectList)
                    }
                    isInit = false
                } else {
                    // A tool is filtered by id. For example, with selected ids {a, b}, a group
                    // holding [a, c] becomes [c], and c is marked "0" as not chosen.
                    val selectIds = mSelectList.mapNotNull { it.id }.toSet()
                    it.functionList.removeIf { (it.id ?: "") in selectIds }
                    it.functionList.forEach {
                        it.isMyUsed = "0"
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e(TAG, "data switch error -> ${e.message}")
        }

    }

    override fun initObserver() {
        mViewModel.moreToolsData.observe(this) { resultState ->
            if (resultState is ResultState.Success) {
                // A null result and an empty result both lead to the empty view.
                val moreToolsList = resultState.data as MutableList<MoreToolsBean>?
                if (moreToolsList == null) {
                    initEmptyView()
                } else {
                    if (moreToolsList.size == 0) {
                        initEmptyView()
                    } else {
                        // The current tools from the intent become group 0 ahead of the fetched
                        // groups.
                        moreToolsList.add(
                            0, MoreToolsBean(
                                mToolsList, "all", "常用配置".translate()
                            )
                        )
                        mOriginList.addAll(moreToolsList)
                        dataSwitch()
                    }
                }
            } else if (resultState is ResultState.Loading) {
            } else if (resultState is ResultState.Error) {
            }
        }
    }

    fun initEmptyView() {
        mBindingView.tvSave.gone()
        mBindingView.funTv.gone()
        mBindingView.emptyLl.visible()
        mBindingView.rvTools.gone()
        // The string holds a literal backslash-n rather than a newline, and it goes through
        // translateReplaceBr.
        val txtStr = "目前企业应用暂未开通，\\n若有开通需求，请咨询各应用的专属顾问。"

        mBindingView.emptyTv.text = txtStr.translateReplaceBr()
    }

    /**
     * 登录成功后再次获取常用应用列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // The common tools are fetched again after login. This handler only gets the event while
        // the screen takes events, as isRegisterEvent allows.
        mViewModel.myCommonTools()
    }

    override fun initData() {
        // Both requests are sent together. The list is built only when moreToolsData reports
        // success.
        mViewModel.getMoreTools()
        mViewModel.myCommonTools()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
