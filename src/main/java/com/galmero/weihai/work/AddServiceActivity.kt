/*
 * Shows the user's subscribed services twice, as a horizontal row of icons and as a vertical list,
 * with recommended services in a second list. initData, pull-to-refresh and LoginSuccessEvent all
 * call myAllService, and the myServiceData observer redraws everything from the map it emits, read
 * under the keys "myService" and "recommend". The subscribed list goes into its adapter only after
 * getExpInfo answers, which may first overwrite item expiry dates. Tapping an icon asks
 * checkMyService for the current status before anything opens.
 */
package com.galmero.weihai.work

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityAddServiceBinding
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.AddRecommendAdapter
import com.galmero.weihai.work.model.AddServiceViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddServiceActivity : BaseVMActivity<ActivityAddServiceBinding,AddServiceViewModel>() {

    /**
     * Holds subscribed services; its rows pass expireDate, which getExpInfo may have replaced by
     * the time of the click.
     */
    internal val mBuyAdapter: AddRecommendAdapter by lazy { AddRecommendAdapter() }
    private val mRecommendAdapter: AddRecommendAdapter by lazy { AddRecommendAdapter() }

    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        var layoutManager= LinearLayoutManager(mContext)
        mBindingView.rvBuy.layoutManager = layoutManager
        mBindingView.rvBuy.adapter = mBuyAdapter
        mBindingView.rvBuy.addItemDecoration(CommonDecoration(0,10,false))

        var layoutManager2= LinearLayoutManager(mContext)
        mBindingView.rvRecommend.layoutManager = layoutManager2
        mBindingView.rvRecommend.adapter = mRecommendAdapter
        mBindingView.rvRecommend.addItemDecoration(CommonDecoration(0,10,false))

        // The detail screen gets both id and expireDate for a subscribed service.
        mBuyAdapter.setOnItemClickListener { adapter, view, position ->
            var item=adapter.getItem(position)as WorkServiceItem
            var intent=Intent(mContext, AppInfoActivity::class.java)
            intent.putExtra("id",item.id)
            intent.putExtra("expireDate",item.expireDate)
            NaviEngine.doJumpForward(this,intent)
        }
        // Recommended items pass only id, since they carry no subscription expiry.
        mRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            var item=adapter.getItem(position)as WorkServiceItem
            var intent=Intent(mContext, AppInfoActivity::class.java)
            intent.putExtra("id",item.id)
            NaviEngine.doJumpForward(this,intent)
        }
    }

    override fun initObserver() {
        mViewModel.myServiceData.observe(this, Observer {list->
            mBindingView.refreshLayout.finishRefresh()
            var servicelist=list["myService"]
            var recommendlist=list["recommend"]

            // Each emission rebuilds the icon row from scratch; without clearing, every refresh or
            // login would append duplicate icons.
            mBindingView.llService.removeAllViews()
            // Gap between icons after the first: screen width minus 310dp, divided by four. If the
            // screen is 1080px and dpToPx(310) is 930px, each gap is 150/4 = 37px after integer
            // division.
            var leftmargin=(ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(310))/4
            servicelist?.forEachIndexed { index, workServiceItem ->
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The first icon gets a fixed 20dp inset instead of the computed gap.
                if (index == 0) {
                    params.leftMargin = ScreenUtil.dpToPx(20)
                } else {
                    params.leftMargin = leftmargin
                }
                // Inflated with a null parent, so the layout root's own layout_ attributes are
                // dropped; the explicit params set below take their place.
                var view = layoutInflater.inflate(R.layout.item_app_40_top6, null)
                GlideUtils.showImage(this,workServiceItem.logo,view.findViewById<ImageView>(R.id.iv_app_logo),radius = 8)
                // Names of four characters or fewer show as they are; longer ones keep their first
                // four characters plus "...", so a six-character name shows as four characters and
                // "...".
                view.findViewById<TextView>(R.id.tv_title).setText(if(workServiceItem.sysName!!.length<=4) workServiceItem.sysName else workServiceItem.sysName?.substring(0,4)+"...")
                view.layoutParams = params
                view.setOnClickListener {
                    //点击时重新查询服务状态
                    mViewModel.checkMyService(workServiceItem.id){sysMap->
                        sysMap?.let {
                            // A service opens only when sysStatus is 2 and sysTimeOut is 0. If
                            // sysTimeOut is 1, a toast says the service has expired; any other
                            // case says it was taken offline. A null status result does nothing.
                            if( it.sysStatus == 2 && it.sysTimeOut ==0){
                                // The BI_ZHI_SHU flag opens the in-app SaaS web screen with
                                // biBizIds; every other service goes through JumpUtils, which
                                // takes targetAppType and the mini-program fields.
                                if (it.sysFlag == "BI_ZHI_SHU") {
                                    SaasWebActivity.start(mContext!!,workServiceItem.targetUrl,workServiceItem.sysName,it.biBizIds)
                                } else {
                                    JumpUtils.jumpToWebOrWechat(
                                        mContext!!,
                                        workServiceItem.targetAppType,
                                        workServiceItem.targetUrl,
                                        workServiceItem.miniProgramAppId,
                                        workServiceItem.targetUrl,
                                        workServiceItem.miniProgramType,
                                        workServiceItem.sysName ?: ""
                                    )
                                }
                            }else if( it.sysTimeOut ==1){
                                ToastUtils.showShort("服务已过期")
                            }else{
                                ToastUtils.showShort("服务已下架") }
                        }
                    }
                }
                mBindingView.llService.addView(view)
            }

            // Asynchronous, so the subscribed list appears after the icon row. On error it is
            // still shown, with the dates it arrived with.
            mViewModel.getExpInfo(
                onSuccess = { result ->
                    if (!result.isNullOrEmpty()) {
                        // Matches by flag; if two records share a systemFlag, associateBy keeps
                        // the last one. Items with no match keep their own date.
                        val expMap = result.associateBy { it.systemFlag }
                        servicelist?.forEach { item ->
                            expMap[item.sysFlag]?.let {
                                // Changes the shared item objects in place, so the icon row's
                                // click closures see the same updated items.
                                item.expireDate = it.expireDate
                            }
                        }
                    }
                    if (!servicelist.isNullOrEmpty()) {
                        mBindingView.layoutBuy.visibility = View.VISIBLE
                        mBuyAdapter.setNewInstance(servicelist)
                    } else {
                        mBindingView.layoutBuy.visibility = View.GONE
                    }
                },
                onError = {
                    if (!servicelist.isNullOrEmpty()) {
                        mBindingView.layoutBuy.visibility = View.VISIBLE
                        mBuyAdapter.setNewInstance(servicelist)
                    } else {
                        mBindingView.layoutBuy.visibility = View.GONE
                    }
                }
            )
            // Filled right away, without waiting for getExpInfo.
            if(!recommendlist.isNullOrEmpty()){
                mBindingView.layoutRecommend.visibility = View.VISIBLE
                mRecommendAdapter.setNewInstance(recommendlist)
            }else{
                mBindingView.layoutRecommend.visibility = View.GONE
            }
        })
    }

    /**
     * Reloads the whole screen on the main thread after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        mViewModel.myAllService()
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        mViewModel.myAllService()
        // Load-more is turned off because every reload fetches both lists in full.
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener {
            mViewModel.myAllService()
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
