package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceAddressBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Addresses are listed, edited and saved; a city is picked; a place is shown on the map. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    private val s = Screens()

    @After
    fun close() = s.close()

    @Test
    fun anEditedAddressIsSavedAndOneWithoutDetailIsRefused() {
        s.open(AddressSelectedActivity::class.java)
        assertTrue(s.until { s.shows("漕溪路1号") })
        s.click(R.id.editTv, s.front!!.findViewById<RecyclerView>(R.id.rv).getChildAt(0))
        val edit = s.openStarted(AddressEditActivity::class.java)
        val bean = edit.intent.getSerializableExtra("item") as ServiceAddressBean
        assertEquals("a1", bean.id)

        edit.findViewById<EditText>(R.id.locEt).setText("")
        s.click(R.id.saveTv)
        assertTrue(s.asked("jm/address/modify").isEmpty())
        edit.findViewById<EditText>(R.id.locEt).setText("漕溪路2号")
        edit.findViewById<EditText>(R.id.nameEt).setText("李四")
        s.click(R.id.saveTv)
        assertTrue(s.waitFor("jm/address/modify"))
        val body = s.asked("jm/address/modify")[0].body()
        assertTrue(body.contains("漕溪路2号") && body.contains("李四") && body.contains("\"id\":\"a1\""))
        assertTrue(s.until { edit.isFinishing })
    }

    @Test
    fun anAddressSavedWithoutIdsOpensForEditingAndIsSaved() {
        val saved = ServiceAddressBean(areaId = "", cityId = "", cityName = "上海", detailAddress = "漕溪路1号", id = "a2",
            provinceId = "", provinceName = "上海", userMobile = "13800000000", userName = "张三")
        AddressEditActivity.startActivity(s.host, 1, saved)
        s.openStarted(AddressEditActivity::class.java)
        assertTrue(s.shows("漕溪路1号"))
        s.click(R.id.saveTv)
        assertTrue(s.waitFor("jm/address/modify") && s.asked("jm/address/modify")[0].body().contains("\"id\":\"a2\""))
    }

    @Test
    fun aPickedCityIsHandedBackAndThePlaceOpensOnTheMap() {
        val cities = s.open(CitySelectorActivity::class.java)
        assertTrue(s.until { s.shows("上海") })
        val rv = cities.findViewById<RecyclerView>(R.id.rv_city)
        (0 until rv.childCount).map { rv.getChildAt(it) }.last { it.findViewById<android.widget.TextView>(R.id.tv_city)?.text == "上海" }.performClick()
        assertTrue(cities.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cities).resultCode)
        assertEquals("上海", shadowOf(cities).resultIntent.getStringExtra("cityName"))

        MapActivity.startActivity(s.host, 31.2, 121.4, "漕溪路1号")
        s.openStarted(MapActivity::class.java)
        assertTrue(s.shows("漕溪路1号"))
        s.click(R.id.iv_navigation)
        s.click(R.id.tv_bdMap)
        assertEquals("请安装百度地图", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
