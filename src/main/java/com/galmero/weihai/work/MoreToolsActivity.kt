/*
 * Builds the more-tools screen: a top row of the user's own tools and, below it, one tab per
 * portal system, each backed by a MoreToolListFragment. initData starts both requests, and two
 * LiveData observers rebuild the row and the tabs from the results. The row is reloaded when a
 * fragment posts an add_tool event, or when the manage screen started with request code 1003
 * returns RESULT_OK. The list passed in through the intent is only handed on to that manage
 * screen, and later refreshes do not change it.
 */
package com.galmero.weihai.work

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.databinding.ActivityMoreToolsBinding
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.work.model.MoreToolViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreToolsActivity : BaseVMActivity<ActivityMoreToolsBinding, MoreToolViewModel>() {


    //我的服务数据
    private var mToolsList = ArrayList<CommonToolItem>()

    override fun initView() {
        //获取我的服务数据
        val tools = intent.getSerializableExtra("tools") as ArrayList<CommonToolItem>
        mToolsList.addAll(tools)
        // The final entry of the passed list is dropped before the list is forwarded to the manage
        // screen.
        if (mToolsList.size >= 1) {
            mToolsList.removeLastOrNull()
        }

        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        mBindingView.tvManage.setOnClickListener {
            val intent = Intent(mContext, MyToolSettingActivity::class.java)
            intent.putExtra("tools", mToolsList)
            NaviEngine.doJumpForwardWithResult(this, intent, 1003)//管理我的服务
        }

        mBindingView.tablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * Builds one page and one tab per system, or hides the container when there are none. The
     * fragment list is filled after the adapter is created but before it is attached, so getCount
     * sees every page. setupWithViewPager makes the tabs from the adapter, and each tab then gets
     * a custom view showing the system's name. An offscreenPageLimit equal to the page count keeps
     * every page's fragment in memory.
     */
    private fun initTablayout(data: ArrayList<MoreToolsBean>) {
        if (data.isEmpty()) {
            mBindingView.constLayout.visibility = View.GONE
            return
        }
        mBindingView.constLayout.visibility = View.VISIBLE

        val arrayList = ArrayList<Fragment>()
        val fragmentStatePagerAdapter = TabPagerAdapter(supportFragmentManager, arrayList)

        data.forEach {
            arrayList.add(MoreToolListFragment(it.portalSystemId))
        }
        mBindingView.viewPager.adapter = fragmentStatePagerAdapter

        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)
        mBindingView.viewPager.offscreenPageLimit = arrayList.size

        for (i in data.indices){
            mBindingView.tablayout.getTabAt(i)?.let {
                @SuppressLint("InflateParams")
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_tab_layout, null)
                it.customView = view
                view.findViewById<TextView>(R.id.tab_text).text = data[i].portalSystemName
                updateTab(it, false)
            }
        }

        // Selecting an already-selected tab only reaches onTabReselected, which does nothing, so
        // the selected style is applied by hand.
        mBindingView.tablayout.getTabAt(0)?.let {
            it.select()
            updateTab(it, true)
        }

    }

    /**
     * Selected tabs get black 16 sp fake-bold text and the segment icon; unselected ones get
     * #101010 14 sp regular text and no icon. Tabs without a custom view are left unchanged.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.let {
            val textView = it.findViewById<TextView>(R.id.tab_text)
            val icon = it.findViewById<ImageView>(R.id.tab_icon)
            if (isSelected) {
                textView.setTextColor(Color.parseColor("#000000"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                icon.setImageResource(R.mipmap.tab_segment_icon)
                textView.paint.isFakeBoldText = true

            } else {
                textView.setTextColor(Color.parseColor("#101010"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                icon.setImageDrawable(null)
                textView.paint.isFakeBoldText = false
            }
        }
    }


    /**
     * Returns the prebuilt fragment instances in order instead of creating new ones; the page
     * count is the list's current size.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragList: List<Fragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = fragList.size

        override fun getItem(position: Int): Fragment {
            return fragList[position]
        }
    }

    /**
     * Answering true opts the activity into event registration, which refreshData needs in order
     * to receive posts.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, and only add_tool events, as posted by the list fragments, reload
     * the user's tool row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventRefreshTool) {
        if (event.type == "add_tool") {
            mViewModel.myCommonTools()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            //编辑成功返回,重新刷新接口
            mViewModel.myCommonTools()
        }
    }

    override fun initObserver() {
        mViewModel.commonLiveData.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    mBindingView.llTop.visibility = View.VISIBLE

                    //重新添加 我的服务
                    val margin = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(310)) / 4
                    // Clearing first keeps each refresh from appending a second copy of the row.
                    mBindingView.llService.removeAllViews()
                    it.data?.forEachIndexed { index, item ->
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The first item gets a 20 dp left margin, the last gets the gap plus a 20
                        // dp right margin, and the rest just the gap. A single item matches index
                        // 0 first, so it gets no right margin.
                        when (index) {
                            0 -> {
                                layoutParams.leftMargin = ScreenUtil.dpToPx(20)
                            }
                            it.data!!.size - 1 -> {
                                layoutParams.rightMargin = ScreenUtil.dpToPx(20)
                                layoutParams.leftMargin = margin
                            }
                            else -> {
                                layoutParams.leftMargin = margin
                            }
                        }

                        val view =
                            layoutInflater.inflate(R.layout.item_app_36_mw, null)

                        GlideUtils.showImage(this, item.functionIcon,
                            view.findViewById(R.id.iv_app_logo))

                        // Names longer than four characters break after the fourth, so "ABCDEFG"
                        // shows as "ABCD" over "EFG"; a null name leaves the text null.
                        view.findViewById<TextView>(R.id.tv_title).text = item.functionName?.let { name ->
                            if (name.length > 4) {
                                val name1 = name.substring(0, 4)
                                val name2 = name.substring(4)
                                "${name1}\n${name2}"
                            } else {
                                name
                            }
                        }

                        view.layoutParams = layoutParams

                        mBindingView.llService.addView(view)
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                    // A failed load hides the whole top row, while Loading leaves the current row
                    // on screen.
                    mBindingView.llTop.visibility = View.GONE
                }
            }
        })

        mViewModel.moreToolsData.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    if (!it.data.isNullOrEmpty()) {
                        mBindingView.constLayout.visibility = View.VISIBLE
                        initTablayout(ArrayList(it.data))
                    } else {
                        mBindingView.constLayout.visibility = View.GONE
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                    mBindingView.constLayout.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Loads the system tabs and the user's tools as two separate requests, each handled by its own
     * observer.
     */
    override fun initData() {
        mViewModel.getMoreTools()//获取系统信息

        mViewModel.myCommonTools()//获取我的服务
    }

}
