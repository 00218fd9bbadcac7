/*
 * Binds search results of five kinds to their own row layouts in a RecyclerView: personnel
 * records, tools, courses or services, approval requests, and BI boards or widgets. The library
 * picks the layout from each item's type through the table built in init, then calls convert,
 * which branches on holder.itemViewType and fills that layout's views. Matched text is drawn
 * through showHighText with the item's appHighlight. For types 1 and 4, getValue picks which
 * record fields feed the three info lines. Collapsed or expanded state for BI widgets is kept on
 * the data item, so it survives row recycling.
 */
package com.galmero.weihai.work.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.SearchResultItem
import com.galmero.weihai.config.showHighText
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.JsApiBi
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.utils.GlideUtils
import java.net.URLEncoder

/**
 * Each SearchResultItem must report an item type from 1 to 5, because those are the only values
 * given a layout below.
 */
class NewWorkSearchAdapter:BaseMultiItemQuickAdapter<SearchResultItem,BaseViewHolder>() {

    /**
     * Maps each view type number to its layout; convert relies on these same numbers, so a new
     * type needs both an entry here and a branch there.
     */
    init {
        addItemType(1,R.layout.item_search_lecai_item)
        addItemType(2,R.layout.item_search_tool)
        addItemType(3,R.layout.item_search_course)
        addItemType(4,R.layout.item_search_apply)
        addItemType(5,R.layout.item_search_bi)
    }

