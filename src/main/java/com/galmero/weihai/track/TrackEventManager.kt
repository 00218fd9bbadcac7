/*
 * Sends analytics events to trackService, each wrapped with a nonce, a timestamp and an MD5
 * signature that includes a track key stored in SpUtils under trackKey. uploadEventInfo is the
 * public entry: when no key is stored it fetches one first. It then builds a TrackEventBean from
 * its arguments plus location, user, screen and TrackDataManager data, wraps it in a one-item
 * TrackUploadBean and posts it. The signature reads the stored key, so the key must exist before
 * assembly.
 */
package com.galmero.weihai.track

import android.util.Log
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.BaseApp
import com.galmero.weihai.bean.TrackEventBean
import com.galmero.weihai.bean.TrackUploadBean
import com.galmero.weihai.ext.md5Hex
import com.galmero.weihai.manager.BaseManager
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.UserInfoUtils
import kotlin.random.Random

object TrackEventManager : BaseManager() {
    /**
     * 埋点事件上传
     */
    fun uploadEventInfo(
        networkType: String? = "",//网络类型
        eventType: String? = "",//事件类型
        eventEntrance: String? = "",//点击事件入口
        eventId: String? = "无",//事件唯一标识
        eventName: String? = "无",//事件名称
        buttonName: String? = "无",//按钮名称
        modelName: String? = "app",//模块标识
        dataId: String? = ""
    ) {
        val trackKey = SpUtils.getString("trackKey")
        // Without a key, the event is deferred: getEventKey stores the fetched key and calls back,
        // and the repeated call then finds the key and uploads. If the key request yields null,
        // the callback never runs and this event is dropped.
        if (trackKey.isNullOrEmpty()) {
            getEventKey {
                uploadEventInfo(
                    networkType,
                    eventType,
                    eventEntrance,
                    eventId,
                    eventName,
                    buttonName,
                    modelName,
                    dataId
                )
            }
            return
        }
        val assembleEventUploadBean = assembleEventUploadBean(
            networkType,
            eventType,
            eventEntrance,
            eventId,
            eventName,
            buttonName,
            modelName,
            dataId
        )
        // The response is only logged here.
        request({ trackService.trackEvent(assembleEventUploadBean) }, {
            Log.e("track event result ", " it-> ${it?.toString()}")
        })
    }

    /**
     * 获取事件 key
     */
    private fun getEventKey(block: (String) -> Unit) {
        val trackKey = SpUtils.getString("trackKey")
        // If a key is already stored, nothing is requested and block is not called;
        // uploadEventInfo reaches this only after finding none.
        if (trackKey.isNullOrEmpty()) {
            val map = hashMapOf(
                "appCode" to "APP188"
            )
            request({ trackService.getTrackKey(map) }, {
                it?.let {
                    SpUtils.putValue("trackKey", it)
                    block(it)
                }
            })
        }
    }

    /**
     * 组装事件上传内容
     */
    private fun assembleEventBean(
        networkType: String?,
        eventType: String?,
        eventEntrance: String?,
        eventId: String?,
        eventName: String?,
        buttonName: String?,
        androidId: String,
        modelName: String?,
        dataId: String?
    ): TrackEventBean {
        val latitude = SpUtils.getString("Latitude") ?: ""
        val longitude = SpUtils.getString("Longitude") ?: ""
        val eventTime = DateUtil.getNowDateTime()
        val eventDate =
            DateUtil.getNowTime(DateUtil.getDateFormat("date"))
        // Without stored user info, both IDs fall back to "-1". trackExtendBean is null when the
        // user has not agreed.
        val tenantId = UserInfoUtils.getUserInfo()?.tenantId ?: "-1"
        val userId = UserInfoUtils.getUserInfo()?.userId ?: "-1"
        val density = ScreenUtil.getDensity().toString()
        val trackExtendBean = TrackDataManager.initTrackData()
        // TrackEventBean names its fields by their upload codes; the values below fill them in
        // the bean's declaration order. A value passed as null is sent empty.
        return TrackEventBean(
            eventDate,
            tenantId,
            userId,
            s351 = modelName.orEmpty(), // eventVersion
            s406 = androidId, // androidID
            s407 = density, // density
            s409 = networkType.orEmpty(), // networkType
            s421 = longitude, // longitude
            s422 = latitude, // latitude
            s500 = eventType.orEmpty(), // eventType
            s501 = eventEntrance.orEmpty(), // eventEntrance
            s502 = eventId.orEmpty(), // eventId
            s503 = dataId.orEmpty(), // dataId
            s504 = eventName.orEmpty(), // eventName
            s509 = buttonName.orEmpty(), // buttonName
            s600 = eventTime, // eventTime
            s640 = trackExtendBean // appTrackExtends
        )
    }

    /**
     * 生成签名
     */
    private fun initSign(random: String, date: String): String {
        val trackKey = SpUtils.getString("trackKey")
        // The key is appended straight after the nonce with no separator; with random 12345 the
        // hashed text is appCode=APP188&date=<requestTime>&nonce=12345<trackKey>.
        val signTemplate = "appCode=%s&date=%s&nonce=%s%s"
        val sign = signTemplate.format(
            "APP188",
            date,
            random,
            trackKey ?: ""
        )
        return sign.md5Hex()
    }

    /**
     * 组装上传数据
     */
    private fun assembleEventUploadBean(
        networkType: String?,
        eventType: String?,
        eventEntrance: String?,
        eventId: String?,
        eventName: String?,
        buttonName: String?,
        modelName: String?,
        dataId: String?
    ): TrackUploadBean {
        // The nonce lies in 10000..999998, so it has five or six digits. It and requestTime are
        // both hashed into the sign and also sent as plain values in the TrackUploadBean.
        val random = Random.nextInt(10000, 999999).toString()
        val requestTime = DateUtil.getNowDateTime("yyyyMMddHHmmss")
        // The Android ID is read only once agree_init is set; otherwise its field is sent as an
        // empty string.
        val androidId =
            if (SpUtils.getBoolean("agree_init")) AppUtils.getAndroidID(BaseApp.app) else ""
        val assembleEvent = assembleEventBean(
            networkType,
            eventType,
            eventEntrance,
            eventId,
            eventName,
            buttonName,
            androidId,
            modelName,
            dataId
        )
        // Each upload carries a list holding just this one event.
        val eventList = arrayListOf(assembleEvent)
        val sign = initSign(random, requestTime)
        return TrackUploadBean(eventList, random, sign, requestTime)
    }
}
