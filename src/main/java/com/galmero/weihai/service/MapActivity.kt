/*
 * Shows one location on a Baidu map with a marker, its address text and a button that opens
 * OpenMapPop for navigation. Callers pass latitude, longitude and address as intent extras through
 * startActivity. initView sets up the SDK, the map and the buttons, and initData then reads the
 * extras, shows the address and places the marker. The lifecycle overrides forward resume, pause
 * and destroy to the MapView.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityMapBinding
import com.galmero.weihai.mine.OpenMapPop
import com.galmero.weihai.vm.MapViewModel

class MapActivity:BaseVMActivity<ActivityMapBinding,MapViewModel>() {
    companion object{
        @JvmStatic
        fun startActivity(context: Context,lat:Double,lng:Double,address:String){
            context.startActivity(Intent(context, MapActivity::class.java).apply {
                putExtra("lat",lat)
                putExtra("lng",lng)
                putExtra("address",address)
            })
        }
    }

    private lateinit var baiduMap:BaiduMap
    private var lat :Double?=null
    private var lng:Double?=null
    private var address:String?=null
    override fun initView() {
        initImmersionBar()
        // The SDK is initialized before the map is taken from the view.
        SDKInitializer.initialize(this)
        baiduMap = mBindingView.mapView.map
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.ivNavigation.setOnClickListener {
            // Uses the coordinates and address stored by initData.
            XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(true).asCustom(OpenMapPop(this, lat = lat!!,lng = lng!!,address = address!!)).show()
        }

    }

    override fun initObserver() {

    }

    override fun initData() {
        intent?.let {
            // Missing extras default to 0.0.
            lat = it.getDoubleExtra("lat",0.0)
            lng = it.getDoubleExtra("lng",0.0)
            address = it.getStringExtra("address")
            mBindingView.tvAddress.text = address
            addMarker()
        }
    }
    private fun addMarker(){
        val latlng = LatLng(lat!!,lng!!)
        // Centers on the point at zoom 16 with an animated camera move.
        val msu = MapStatusUpdateFactory.newLatLngZoom(latlng,16.0f)
        baiduMap.animateMapStatus(msu)
        // The marker is added on the main thread 200 ms after the camera animation starts.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // An anchor of (0.5, 0.5) centers the icon on the coordinate.
            val option = MarkerOptions().position(latlng).title(address).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location)).anchor(0.5f,0.5f)
            baiduMap.addOverlay(option)
        },200)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(com.galmero.commonlib.R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true,getKeyboardMode())
            .init()
    }
    override fun onResume() {
        super.onResume()
        // The MapView gets its lifecycle calls from the activity, so rendering resumes, pauses and
        // is released along with it.
        mBindingView.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBindingView.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBindingView.mapView.onDestroy()
    }
}
