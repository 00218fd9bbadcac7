/*
 * Tests the address list and edit screens, the province and city wheel popup, the city selector
 * and the map screen, on Screens with the "service" data. The wheel test writes each area answer
 * with put just before the pick that asks for it. It waits until the server has served that
 * request while leaving the main looper idle. Only then does it let the app take both answers in,
 * so two city answers are waiting before either is handled.
 */
package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.bi.all
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // The edit button is searched inside the list's first row, so that row's address (id a1)
        // is edited.
        s.click(R.id.editTv, s.front!!.findViewById<RecyclerView>(R.id.rv).getChildAt(0))
        val edit = s.openStarted(AddressEditActivity::class.java)
        val bean = edit.intent.getSerializableExtra("item") as ServiceAddressBean
        assertEquals("a1", bean.id)

        // An empty detail address must send no modify request. Once detail and name are filled,
        // the body carries id a1, and the screen finishes.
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
        // Area, city and province ids are all empty. The screen must still open showing the detail
        // address and save with id a2.
        val saved = ServiceAddressBean(areaId = "", cityId = "", cityName = "上海", detailAddress = "漕溪路1号", id = "a2",
            provinceId = "", provinceName = "上海", userMobile = "13800000000", userName = "张三")
        AddressEditActivity.startActivity(s.host, 1, saved)
        s.openStarted(AddressEditActivity::class.java)
        assertTrue(s.shows("漕溪路1号"))
        s.click(R.id.saveTv)
        assertTrue(s.waitFor("jm/address/modify") && s.asked("jm/address/modify")[0].body().contains("\"id\":\"a2\""))
    }

    @Test
    fun citiesOfTwoProvincesPickedOneRightAfterTheOtherShowUnderTheirOwnProvince() {
        val areas = "ops-open/web/portal/crm/common/getAreas"
        // Replaces the whole getAreas answer with the given (id, label, pid) triples; every later
        // area request gets this list until the next call.
        fun answer(vararg places: Triple<Int, String, Int>) = s.put(areas, """{"code":"0","data":[${places.joinToString {
            (id, label, pid) -> """{"description":"","id":$id,"label":"$label","pid":$pid}""" }}]}""")
        // waits until the server has answered the n-th area request, without letting the app take the answer in
        fun served(n: Int) { repeat(500) { if (s.asked(areas).size < n) Thread.sleep(10) }; Thread.sleep(300) }
        // one answer for all three levels of 北京 (id 11, and by its pid its own city and county), beside 天津 and 河北
        answer(Triple(11, "北京", 11), Triple(12, "天津", 1), Triple(13, "河北", 1))
        s.open(AddressEditActivity::class.java)
        // The 1 s idle lets the first area answers be handled before the picker opens.
        s.run(1000)
        s.click(R.id.areaTv)
        // single throws unless exactly one LinkageWheelLayout is returned for the dialog's window.
        val wheels = all(ShadowDialog.getLatestDialog().window!!.decorView, LinkageWheelLayout::class.java).single()
        val province = wheels.getChildAt(0) as WheelView
        // Acts like a scroll: puts the province wheel at i, reports the selection to the layout
        // and returns the label now on the city wheel, or null.
        fun pick(i: Int): String? {
            province.setDefaultPosition(i)
            wheels.onWheelSelected(province, i)
            return (wheels.getChildAt(1) as WheelView).getCurrentItem<AreasBean>()?.label
        }
        // the user scrolls to 天津 and on to 河北 before 天津's cities have come back
        val n = s.asked(areas).size
        // Each answer is written before its pick, so request n+1 gets 和平区 and request n+2 gets
        // 石家庄. Because served leaves the main looper alone, both answers are waiting when
        // run(1000) lets them in.
        answer(Triple(1201, "和平区", 12))
        pick(1)
        served(n + 1)
        answer(Triple(1301, "石家庄", 13))
        pick(2)
        served(n + 2)
        s.run(1000)
        // Picking 天津 and 河北 again must show each province's own city, 和平区 and 石家庄, not the answer
        // that arrived last.
        assertEquals(listOf("和平区", "石家庄"), listOf(pick(1), pick(2)))
    }

    @Test
    fun aPickedCityIsHandedBackAndThePlaceOpensOnTheMap() {
        val cities = s.open(CitySelectorActivity::class.java)
        assertTrue(s.until { s.shows("上海") })
        val rv = cities.findViewById<RecyclerView>(R.id.rv_city)
        (0 until rv.childCount).map { rv.getChildAt(it) }.last { it.findViewById<android.widget.TextView>(R.id.tv_city)?.text == "上海" }.performClick()
        assertTrue(cities.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cities).resultCode)
        // Picking a city finishes the selector with RESULT_OK and returns the name as the cityName
        // extra.
        assertEquals("上海", shadowOf(cities).resultIntent.getStringExtra("cityName"))

        MapActivity.startActivity(s.host, 31.2, 121.4, "漕溪路1号")
        s.openStarted(MapActivity::class.java)
        assertTrue(s.shows("漕溪路1号"))
        s.click(R.id.iv_navigation)
        // Choosing the 百度 map option from the navigation menu, with that app absent, must toast
        // 请安装百度地图.
        s.click(R.id.tv_bdMap)
        assertEquals("请安装百度地图", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
