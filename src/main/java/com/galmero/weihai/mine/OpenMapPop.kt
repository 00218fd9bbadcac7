/*
 * A bottom popup that lets the user navigate to a latitude and longitude through one of two map
 * apps, or cancel. Each map option first dismisses the popup, then builds a view intent from the
 * app's URI scheme. It launches the intent only when some activity can resolve it; otherwise a
 * toast asks the user to install that app.
 */
package com.galmero.weihai.mine

import android.content.Intent
import android.net.Uri
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R

class OpenMapPop(val ctx: FragmentActivity, val lat: Double, val lng: Double, val address: String) :
    BottomPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_open_map
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_bdMap).setOnClickListener {
            dismiss()
            // Asks for driving directions, with the destination given as "lat,lng"; for example
            // lat 31.2 and lng 121.5 give destination=31.2,121.5.
            val mapAction = "baidumap://map/direction?destination=${lat},${lng}&mode=driving"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapAction))
            // Checking for a handler first avoids the exception that startActivity throws when no
            // installed app handles the scheme.
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(intent)
            } else {
                ToastUtils.showShort("请安装百度地图")
            }
        }
        findViewById<TextView>(R.id.tv_amap).setOnClickListener {
            dismiss()
            val mapAction =
                "androidamap://navi?sourceApplication=微海&poiname=${Uri.encode(address)}&lat=${lat}&lon=${lng}&dev=0"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapAction))
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(intent)
            } else {
                ToastUtils.showShort("请安装高德地图")
            }
        }
    }
}
