/*
 * Renders a BI widget's title bar from a BoardItemBean and its WidgetStyle: the name, a colored
 * icon tag, a jump link, a remark popup, a landscape button and a subscribe toggle. Every
 * constructor inflates the same binding, hides the optional parts and casts the context to
 * BaseVMActivity, so the view needs such an activity as its context. Callers then pick one entry
 * point (setView, showLandscape, showSubTab or setBlockInlineView), and each of these shows only
 * its own parts. initsubTab is shared by the first three and wires the landscape and subscribe
 * clicks, with subscription changes going through BITitleViewModel and being broadcast on
 * EventBus.
 */
package com.galmero.weihai.bi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.AddSubscribeBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.RGBA
import com.galmero.weihai.bean.WidgetStyle
import com.galmero.weihai.bi.BILandscapeActivity
import com.galmero.weihai.bi.BiDetailsActivity
import com.galmero.weihai.bi.event.BISubscribeRefreshEvent
import com.galmero.weihai.databinding.ItemBiTitleBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.makeDropDownMeasureSpec
import com.galmero.weihai.utils.parseRGBAString
import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class BITitleView : LinearLayout {
    private val binding: ItemBiTitleBinding
    private val model: BITitleViewModel
    /**
     * LiveData from the model is observed with this activity as lifecycle owner; a context that is
     * not a BaseVMActivity makes the constructor throw ClassCastException.
     */
    private val activity:BaseVMActivity<*,*>

    /**
     * Hides the color tag, special tag, remark icon and jump link, so they show only when a setter
     * turns them on; the other two constructors repeat the same steps.
     */
    @JvmOverloads
    constructor(context: Context) : super(context) {
        binding = ItemBiTitleBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        binding.colorTv.gone()
        binding.colorTv1.gone()
        binding.imgMark.gone()
        binding.llJumpTo.gone()
        model = BITitleViewModel()
        activity = context as BaseVMActivity<*,*>
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemBiTitleBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        binding.colorTv.gone()
        binding.colorTv1.gone()
        binding.imgMark.gone()
        binding.llJumpTo.gone()
        model = BITitleViewModel()
        activity = context as BaseVMActivity<*,*>
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ItemBiTitleBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        binding.colorTv.gone()
        binding.colorTv1.gone()
        binding.imgMark.gone()
        binding.llJumpTo.gone()
        model = BITitleViewModel()
        activity = context as BaseVMActivity<*,*>
    }


    /**
     * A null name leaves the current text in place instead of clearing it.
     */
    fun setTitle(name: String?) {
        if (name != null) {
            binding.tvName.text = name
        }
    }
    fun setViewPadding(left:Int,top:Int,right:Int,bottom:Int){
        binding.titleCl.setPadding(left,top,right,bottom)
    }


    /**
     * Color falls back to #1F5EE4 if parsing throws: strings with "rgba" go through
     * parseRGBAString, others through Color.parseColor. A null rgba also keeps the default.
     */
    private fun setTitleTip(color: String, tip: String) {
        var ccolor = Color.parseColor("#1F5EE4")
        try {
            if (color.contains("rgba")) {
                val rgba: RGBA? = parseRGBAString(color)
                if (rgba != null) {
                    ccolor = Color.argb(rgba.a, rgba.r, rgba.g, rgba.b)

                }

            } else {
                ccolor = Color.parseColor(color)
            }
        } catch (e: Exception) {
            Log.e("TAG", "setData: " + e.message)
        }
        binding.colorTv.visible()
        // Sets the tag's solid fill through the view's shape builder rather than replacing its
        // background drawable.
        binding.colorTv.shapeDrawableBuilder.setSolidColor(ccolor).setType(0).intoBackground()
        binding.colorTv.text = tip
    }



    /**
     * The color argument is a resource id passed to setBackgroundResource, not a color value.
     */
    fun setSpecialTitleTip(color: Int) {
        binding.colorTv1.visible()
        binding.colorTv1.setBackgroundResource(color)
    }

    /**
     * The link row is shown even with no target id, but then no click listener is attached by this
     * call.
     */
    fun setHref(hrefText: String?, hrefTargetId: String?) {
        binding.llJumpTo.visible()
        binding.herfTv.text = hrefText
        if (hrefTargetId.isNullOrEmpty()) return
        binding.llJumpTo.setOnClickListener {
            BiDetailsActivity.startActivity(context, hrefTargetId)

        }
    }

    /**
     * The remark icon is shown even for an empty remark, but only a non-empty remark gets a popup
     * on click.
     */
    fun setMark(remark: String?) {
        binding.imgMark.visible()
        if (remark.isNullOrEmpty()) return
        binding.imgMark.setOnClickListener {
            val tipPopWindow = TipPopWindow(context)
            tipPopWindow.setText(remark)
            tipPopWindow.contentView.measure(
                makeDropDownMeasureSpec(tipPopWindow.width),
                makeDropDownMeasureSpec(tipPopWindow.height)
            )
            // Offsets the popup so it is centered under the icon: a 40px icon and a 120px popup
            // give (40 - 120) / 2 = -40, shifting it 40px left.
            val wid = (binding.imgMark.width - tipPopWindow.contentView.measuredWidth) / 2
            tipPopWindow.showAsDropDown(binding.imgMark, wid, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLandscape(mItemBoard: BoardItemBean?=null,subscribeType:Int=1) {
        binding.colorTv.gone()
        binding.colorTv1.gone()
        binding.imgMark.gone()
        binding.llJumpTo.gone()
        binding.imgLandscape.visible()
        initsubTab(subscribeType,mItemBoard)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showSubTab(mItemBoard: BoardItemBean?=null,subscribeType:Int=1){
        binding.colorTv.gone()
        binding.colorTv1.gone()
        binding.tvName.text=""
        binding.imgMark.gone()
        binding.llJumpTo.gone()
        binding.imgLandscape.gone()
        initsubTab(subscribeType,mItemBoard)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setView(
        mItemBoard: BoardItemBean?=null,
            iconBitmap: Int?=null,
            isShowLandscape: Boolean=true,
        isLandscape:Boolean=false,
        subscribeType:Int=1
        ) {
        val widgetStyle = mItemBoard?.chartConfigBean?.widgetStyle
        // Each flag defaults to false when the bean, its config or its style is null, so nothing
        // optional is shown for a missing bean.
        var showTip = mItemBoard?.chartConfigBean?.widgetStyle?.showIcon?:false

        val showTag = mItemBoard?.chartConfigBean?.widgetStyle?.showTitle?:false
        if (showTag) {
            setTitle(mItemBoard?.name)
            if(showTip){
                val iconBgColor = widgetStyle?.iconBgColor?:"#1F5EE4"
                val iconText = widgetStyle?.iconText?:"微"
                setTitleTip(iconBgColor,iconText)
            }


        }
        val showHref = widgetStyle?.showHref?:false
        if (showHref) {
            setHref(widgetStyle?.hrefText, widgetStyle?.hrefTargetId)
        }
        val showRemark = widgetStyle?.showRemark?:false
        if (showRemark) {
            setMark(widgetStyle?.remark)
        }
        // An icon id is shown even when showTitle is false.
        if (iconBitmap!= null) {
            setSpecialTitleTip(iconBitmap)
        }
        binding.imgLandscape.visibleIf(isShowLandscape)
        initsubTab(subscribeType,mItemBoard)
        // With all defaults and a null bean the bar stays visible, because isShowLandscape
        // defaults to true; a non-1 subscribeType also keeps it visible.
        if(isLandscape) this.gone() else this.visibleIf(showTag or showHref or showRemark or (iconBitmap!= null) or isShowLandscape or (subscribeType!=1))

    }

    /**
     * subscribeType 1 hides the subscribe control, 0 shows the cancel label and 2 shows the
     * subscribe label. Example: subscribeType 0 with a null widgetSub becomes 2, so the subscribe
     * label and the save call are used.
     */
    private fun initsubTab(subscribeType:Int,mItemBoard: BoardItemBean?){
        var subType=subscribeType
        val widgetSub=mItemBoard?.widgetSub
        if(widgetSub==null && subType!=1){
            subType=2
        }
        binding.tvSubscribe.text="订阅".translate()
        if(subType==0){
            binding.tvSubscribe.text="取消订阅".translate()
        }
        binding.tvSubscribe.visibleIf(subType!=1)
        // Each call replaces both click listeners, so the latest bean passed in is the one they
        // act on.
        binding.imgLandscape.setOnClickListener {
            if (mItemBoard != null) {
                BILandscapeActivity.startActivity(context, mItemBoard)
            }
        }
        binding.tvSubscribe.setOnClickListener {
            // Sends the bean's own ids, with empty strings for nulls, and for widgetType 21 also
            // one entry per specialTypeList item.
            var list= mutableListOf<AddSubscribeBean>();
            var bizId =mItemBoard?.bizId?:""
            var planId =mItemBoard?.planId?:""
            var widgetId =mItemBoard?.widgetId?:""
            list.add(AddSubscribeBean(bizId, planId, widgetId))
            if(mItemBoard!=null && mItemBoard.widgetType==21){
                mItemBoard.specialTypeList?.forEach{
                    val bizId = it.bizId
                    val planId = it.planId
                    val widgetId = it.widgetId
                    list.add(AddSubscribeBean(bizId, planId, widgetId))
                }
            }
            if(subType==0){
                val data=model.cancleSubsribeData(list)
                // Each click adds a new observer on a fresh LiveData; only Success and Error
                // states change the UI.
                data.observe(activity) {
                    if (it is ResultState.Success) {
                        binding.tvSubscribe.text="订阅".translate()
                        // The closure captures subType, so switching it on success makes the next
                        // click take the other branch (cancel then save, or save then cancel).
                        subType=2
                        // Posts the same list so other screens can update their subscription
                        // state.
                        EventBus.getDefault().post(BISubscribeRefreshEvent(list))
                    } else if (it is ResultState.Error) {
                        ToastUtils.showShort("取消订阅失败")
                    }
                }
            }else if(subType==2){
                val data=model.saveSubsribeData(list)
                data.observe(activity) {
                    if (it is ResultState.Success) {
                        binding.tvSubscribe.text="取消订阅".translate()
                        subType=0
                        EventBus.getDefault().post(BISubscribeRefreshEvent(list))
                    } else if (it is ResultState.Error) {
                        ToastUtils.showShort("订阅失败")
                    }
                }
            }
        }
    }

    /**
     * 块标题特殊控制
     * */
    fun setBlockInlineView(widgetStyle: WidgetStyle?){
        // A null style leaves the view as it is; a style without matrixBlockTitle hides the whole
        // bar.
        if (widgetStyle != null) {
            if(widgetStyle.matrixBlockTitle!=null){
                // The block title never offers landscape or subscribe, and it uses the matrix icon
                // fields in place of the widget icon fields.
                binding.imgLandscape.gone()
                binding.tvSubscribe.gone()
                setTitle(widgetStyle.matrixBlockTitle)
                if(widgetStyle.matrixShowIcon){
                    val iconBgColor = widgetStyle.matrixIconBgColor?:"#1F5EE4"
                    val titletip = widgetStyle.matrixIconText?:"微"
                    setTitleTip(iconBgColor,titletip)
                }
                if(widgetStyle.showHref)
                    setHref(widgetStyle.hrefText, widgetStyle.hrefTargetId)
            }else{
                visibility = View.GONE
            }

        }
    }
}
