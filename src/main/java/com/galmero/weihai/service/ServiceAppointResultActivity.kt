/*
 * Shows the result page after a service appointment, driven by the intent extras read in initData:
 * a type flag, a QR code image URL and the appointment identifiers. Type 1 turns the bottom button
 * into a save-QR action. Any other type makes the button reopen ServiceAppointActivity with the
 * stored ids and a true flag. With no usable URL, the QR block and the service-hours text are
 * hidden. The page also listens on EventBus and closes itself on a cancellation when it shows type
 * 2.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.databinding.ActivityServiceAppointResultBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.AppointCanceledEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.ImageUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 预约结果
class ServiceAppointResultActivity: BaseVMActivity<ActivityServiceAppointResultBinding, BaseViewModel>(){

    // 跳转//
    companion object {
        /**
         * The extra keys "type", "url", "id", "subId" and "name" must match those read in
         * initData. With a null context nothing is started.
         */
        @JvmStatic
        fun startActivity(context: Context?, type: Int, codeUrl: String?, id: String? = null, productId: String? = null, productName: String?) {
            val intent = Intent(context, ServiceAppointResultActivity::class.java).apply {
                putExtra("type", type)
                putExtra("url", codeUrl)
                putExtra("id", id)
                putExtra("subId", productId)
                putExtra("name", productName)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * This stays 0 when the extra is missing. That falls into every else branch, and both type-2
     * checks then hide their views.
     */
    private var mType: Int = 0
    private var mCodeUrl: String? = null
    /**
     * The theme color is read once, when the activity is constructed, and is used later for the
     * bottom button in initDet.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    private var mId: String? = null
    private var productId: String? = null
    private var productName: String? = null

    /**
     * This opts the activity into event registration, which onAppointCanceled depends on.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        initImmersionBar()
        initColorState()
        mBindingView.ivBack.setOnClickListener {
            // 返回键
            finish()
        }

        // mType is read at click time, so the branch follows the value set from the intent.
        mBindingView.botTv.setOnClickListener {
            when(mType) {
                1 -> {
                    // 保存二维码
                    saveQrCodeImage()
                }
                else -> {
                    ServiceAppointActivity.startActivity(mContext, mId, productId, productName, mCodeUrl, true)
                }
            }
        }
        // A long press saves the image for every type. Returning true consumes the press.
        mBindingView.qrIv.setOnLongClickListener {
            saveQrCodeImage()
            true
        }
        // initDet sets the botTv label again after mType is read from the intent.
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.successTv.text = translate("预约成功")
        mBindingView.startTv.text = translate("发起预约")
        mBindingView.endTv.text = translate("等待联系")
        mBindingView.hintTv.text = translate("如需变更预约计划，请前往我的预约详情取消预约")
        mBindingView.titleTv.text = translate("保存至微信扫码识别")
        // For Chinese the literal holds a real line break. The key passed to translate holds an
        // escaped backslash-n instead, so it is not the same string as the Chinese text.
        mBindingView.desTv.text = if ( AppUtils.isZh) {
            "专属服务顾问会很快联系您，您也可以主动添加顾问\n企业微信或拨打服务热线咨询相关问题"
        } else {
            translate("专属服务顾问会很快联系您，您也可以主动添加顾问\\n企业微信或拨打服务热线咨询相关问题")
        }
        mBindingView.dateTv.text = if ( AppUtils.isZh) {
            "服务时间\n周一至周五 09:30~18:30"
        } else {
            translate("服务时间\\n周一至周五 09:30~18:30")
        }

        mBindingView.botTv.text = translate(if ( mType == 1) {
            "保存二维码"
        } else {
            "查看预约信息"
        })
    }



    private fun initColorState() {
        mBindingView.successTv.setTextColor(DecorationManager.getCurrentWithDef())
        mBindingView.botTv.shapeDrawableBuilder.apply {
            setSolidColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
    }

    /**
     * This runs on the main thread because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointCanceled(event: AppointCanceledEvent) {
        // 预约已取消，则关闭页面
        if ( mType == 2) {
            finish()
        }
    }

    /**
     * 保存二维码
     */
    private fun saveQrCodeImage() {
        // Nothing happens when the URL is null or empty or the context is null. The current time
        // in milliseconds is passed as the image name, so repeated saves get different names.
        if ( !mCodeUrl.isNullOrEmpty() && mContext != null) {
            GlideUtils.toBitmap(mContext!!, mCodeUrl!!) {
                ImageUtils.saveImage(this@ServiceAppointResultActivity.mContext, it, System.currentTimeMillis().toString())
            }
        }
    }

    override fun initData() {
        // 设置界面参数
        intent?.let {
            // Each extra falls back to 0 or null when absent.
            mType = it.getIntExtra("type", 0)
            mCodeUrl = it.getStringExtra("url")

            // 预约数据
            mId = it.getStringExtra("id")
            productId = it.getStringExtra("subId")
            productName = it.getStringExtra("name")
            // 界面初始化
            initDet()
        }

    }

    private fun initDet() {
        // 标题
        mBindingView.tvTitle.text = translate(if (mType == 1) "添加客服顾问" else "预约服务")
        // 底部
        mBindingView.botTv.text = translate(if (mType == 1) "保存二维码" else "查看预约信息")
        // 有二维码地址，加载显示
        mCodeUrl?.takeIf { it.isNotBlank() }?.run {
            // A URL that is only whitespace counts as absent and goes to the hiding branch.
            GlideUtils.showImage(mContext,
                mCodeUrl, mBindingView.qrIv)
        }?: run {
            // 无二维码，隐藏相关视图
            mBindingView.hintTv.visibleIf( mType == 2)
            // The hint was just shown only for type 2, while the QR block and hours are hidden for
            // every type.
            mBindingView.codeLl.gone()
            mBindingView.dateTv.gone()
        }

        // 预约信息
        mBindingView.appointLl.visibleIf( mType == 2)

        // This repaints the button with the cached theme color, replacing the background set in
        // initColorState.
        mBindingView.botTv.shapeDrawableBuilder.apply {
            setSolidColor(getBotColor())

        }.intoBackground()



    }


    private fun getBotColor(): Int {
        return mThemeColor
    }




    /**
     * Type 1 gets the adviser title here, and every other type gets the appointment title.
     */
    private fun getTitleStr(): String {
        return if (mType == 1) {
            "专属客服顾问"
        } else {
            "预约服务"
        }
    }



    private fun getBotStr(): String {
        return if (mType == 1) {
            "保存二维码"
        } else {
            "查看预约信息"
        }
    }


    /**
     * Nothing is observed, because all content comes from the intent.
     */
    override fun initObserver() {
    }
}
