/*
 * Shows a bottom popup that lists service items in a RecyclerView. The picked row is tracked by
 * the adapter's mSelectPosition, and the popup shows that row's price and, in some cases, a suffix
 * label. show builds it through XPopup with a height cap. Tapping the bottom button dismisses the
 * popup and hands the type, the selected position and the item to OnCheckResultCallback.
 */
package com.galmero.weihai.service.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.utils.Log
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceContentListBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.service.adapter.ServiceProductAdapter
import com.galmero.weihai.service.callback.OnCheckResultCallback

class ServicePurchasePopup(
    context: Context,

    private var priceType: Int,
    private var defPosition: Int,
   var price: String?,
    var title: String,
    var list: List<ServiceContentListBean>,

    private var onCheckResultCallback: OnCheckResultCallback?
) : BottomPopupView(context) {
    var mAdapter: ServiceProductAdapter? = null

    /**
     * The theme color is read once, when the popup is constructed, and only tints the bottom
     * button.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    override fun initPopupContent() {
        super.initPopupContent()
        popupInfo.isDismissOnTouchOutside = true
        initRv()
        initClick()
        initContent()
        initColorState()
        initTranslate()
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.botTv).text = translate("立即下单")
    }

    private fun initColorState() {
        findViewById<ShapeTextView>(R.id.botTv).shapeDrawableBuilder.let {
            it.setSolidColor(mThemeColor)
            it.intoBackground()
        }
    }

    private fun initClick() {
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
        // The popup is dismissed before the choice is reported, and this button always reports
        // type 1.
        findViewById<TextView>(R.id.botTv).setOnClickListener {
            dismiss()
            onCheckResult(1)
        }
    }

    /**
     * A null adapter or a mSelectPosition of -1 means nothing is picked, so the callback is
     * skipped.
     */
    private fun onCheckResult(type: Int) {
        val checkedPosition =
            mAdapter?.mSelectPosition?:-1
        if (checkedPosition == -1) {
            return
        }
        onCheckResultCallback?.onCheckResult(type, checkedPosition, list[checkedPosition])
    }

    private fun initContent() {
        findViewById<TextView>(R.id.titleTv).text = title
        // priceType 1 shows a fixed text instead of a currency amount. initRv never writes a price
        // for that type.
        if (priceType == 1) {
            findViewById<TextView>(R.id.priceTv).text = "面积定价"
        }
    }

    private fun initRv() {
        // The adapter is created only when absent, so a repeated call reuses the existing one.
        if (mAdapter == null) {
            mAdapter = ServiceProductAdapter()
        }
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        val priceTv = findViewById<TextView>(R.id.priceTv)
        val subTv = findViewById<TextView>(R.id.sufTv)
        rv?.let {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = mAdapter
            // When defPosition is -1, the adapter's own selection is left as it is.
            if (defPosition != -1) {
                mAdapter?.mSelectPosition = defPosition
            }

            mAdapter?.setList(list)

            // defPosition -1 means no row is preselected, which reads as a missing price. For
            // example, servicePrice "199" shows "¥ 199", and a missing price shows "¥
            // 0".
            if (priceType != 1) {
                priceTv.text =
                    "¥ %s".format((list.getOrNull(defPosition)?.priceConfigBean?.servicePrice?:"0"))
            }

            val bean = list.getOrNull(defPosition)
            // The suffix label shows only under Chinese and only when the preselected item's
            // pricingType is "2". In every other case it is hidden.
            if(LanguageManager.isChinese) {
                subTv.visibleIf(bean?.priceConfigBean?.pricingType=="2")
            }else {
                subTv.gone()
            }


            // Taps on rows whose itemType is not 1 are ignored, so those rows never become
            // selected. A tap on an item row moves the selection and refreshes the price and
            // suffix. It then redraws every row.
            mAdapter?.setOnItemClickListener { _, _, position ->
                if (list[position].itemType == 1) {

                    mAdapter?.mSelectPosition = position
                    if (priceType != 1) {
                        priceTv.text =
                            "¥ %s".format(
                                (mAdapter?.data?.get(position)?.priceConfigBean?.servicePrice?:"0")
                            )
                    }
                    if(!LanguageManager.isChinese) {
                        subTv.gone()
                    }else {
                        try {
                            subTv.visibleIf(mAdapter?.data?.get(position)?.priceConfigBean?.pricingType== "2")
                        }catch (e:Exception) {
                            Log.e("PURCHASE POP", "E-> "+e.message )
                        }


                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * A null context shows nothing, and a null title becomes empty text. defPosition defaults
         * to 0, which preselects the first row.
         */
        fun show(
            context: Context?,
            list: List<ServiceContentListBean>,
            type: Int,
            defPosition: Int = 0,
            price: String?,
            title: String?,
            onCheckResultCallback: OnCheckResultCallback
        ) {
            context?.let {


                val popup = ServicePurchasePopup(
                    context,
                    type,
                    defPosition,
                    price,
                    title ?: "",

                    list,
                    onCheckResultCallback
                )
                // maxHeight caps the popup at 70% of the screen height; for example, a 2000 px
                // screen gives 1400. moveUpToKeyboard(false) keeps the popup from shifting when a
                // keyboard opens.
                XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .maxHeight((ScreenUtil.getScreenHeight() * 0.7).toInt())
                    .asCustom(popup)
                    .show()

            }
        }
    }

    /**
     * BottomPopupView inflates this layout, so every id looked up above must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_serice_purchase_popup
    }

}
