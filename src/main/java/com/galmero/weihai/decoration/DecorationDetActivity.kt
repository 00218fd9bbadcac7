/*
 * Shows the detail screen for one decoration theme and lets the user apply it. initData reads a
 * DecorationItemBean from the launching intent, then fills the title, description, page
 * background, a grid of four preview parts and a submit button styled by whether the theme is
 * already current. Tapping submit runs a chain of callbacks: DecorationManager.checkAuth, then
 * checkPermission, then a confirm popup, then switchDecoration, then saveBgResource, after which
 * the screen closes and a DecorationChangedEvent is posted. A failed check or a non-success result
 * ends the chain with a popup or toast. The companion startActivity writes the "item" and "is"
 * extras that initData reads back.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.commonlib.widget.GridSpaceItemDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationItemBean
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.databinding.ActivityDecorationDetBinding
import com.galmero.weihai.decoration.adapter.SkinDetAdapter
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationChangedEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import org.greenrobot.eventbus.EventBus

class DecorationDetActivity: BaseVMActivity<ActivityDecorationDetBinding, BaseViewModel>()  {
    companion object{
        @JvmStatic
        fun startActivity(context: Context?, item: DecorationItemBean, isUnderLevel: Boolean = false){
            // The extra keys must stay identical to the ones read in initData. With a null context
            // the intent is built but nothing is started.
            val intent = Intent(context, DecorationDetActivity::class.java).apply {
                putExtra("item",item)
                putExtra("is",isUnderLevel)
            }
            context?.startActivity(intent)
        }
    }
    private var hasPermission: Boolean = false
    /**
     * Lazy, so initRv and initData work on the same adapter instance whichever of them touches it
     * first.
     */
    val mAdapter: SkinDetAdapter by lazy {
        SkinDetAdapter()
    }

    /**
     * Stays null until initData runs. Every read uses safe calls, so a missing item leaves empty
     * texts and the default blue colour.
     */
    var mItem: DecorationItemBean?= null


    override fun initView() {
        initClick()
        initRv()
    }

    private fun initRv() {
        mBindingView.rv.apply {
            // Two spans, so the four preview parts from initResourceList fill a 2×2 grid.
            layoutManager = GridLayoutManager(mContext,2)
            adapter = mAdapter
            addItemDecoration(GridSpaceItemDecoration(15))
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.submitTv.setOnClickListener {
            // When the theme is already applied the button shows the in-use label and a tap does
            // nothing.
            if (mItem?.currentSkin == true)return@setOnClickListener
            // When hasAuth is false, the flow skips the permission check and shows the
            // membership-upgrade popup in the else branch.
            DecorationManager.checkAuth("mu_wode_125527"){ hasAuth ->
                if (hasAuth){
                    DecorationManager.checkPermission { hasPermission ->
                        if (hasPermission){
                            // The popup handlers here act only when the popup reports 1, the value
                            // this class uses for the confirm button.
                            ConfirmDefPopup.show(translate("确认立即装扮？"),translate("点击【确认】，该主题将立即应用到您租户下所有员工的app界面，确认要这么做吗？"), translate("取消"),
                                translate("确认"), mContext, false){
                                if (it == 1){
                                    //点击确认
                                    showLoading(translate("正在为您装扮，请稍候"))
                                    // A null skinId is sent as an empty string rather than
                                    // stopping the request.
                                    DecorationManager.switchDecoration(mItem?.skinId?:""){ code,msg ->
                                        //成功时
                                        if (code == "0"){
                                            // The background is saved before the screen closes. UI
                                            // work is posted with runOnUiThread so it runs on the
                                            // main thread whatever thread the callback arrives on.
                                            // The change event is posted right after that work is
                                            // queued.
                                            DecorationManager.saveBgResource(mContext,mItem?.background){
                                                runOnUiThread {
                                                    hideLoading()
                                                    showToast(translate("主题装扮成功"))
                                                    finish()
                                                }
                                                EventBus.getDefault().post(DecorationChangedEvent())
                                            }

                                        }else if (code == "403001") {
                                            //企业会员等级不足
                                            hideLoading()
                                            ConfirmDefPopup.show(translate("需提升您的企业会员等级"),
                                                translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                                                translate("取消"), translate("提升会员等级"), mContext, false){
                                                if (it == 1){
                                                    MemberCenterActivity.startActivity(mContext, 1)
                                                }
                                            }
                                        }else{
                                            runOnUiThread {
                                                hideLoading()
                                                showToast(translate("装扮失败，请稍后重试"))
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // The cancel text is empty, so the popup shows only the acknowledge
                            // button and its handler does nothing.
                            ConfirmDefPopup.show(translate("权限不足"),translate("这项功能仅对企业管理员开放，您可以体验。如需帮助请联系您所在的企业管理员。"), "",
                                translate("我知道了"), mContext, false){}
                        }
                    }
                }else{
                    ConfirmDefPopup.show(translate("需提升您的企业会员等级"),translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),  translate("取消"),
                        translate("提升会员等级"), mContext, false){
                        if (it == 1){
                            MemberCenterActivity.startActivity(mContext, 1)
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        intent?.apply {
            // The cast is to a nullable type, so a missing extra leaves mItem null instead of
            // throwing.
            mItem = getSerializableExtra("item") as DecorationItemBean?
            if (getBooleanExtra("is",false)){
                showUnderLevelPopup()
            }
            mItem?.let {
                mAdapter.setList(initResourceList(it))
            }
            // Runs even when mItem is null, which shows blank text fields.
            initContent()
        }
    }

    private fun showUnderLevelPopup() {
        ConfirmDefPopup.show(translate("需提升您的企业会员等级"),translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),  translate("取消"),
            translate("提升会员等级"), mContext, false){
            if (it == 1){
                MemberCenterActivity.startActivity(mContext, 1)
            }
        }
    }

    private fun initSubmitState() {
        // Chooses the same two labels that initContent sets.
        mBindingView.submitTv.text =  translate(if (mItem?.currentSkin == true)"使用中" else "一键装扮")
    }

    private fun initContent() {
        mBindingView.titleTv.text = mItem?.name ?: ""
        mBindingView.subTv.text = mItem?.description ?: ""
        GlideUtils.loadBackground(mContext,mItem?.background,mBindingView.root)
        // The builder is changed in place, and the changes take effect only when intoBackground is
        // called at the end.
        val stateBackground: ShapeDrawableBuilder = mBindingView.submitTv.shapeDrawableBuilder
        // Example with rgbValue "#FF0000": when the theme is current the button gets red text, a
        // white fill and a 1 dp red stroke; otherwise it gets white text on a solid red fill.
        if (mItem?.currentSkin == true){
            mBindingView.submitTv.text = translate("使用中")

            mBindingView.submitTv.setTextColor(Color.parseColor(mItem?.rgbValue ?: "#1F5EE4"))
            stateBackground.setSolidColor(0xffffffff.toInt())
            stateBackground.setStrokeColor(Color.parseColor(mItem?.rgbValue ?: "#1F5EE4"))
            stateBackground.setStrokeSize(DisplayUtil.dpToPx(1))
        }else{
            mBindingView.submitTv.text = translate("一键装扮")
            mBindingView.submitTv.setTextColor(0xffffffff.toInt())
            stateBackground.setSolidColor(Color.parseColor(mItem?.rgbValue ?: "#1F5EE4"))
        }
        stateBackground.intoBackground()
    }

    override fun initObserver() {
    }




    /**
     * @param type 1 确认，其他为获取权益
     */
    private fun initConfirmPop(type: Int, callback: () -> Unit) {
        // Type 1 picks the confirm wording and any other type picks the upgrade wording. callback
        // runs only when the popup reports 1.
        var isHasPermission = type == 1
        ConfirmDefPopup.show(if(isHasPermission)"确认立即装扮？" else "如何开通权益？", if(isHasPermission)"该主题将立即应用到您租户下所有员工的APP页面，是否确认使用？" else "企业成长等级达到 X 即可开通使用", "取消".translate(), if (isHasPermission)"确认" else "去升级",
            mContext, false){
            if (it == 1){
                callback()
            }
        }
    }

    private fun initResourceList(item: DecorationItemBean): List<DecorationPartDetBean>{
        // Only an exact match on "#FFFFFF" picks the *_w images. Any other value, including
        // "#ffffff" or null, picks the *_b images. All four parts share type 1 and the theme
        // background.
        return mutableListOf(DecorationPartDetBean(1, if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_work_t_w else R.mipmap.part_work_t_b, translate("工作台"), item.background),
            DecorationPartDetBean(1, if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_mine_t_w else R.mipmap.part_mine_t_b, translate("我的"), item.background),
            DecorationPartDetBean(1, if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_ai_t_w else R.mipmap.part_ai_t_b, translate("灵心"), item.background),
            DecorationPartDetBean(1, if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_msg_t_w else R.mipmap.part_msg_t_b, translate("消息中心"), item.background)
        )
    }

}
