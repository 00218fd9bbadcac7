/*
 * Checks the skin centre, a skin's detail, and the VIP check that blocks switching. It also covers
 * the custom theme editor's refusal without a background, the intro, and the preview with its four
 * tabs and with a colour that has an alpha.
 */
package com.galmero.weihai.mine

import android.content.Intent
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationDetBean
import com.galmero.weihai.decoration.CustomDecorationActivity
import com.galmero.weihai.decoration.DecorationCenterActivity
import com.galmero.weihai.decoration.DecorationDetActivity
import com.galmero.weihai.decoration.DecorationIntroActivity
import com.galmero.weihai.decoration.DecorationPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Decoration: the skins, their detail, the VIP-only switch, and the custom theme editor. */
@RunWith(RobolectricTestRunner::class)
class DecorationTest {
    private val m = MineArea("decoration")

    @After
    fun close() = m.close()

    @Test
    fun skinsShowTheirDetailAndOnlyVipCompaniesSwitchThem() {
        m.s.open(DecorationCenterActivity::class.java)
        m.assertShows("海岸蓝")
        // The company is no VIP: switching asks for an upgrade and changes nothing.
        m.clickText("一键装扮")
        m.awaitSent("portal/skin/check")
        m.assertShows("需提升您的企业会员等级")
        // No modify request may follow a refused check.
        assertTrue(m.sent("portal/skin/modify").isEmpty())

        // A fresh centre screen is opened so the second click starts from the list and not from
        // the upgrade prompt.
        m.s.open(DecorationCenterActivity::class.java)
        m.clickText("春节福来")
        assertTrue(m.s.until { m.s.front is DecorationDetActivity })
        m.assertShows("新春主题")
    }

    @Test
    fun theCustomThemeEditorPreviewsAndIntroducesAThemeAndThePreviewShowsEachTab() {
        m.s.open(CustomDecorationActivity::class.java)
        m.s.click(R.id.previewTv)
        assertEquals("请先上传主题背景", m.toast())
        m.s.click(R.id.introTv)
        assertTrue(m.s.until { m.s.front is DecorationIntroActivity })

        m.s.open(DecorationPreviewActivity::class.java, Intent().putExtra("item", DecorationDetBean(2, "https://img.example/bg.png")))
        m.assertShows("主题预览")
        listOf("工作台", "灵心", "消息", "我的").forEach { m.assertShows(it) }
    }

    @Test
    fun aThemeWhoseColourCarriesAnAlphaIsPreviewed() {
        // The themeColor has eight hex digits, and the test only asks that the preview still
        // opens.
        m.s.open(DecorationPreviewActivity::class.java, Intent().putExtra("item", DecorationDetBean(2, "https://img.example/bg.png", themeColor = "#FF1F5EE4")))
        m.assertShows("主题预览")
    }
}