    /**
     * Every branch sets each view it touches on every bind, such as colors, visibility and click
     * listeners. A recycled holder would otherwise keep values from the row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        if (holder.itemViewType == 1){
            // The badge shows the first character of _bizName. For an empty name, take(1) yields
            // "", which fails the "乐" test and gets the second color.
            val app = item._bizName.take(1)
            val appView = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            if (app == "乐"){
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#0052CA")).setType(0).intoBackground()
            }else{
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FE8D06")).setType(0).intoBackground()
            }
            holder.setText(R.id.tv_tool_app,app)
            // The user name and tab name are joined with "的", so the highlight is applied across
            // the whole joined line.
            val userName = "${item._source.userName}的${item._source.searchTabName}"
            holder.getView<TextView>(R.id.user_name).showHighText(userName,item.appHighlight)
            holder.getView<TextView>(R.id.func_name).showHighText(item._source.functionName,item.appHighlight)
            if (item._source.functionName == "请假管理" || item._source.functionName == "加班管理"){
                if (item._source.functionName == "请假管理"){
                    holder.setText(R.id.tv_key1, "请假类型")
                    holder.getView<TextView>(R.id.tv_value1).showHighText(item._source.leaveTypeName,item.appHighlight)
                    holder.setText(R.id.tv_key2, "请假时长")
                    holder.getView<TextView>(R.id.tv_value2).showHighText("${item._source.leaveTimeCount}小时",item.appHighlight)
                }else{
                    holder.setText(R.id.tv_key1, "加班时长")
                    holder.getView<TextView>(R.id.tv_value1).showHighText("${item._source.jiabanTime}小时",item.appHighlight)
                    holder.setText(R.id.tv_key2,"部门信息")
                    // toString turns a null organName into "null", and the replace then shows "--"
                    // instead.
                    holder.getView<TextView>(R.id.tv_value2).showHighText(item._source.organName.toString().replace("null","--"),item.appHighlight)
                }
                holder.setText(R.id.tv_key3, "人员信息")
                // Template interpolation writes a null field as "null", so replace swaps every
                // such substring. For example, a missing empNo gives "工号【--】".
                val value = ("工号【${item._source.empNo}】，" + "岗位【${item._source.gangweiName}】，部门【${item._source.organName}】，职位【${item._source.zhiweiName}】").replace("null","--")
                holder.getView<TextView>(R.id.tv_value3).showHighText(value,item.appHighlight)
            }else{
                val info = getValue(item)
                holder.setText(R.id.tv_key1,"部门信息")
                holder.getView<TextView>(R.id.tv_value1).showHighText(info.first,item.appHighlight)
                holder.setText(R.id.tv_key2,"岗位信息")
                holder.getView<TextView>(R.id.tv_value2).showHighText(info.second,item.appHighlight)
                holder.setText(R.id.tv_key3,"其他信息")
                holder.getView<TextView>(R.id.tv_value3).showHighText(info.third,item.appHighlight)
            }
        }else if (holder.itemViewType == 2){
            // customName wins when it is non-null and non-empty. Otherwise the tool falls back to
            // its function name.
            val name = if (item._source.customName.isNullOrEmpty()) item._source.functionName else item._source.customName
            holder.getView<TextView>(R.id.tv_tool_name).showHighText(name,item.appHighlight)

            val app = item._bizName.take(1)
            val appView = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            if (app == "乐"){
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#0052CA")).setType(0).intoBackground()
            }else{
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FE8D06")).setType(0).intoBackground()
            }
            holder.setText(R.id.tv_tool_app,app)
        }else if (holder.itemViewType == 3){
            // course_type "1" fills ll_online, "2" fills ll_offline, and any other value is
            // treated as a service and fills ll_service. Each case hides the other two containers.
            when(item._source.course_type){
                "1" -> {
                    GlideUtils.showImage(context, item._source.cover, holder.getView<ImageView>(R.id.iv_cover))
                    holder.getView<TextView>(R.id.tv_title).showHighText(item._source.course_name,item.appHighlight)
                    holder.getView<TextView>(R.id.tv_info2).showHighText(item._source.suitable_crowd,item.appHighlight)
                    holder.setText(R.id.tv_del_price2, "￥${CommonUtils.subZeroAndDot(item._source.discount_price)}")
                    holder.setText(R.id.tv_count, "${item._source.view_count}次观看")
                    val del2 = holder.getView<TextView>(R.id.tv_del_price2)
                    // OR-ing adds the strike-through flag while keeping the other paint flags.
                    // Rebinding leaves it set only once.
                    del2.paintFlags = del2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    if (item._source.charge_type == "1"){
                        holder.setText(R.id.tv_price2, "￥${CommonUtils.subZeroAndDot(item._source.cost_price)}")
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_pay)
                        // Only charged courses show the struck-through price. Free ones hide it
                        // and show the translated free label instead.
                        holder.setGone(R.id.tv_del_price2,false)
                    }else {
                        holder.setText(R.id.tv_price2, translate("限时免费"))
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_free)
                        holder.setGone(R.id.tv_del_price2,true)
                    }
                    holder.setGone(R.id.ll_offline, true)
                    holder.setGone(R.id.ll_online, false)
                    holder.setGone(R.id.ll_service, true)
                }
                // 线下
                "2" -> {
                    GlideUtils.showImage(context, item._source.cover, holder.getView<ImageView>(R.id.iv_cover))
                    holder.getView<TextView>(R.id.tv_title).showHighText(item._source.course_name,item.appHighlight)
                    holder.getView<TextView>(R.id.tv_info3).showHighText(item._source.suitable_crowd,item.appHighlight)
                    holder.setText(R.id.tv_stage, "第${item._source.phase}期")
                    holder.setText(R.id.tv_del_price3, "￥${CommonUtils.subZeroAndDot(item._source.discount_price)}")
                    val del3 = holder.getView<TextView>(R.id.tv_del_price3)
                    del3.paintFlags = del3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    if (item._source.charge_type == "1"){
                        holder.setGone(R.id.tv_del_price3, false)
                        // When discount_price is exactly 0.0, the shown price falls back to
                        // cost_price. Otherwise the discount price is shown.
                        val price3 = if (item._source.discount_price == 0.0) item._source.cost_price else item._source.discount_price
                        holder.setText(R.id.tv_price3, "￥${CommonUtils.subZeroAndDot(price3)}")
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_pay)
                    }else {
                        holder.setGone(R.id.tv_del_price3, true)
                        holder.setText(R.id.tv_price3, translate("限时免费"))
                        holder.setImageResource(R.id.iv_type, R.mipmap.work_offline_free)
                    }
                    holder.setGone(R.id.ll_offline, false)
                    holder.setGone(R.id.ll_online, true)
                    holder.setGone(R.id.ll_service, true)
                }
                // 服务
                else -> {
                    // The service case uses its own field set: promo image, service name, guide
                    // words and description. Of these, only the name and description are
                    // highlighted.
                    GlideUtils.showImage(context,item._source.promo_image,holder.getView(R.id.iv_cover))
                    holder.getView<TextView>(R.id.tv_title).showHighText(item._source.service_name,item.appHighlight)
                    holder.setText(R.id.tv_slogan, item._source.guide_words)
                    holder.getView<TextView>(R.id.tv_info1).showHighText(item._source.service_describe,item.appHighlight)
                    holder.setGone(R.id.ll_offline,true)
                    holder.setGone(R.id.ll_online,true)
                    holder.setGone(R.id.ll_service,false)
                }
            }
        }else if (holder.itemViewType == 4){
            // The title joins the user name and biz name with "的", and tv_value2 and tv_value3
            // show the converted start and end times.
            val title = item._source.userName + "的" + item._source.bizName
            val app = item._bizName.take(1)
            val appView = holder.getView<ShapeTextView>(R.id.tv_tool_app)
            if (app == "乐"){
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#0052CA")).setType(0).intoBackground()
            }else{
                appView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FE8D06")).setType(0).intoBackground()
            }
            holder.setText(R.id.tv_tool_app,app)
            holder.getView<TextView>(R.id.user_name).showHighText(title,item.appHighlight)
            holder.getView<TextView>(R.id.func_name).showHighText(item._source.bizName.toString(),item.appHighlight)
            holder.setText(R.id.tv_value2,TimeUtils.convertTime(item._source.startTime))
            holder.setText(R.id.tv_value3,TimeUtils.convertTime(item._source.endTime))
            // Only "0", "1" and "2" are mapped. Any other status clears the text of tv_value1.
            when(item._source.processStatus){
                "0" -> {
                    holder.setText(R.id.tv_value1,"审批中")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#1FD98C"))
                }
                "1" -> {
                    holder.setText(R.id.tv_value1,"已结束")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#828283"))
                }
                "2" -> {
                    holder.setText(R.id.tv_value1,"待提交")
                    holder.setTextColor(R.id.tv_value1, Color.parseColor("#FF9D0A"))
                }
                else -> {
                    holder.setText(R.id.tv_value1,"")
                }
            }
        }else if (holder.itemViewType == 5){
            // Boards ("看板") show rel_bi2 and open a web page on tap. Other BI items show rel_bi1
            // with an inline, expandable web view.
            if (item._bizOp == "看板"){
                holder.setGone(R.id.rel_bi1, true)
                holder.setGone(R.id.rel_bi2, false)
                holder.getView<TextView>(R.id.tv_1).showHighText(item._source.planName.toString(),item.appHighlight)
                holder.setText(R.id.tv_create, "创建人：" + item._source.creator)
                holder.itemView.setOnClickListener {
                    //insideURL=widgetDetail?id=1093&multi=1
                    val insideURL = "widgetDetail" + URLEncoder.encode("?id=${item._source.planId}", "UTF-8") + URLEncoder.encode("&multi=1", "UTF-8")
                    // The base address comes from the "bi_url" preference. Appending "&target="
                    // assumes that stored value already carries a query string.
                    val url = SpUtils.getString("bi_url") + "&target=$insideURL"
                    SaasWebWhiteActivity.start(context, url, item._source.planName.toString())
                }
            } else {
                holder.setGone(R.id.rel_bi1, false)
                holder.setGone(R.id.rel_bi2, true)
                val dWebView = holder.getView<DWebView>(R.id.web_view)
                holder.getView<TextView>(R.id.tv_bi_name).showHighText( item._source.widgetName.toString(),item.appHighlight)
                // Tapping flips expand on the data item and rebinds every row. The next bind of
                // this row then takes the expanded or collapsed path.
                holder.itemView.setOnClickListener {
                    item.expand = !item.expand
                    notifyDataSetChanged()
                }
                if (item.expand){
                    val iv_arrow = holder.getView<ImageView>(R.id.iv_arrow)
                    // The arrow turns 90 degrees when expanded and back to 0 when collapsed.
                    iv_arrow.rotation = 90f
                    dWebView.visibility = View.VISIBLE
                    val instance = JsApiBi(context)
                    val webSettings = dWebView.settings
                    webSettings.javaScriptEnabled = true
                    // The JsApiBi bridge is registered with a null namespace on every expanded
                    // bind, before any load is started.
                    dWebView.addJavascriptObject(instance, null)
                    //目的地页面路由
                    val biUrl = "cardDetail" + URLEncoder.encode("?planId=${item._source.planId}", "UTF-8") + URLEncoder.encode("&widgetId=${item._source.widgetId}", "UTF-8")
                    val url = SpUtils.getString("bi_url") + "&target=$biUrl"
                    KLog.e("dWebView", dWebView.tag.toString())
                    // The tag holds the last URL whose page finished loading, so a rebind with the
                    // same URL skips loading again. Until onPageFinished runs, the tag still
                    // differs, and a rebind in that window calls loadUrl again.
                    if (dWebView.tag == null || dWebView.tag != url){
                        dWebView.loadUrl(url)
                    }
                    // 记录已加载的地址，避免重复加载
                    dWebView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, loadedUrl: String) {
                            dWebView.tag = url
                        }
                    }
                }else{
                    val iv_arrow = holder.getView<ImageView>(R.id.iv_arrow)
                    iv_arrow.rotation = 0f
                    // Collapsing only hides the web view and keeps its tag, so re-expanding with
                    // the same URL does not reload.
                    dWebView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns department, post, and a formatted employee-number and title line. The field set
     * depends on functionName: five personnel actions each read their own prefixed fields, and
     * anything else reads the general fields. Only the third part gets the "null" to "--"
     * replacement.
     */
    private fun getValue(resultItem: SearchResultItem):Triple<String,String,String>{
        return when(resultItem._source.functionName){
            "员工调动" -> {
                Triple(resultItem._source.diaoDongOrganName,resultItem._source.diaoDongGangweiName,
                    "工号【${resultItem._source.diaoDongEmpNo}】，职位【${resultItem._source.diaoDongZhiweiName}】".replace("null","--")
                )
            }
            "员工转正" -> {
                Triple(resultItem._source.regularOrganName,resultItem._source.regularGangweiName,
                    "工号【${resultItem._source.regularEmpNo}】，职位【${resultItem._source.regularZhiweiName}】".replace("null","--")
                )
            }
            "员工试用" -> {
                Triple(resultItem._source.trialOrganName,resultItem._source.trialGangweiName,
                    "工号【${resultItem._source.trialEmpNo}】，职位【${resultItem._source.trialZhiweiName}】".replace("null","--")
                )
            }
            "员工离职" -> {
                Triple(resultItem._source.liZhiOrganName,resultItem._source.liZhiGangweiName,
                    "工号【${resultItem._source.liZhiEmpNo}】，职位【${resultItem._source.liZhiZhiweiName}】".replace("null","--")
                )
            }
            "员工借调" -> {
                Triple(resultItem._source.jieDiaoOrganName,resultItem._source.jieDiaoGangweiName,
                    "工号【${resultItem._source.jieDiaoEmpNo}】，职位【${resultItem._source.jieDiaoZhiweiName}】".replace("null","--")
                )
            }
            else -> {
                Triple(resultItem._source.organName,resultItem._source.gangweiName,
                    "工号【${resultItem._source.empNo}】，职位【${resultItem._source.zhiweiName}】".replace("null","--")
                )
            }
        }
    }
}
