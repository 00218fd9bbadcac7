/*
 * Shows a centred, non-dismissable-by-outside-touch popup that offers one coupon for claiming and
 * shows the current company's logo, name and slogan. The companion show builds it with XPopup.
 * initPopupContent registers for EventBus events and, when a coupon is present, fills in the
 * coupon details, the company header, the click handlers and the translated labels. Claiming
 * requires login; otherwise the login screen opens, and later login or company-change events
 * refresh the header. A successful claim dismisses the popup and opens a confirm dialog leading to
 * the coupon list. onDestroy ends the EventBus registration.
 */
package com.galmero.weihai.widget.pop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.coupon.CouponActivity
import com.galmero.weihai.coupon.adapter.CouponListAdapter
import com.galmero.weihai.coupon.manager.CouponManager
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.removeEndZero
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.ChangeCompanyActivity
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * activity is kept apart from mContext because only the login navigation needs an Activity; item
 * may be null, in which case nothing is populated.
 */
class CouponObtainPopUp(var activity: Activity, var mContext: Context, var item: CouponItemBean?) :
    CenterPopupView(mContext) {
    val mAdapter by lazy{ CouponListAdapter() }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_coupon_obtain_layout
    }

    companion object {
        /**
         * A null ctx returns without showing anything. isDestroyOnDismiss(true) lets the popup be
         * destroyed after dismissal, which is where onDestroy unregisters from EventBus.
         */
        fun show(activity: Activity,ctx: Context?, item: CouponItemBean?) {
            if (ctx == null) {
                return
            }
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(CouponObtainPopUp(activity,ctx, item))
                .show()
        }
    }

    /**
     * Fires on the main thread after the company is switched, for example via the
     * ChangeCompanyActivity opened from companyLl, so the header shows the new company.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyChanged(event: CompanyChangeEvent){
        initCompanyItem()
    }
    /**
     * After logging in from this popup's obtain button, the company row becomes visible and is
     * filled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent){
        initCompanyItem()
    }
    override fun initPopupContent() {
        // Registration happens before the null-item return below, so the popup receives events
        // even when it shows no coupon.
        EventBus.getDefault().register(this);
        super.initPopupContent()
        val di = item?:return
        initNotUse(di)
        initCompanyItem()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.popTitleTv).text = "领取优惠券".translate()
        findViewById<TextView>(R.id.obtainTv).text = "立即领取".translate()
    }

    private fun initClick() {
        findViewById<ConstraintLayout>(R.id.companyLl).setOnClickListener {
            ChangeCompanyActivity.startActivity(mContext,"select")
        }
        findViewById<TextView>(R.id.obtainTv).setOnClickListener {
            if (UserInfoUtils.isLogin()){
                // A missing couponNo is sent as an empty string. On success the callback shows a
                // toast, dismisses this popup and then shows a separate confirm dialog.
                CouponManager.acquireItemCoupon(item?.couponNo?:""){
                    ToastUtils.showShort("领取成功".translate())
                    dismiss()
                    initObtain()
                }
            }else{
                val intent = Intent(mContext, LoginActivity::class.java)
                NaviEngine.doJumpForward(activity,intent)
            }
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
    }

    private fun initCompanyItem() {
        // The company row is hidden when logged out, and the early return skips the tenant request
        // entirely.
        findViewById<View>(R.id.companyLl).visibleIf(UserInfoUtils.isLogin())
        if (!UserInfoUtils.isLogin()){
            return
        }
        CouponManager.getTentInfo {
            Log.e("obtain 数据"," "+it)
            // Null logo, name or slogan fields become empty strings, so the views are cleared
            // rather than left with stale text.
            GlideUtils.showImage(findViewById<ImageView>(R.id.iv_cover).context,it.logoUrl?:"",findViewById<ImageView>(R.id.iv_cover),false,8,R.mipmap.tenant_placeholder)
            findViewById<TextView>(R.id.tv_title1).text = it.shortName?:""
            findViewById<TextView>(R.id.tv_title2).text = it.slogan?:""
        }

    }

    private fun initObtain() {
        // The first lambda runs on the confirm button. It fetches coupon totals and opens
        // CouponActivity with the to-use and used amounts. If the result is null, nothing opens.
        // The cancel button only closes the dialog.
        XPopup.Builder(mContext)
            .asConfirm("优惠券领取成功".translate(),"优惠券已放入您的账户".translate(),"关闭".translate(),"我的优惠券".translate(),{
                CouponManager.getCouponInfo(block = { result,success ->
                    result?.let {
                        CouponActivity.startActivity(mContext,true,it.toUseAmount,it.usedAmount)
                    }
                })
            },{},false).show()
    }

    private fun initNotUse(item: CouponItemBean) {
        val moreLl = findViewById<ConstraintLayout>(R.id.moreLl)
        val ruleContentTv = findViewById<TextView>(R.id.ruleContentTv)
        val arrowIv = findViewById<ImageView>(R.id.arrowIv)
        findViewById<LinearLayout>(R.id.ruleLl).setOnClickListener {
            // goneRule is true when the rule text is currently hidden. One tap shows the rule text
            // and moreLl with the up arrow, and the next tap hides them again with the down arrow.
            val goneRule = ruleContentTv.visibility != View.VISIBLE
            arrowIv.setImageResource(if (goneRule) R.mipmap.arrow_up_coupon else R.mipmap.arrow_down_coupon)
            ruleContentTv.visibleIf(goneRule)
            moreLl.visibleIf(goneRule)

        }
        // The translated template marks its slot with %@, which is swapped for %s so String.format
        // can insert the assigning user's name.
        findViewById<TextView>(R.id.personTv).text = String.format("%@送您一张优惠券，请尽快领取哦~".translate().replace("%@", "%s"),item.assignedUserName?:"")
        findViewById<TextView>(R.id.titleTv).text = item.couponName
        // expireToday takes priority over effectiveType 1. Only coupons matching neither case show
        // the begin~end range, and only expireToday coupons are coloured red.
        findViewById<TextView>(R.id.dateTv).text = if (item.expireToday) "今日到期"
        else if (item.effectiveType ==1) "长期有效"
        else String.format("有效期 %s~%s",item.effectiveBegin,item.effectiveEnd)
        findViewById<TextView>(R.id.dateTv).setTextColor(mContext.getColor(if (item.expireToday) R.color.red_FF402F else R.color.grey_373E54))
        findViewById<TextView>(R.id.ruleContentTv).text = item.description
        findViewById<View>(R.id.actionTv).gone()
        initRightContent(item)
    }


    /**
     * isUsed defaults to false, and this popup never passes it, so the category background colour
     * is always applied.
     */
    private fun initRightContent(item: CouponItemBean, isUsed: Boolean = false) {
        initCateTv(item.couponType,findViewById(R.id.cateTv),isUsed)
        val preTv = findViewById<TextView>(R.id.preTv)
        val endTv = findViewById<TextView>(R.id.endTv)
        val valueTv = findViewById<TextView>(R.id.valueTv)
        val limitTv = findViewById<TextView>(R.id.limitTv)
        // Types other than 1 to 4 leave these views as the layout defines them. Type 2 alone shows
        // the threshold line, while types 2 and 4 both show the prefix view.
        when(item.couponType){
            1->{
                preTv.gone()
                endTv.visible()
                valueTv.text = (item.discount?.removeEndZero()?:"0").removeEndZero()
                limitTv.gone()
            }
            2->{
                preTv.visible()
                endTv.gone()
                valueTv.text = (item.discountAmount?.toString()?:"0").removeEndZero()
                limitTv.visible()
                limitTv.text = String.format("满%s可用".translate(), (item.thresholdAmount?:"0").removeEndZero())

            }
            3->{
                preTv.gone()
                endTv.gone()
                valueTv.text = "免单".translate()
                limitTv.gone()
            }
            4->{
                preTv.visible()
                endTv.gone()
                valueTv.text = (item.discountAmount?.toString()?:"0").removeEndZero()
                limitTv.gone()
            }
        }
    }

    /**
     * For an unknown type, cateS and colorS stay empty, so neither the label nor the background is
     * changed. isUsed suppresses only the colour, not the label.
     */
    private fun initCateTv(type: Int, cateTv: ShapeTextView, isUsed: Boolean = false) {
        var cateS = ""
        var colorS = ""
        when(type){
            1->{
                cateS = "折扣券"
                colorS = "#AB37E5"

            }
            2->{
                cateS = "满减券"
                colorS = "#FF4A41"

            }
            3->{
                cateS = "免单券"
                colorS = "#FFC229"

            }
            4->{
                cateS = "现金券"
                colorS = "#1F5EE4"

            }
        }
        if (cateS.isNotEmpty()){
            cateTv.text = cateS
        }
        if (colorS.isNotEmpty() && !isUsed){
            // The solid colour is set on the drawable builder first, and intoBackground then
            // applies the rebuilt shape to the view.
            cateTv.shapeDrawableBuilder.run {
                solidColor = Color.parseColor(colorS)
                intoBackground()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

}
