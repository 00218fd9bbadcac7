/*
 * Search screen for AI agents: it takes an agent list from the launching intent and filters it in
 * memory by name, both live as the user types and when the search button is tapped. Each filter
 * run clears and refills one shared result list that the adapter displays. Tapping a result opens
 * NewAiChatActivity with that agent's id and name.
 */
package com.galmero.weihai.chat

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.EmptyView
import com.galmero.weihai.chat.adapter.AiAgentListAdapter
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.databinding.ActivityAiChatSearchBinding

import java.io.Serializable
import java.util.ArrayList

class AiChatSearchActivity : BaseVMActivity<ActivityAiChatSearchBinding, AiChatSearchViewModel>() {

    /**
     * Null when the intent lacks the extra or it is not an ArrayList; every filter then yields no
     * results.
     */
    private var aiChatList: ArrayList<AiAgentBean>? = null
    /**
     * The adapter is given this same list instance, so clearing and refilling it changes what the
     * list shows once notifyDataSetChanged runs.
     */
    private val searchResult = ArrayList<AiAgentBean>()

    private val listAdapter: AiAgentListAdapter by lazy { AiAgentListAdapter() }

    override fun getBundleEx() {
        aiChatList = intent.getSerializableExtra("ai_chat_list") as? ArrayList<AiAgentBean>
    }

    override fun initView() {
        initImmersionBar()
        mBindingView.run {
            ivBack.setOnClickListener {
                KeyboardUtils.hideSoftInput(window)
                onBackPressed()
            }
            tvSearch.setOnClickListener {
                KeyboardUtils.hideSoftInput(window)
                doSearch()
            }
            ivSearchDel.setOnClickListener {
                mBindingView.etSearch.setText("")
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear button shows only while the field holds text; INVISIBLE keeps its
                    // layout space.
                    mBindingView.ivSearchDel.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    s?.let {
                        searchResult.clear()
                        val search = s.toString().trim()
                        // Blank or whitespace-only input leaves the results empty without a toast,
                        // so the empty view comes back as the user deletes text.
                        if (search.isNotEmpty()) {
                            aiChatList?.forEach {
                                // Case-sensitive substring match: typing 'ab' finds a name
                                // containing 'ab' but not one containing only 'AB'.
                                if (it.name.contains(search)) {
                                    searchResult.add(it)
                                }
                            }
                        }
                        listAdapter.data = searchResult
                        listAdapter.notifyDataSetChanged()
                    }
                }

            })
            listAdapter.setOnItemClickListener { adapter, view, position ->
                val toIntent = Intent(this@AiChatSearchActivity, NewAiChatActivity::class.java)
                // position indexes the adapter's current data, which is searchResult, so it
                // matches the filtered row that was tapped.
                toIntent.putExtra("agentId", listAdapter.data[position].id)
                toIntent.putExtra("agentName", listAdapter.data[position].name)
                startActivity(toIntent)
            }
            rvChatList.layoutManager = LinearLayoutManager(mContext)
            listAdapter.data = searchResult
            // Shown whenever searchResult is empty, both before any input and when nothing
            // matches.
            listAdapter.setEmptyView(EmptyView(this@AiChatSearchActivity, "请输入关键词搜索").apply {
                setIcon(com.galmero.weihai.R.mipmap.ic_search_empty)
            })
            rvChatList.adapter = listAdapter
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(com.galmero.commonlib.R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, getKeyboardMode())
            .init()
    }

    private fun doSearch() {
        searchResult.clear()
        val search = mBindingView.etSearch.text.toString().trim()
        // Unlike the live filter, an empty query here shows a toast and leaves the list cleared.
        if (search.isEmpty()) {
            showToast("请输入搜索关键字")
        } else {
            aiChatList?.forEach {
                if (it.name.contains(search)) {
                    searchResult.add(it)
                }
            }
        }
        listAdapter.data = searchResult
        listAdapter.notifyDataSetChanged()
    }

}
