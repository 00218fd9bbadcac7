/*
 * Checks the mine tab of home and the screens it opens: settings, head picture upload, and company
 * switch. opens() clicks an entry, waits for the expected screen, then finishes it to go back. The
 * head tests feed a generated 40×40 PNG through an activity result. Some tests replace the upload
 * or save answers with failures to check the toasts.
 */
package com.galmero.weihai.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.decoration.DecorationCenterActivity
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.mine.language.LanguageSettingActivity
import com.galmero.weihai.utils.UserInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The mine tab of home: the user, the company and the entries, and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val m = MineArea("mine")

    @After
    fun close() {
        // The language test stores Language_SYS and may change AppUtils.isZh, so both are set back
        // after every test.
        m.close()
        AppUtils.isZh = true
        listOf("Language_SYS", "Language_INFO").forEach { SpUtils.removeKey(it) }
    }

    /**
     * Each entry is finished and the app run before the next click, so every click starts from the
     * mine tab again.
     */
    private fun opens(cls: Class<out Activity>, click: () -> Unit) {
        click()
        assertTrue("${cls.simpleName} not opened", m.s.until { cls.isInstance(m.s.front) })
        m.s.front!!.finish()
        m.s.run()
    }

    @Test
    fun mineTabShowsTheUserAndOpensItsScreens() {
        m.s.open(HomeActivity::class.java)
        m.s.click(R.id.ll_mine)
        m.assertShows("张晓")
        m.assertShows("海岸科技有限公司")
        m.assertShows("我的订单")
        opens(NewMyOrderActivity::class.java) { m.s.tap("我的订单") }
        opens(MyCourseActivity::class.java) { m.s.tap("我的课程") }
        opens(MyInvoiceActivity::class.java) { m.s.tap("我的发票") }
        opens(MyServiceActivity::class.java) { m.s.tap("我的服务") }
        opens(FeedbackActivity::class.java) { m.s.tap("反馈意见") }
        opens(DecorationCenterActivity::class.java) { m.s.tap("装扮中心") }
        opens(WeihiProductActivity::class.java) { m.s.tap("增值产品") }
        opens(SettingHeadActivity::class.java) { m.s.click(R.id.iv_header) }
        opens(SaasWebWhiteActivity::class.java) { m.s.tap("关于我们") }
        assertEquals("https://about.example/", m.s.opened(SaasWebWhiteActivity::class.java)!!.intent.getStringExtra("url"))
        opens(ChangeCompanyActivity::class.java) { m.s.tap("海岸科技有限公司") }
        opens(SettingActivity::class.java) { m.s.click(R.id.iv_setting) }
        // The update log lists the releases of the company's systems.
        m.s.tap("更新日志")
        // This is checked at once, with no wait, after the tap.
        assertTrue(m.s.front is UpdateActivity)
        m.assertShows("乐才 V3.2 上线")
    }

    @Test
    fun settingsCleanTheCacheOpenNotificationsSwitchLanguageAndLogOut() {
        m.s.open(SettingActivity::class.java)
        // The installed version is shown and sent with the check for a newer one.
        m.assertShows("当前版本 1.5.1")
        assertTrue(m.awaitSent("appControl/checkLatest").body().contains("\"version\":\"1.5.1\""))
        m.s.click(R.id.cleanCacheRl)
        m.clickText("确认清除")
        m.s.run(800)
        assertEquals("0.00MB", (m.s.view(R.id.cacheSizeTv) as TextView).text.toString())

        m.s.click(R.id.switch_btn)
        assertTrue(m.s.started.any { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS })

        m.s.click(R.id.rel)
        assertTrue(m.s.front is LanguageSettingActivity)
        m.s.click(R.id.rel3)
        m.s.click(R.id.tv_right)
        m.awaitSent("common/getI18NInfo")
        m.awaitSent("i18n/lang/re")
        // Saving rel3 stores language "2", and the toast after saving reads in English.
        assertEquals("2", SpUtils.getString("Language_SYS"))
        assertEquals("Saved", m.toast())
        m.s.front!!.finish()

        // 退出登录 is a row of its own; the first tap asks, 确定 signs out.
        m.clickText("退出登录")
        m.clickText("确定")
        m.awaitSent("operation/loginOut")
        assertTrue(m.s.until { m.s.front !is SettingActivity })
    }

    @Test
    fun aPickedHeadPictureIsUploadedAndSavedAsTheUsersHead() {
        val picture = File.createTempFile("head", ".png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture)
        // Granting READ_MEDIA_IMAGES lets the album choice go on to the picker.
        shadowOf(m.s.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = m.s.open(SettingHeadActivity::class.java)
        m.s.click(R.id.tv_upload)
        // Uploading with no picture picked is refused.
        assertEquals("请您上传头像！", m.toast())

        m.s.click(R.id.tv_reset)
        m.clickText("相册")
        // The result is matched to the ACTION_PICK intent the screen started, and it carries the
        // temp file's Uri.
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        m.awaitSent("ops-open/upload/image")
        m.s.run(500)
        m.s.click(R.id.tv_upload)
        assertTrue(m.awaitSent("uac/updateHeadUrl").body().contains("https://img.example/head.png"))
        assertTrue(m.s.until { screen.isFinishing })
        assertEquals("https://img.example/head.png", UserInfoUtils.getUserInfo()?.headUrl)
    }

    @Test
    fun aHeadPictureWhoseUploadFailsSaysWhy() {
        val picture = File.createTempFile("head", ".png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture)
        // An HTML page in place of JSON makes the upload answer unreadable; the test expects the
        // generic 网络异常 toast.
        m.put("ops-open/upload/image", "<html>502 Bad Gateway</html>")
        shadowOf(m.s.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = m.s.open(SettingHeadActivity::class.java)
        m.s.click(R.id.tv_reset)
        m.clickText("相册")
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        m.awaitSent("ops-open/upload/image")
        assertTrue(m.s.until { m.toast() == "网络异常" })
    }

    @Test
    fun aHeadThatCannotBeSavedSaysWhyAndClosesTheLoading() {
        val picture = File.createTempFile("head", ".png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture)
        m.put("uac/web/portal/uac/updateHeadUrl", """{"code":"500","msg":"头像保存失败"}""")
        val screen = m.s.open(SettingHead2Activity::class.java)
        // Request code 102 delivers a picture straight to the screen, with no album pick first.
        shadowOf(screen).callOnActivityResult(102, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture))) // the crop's result
        m.s.click(R.id.tv_upload)
        m.awaitSent("uac/updateHeadUrl")
        assertTrue(m.s.until { m.toast() == "头像保存失败" })
        // After the save fails, the screen stays open and its loading popup is not showing.
        assertTrue(!screen.isFinishing && screen.popupView?.isShow != true)
    }

    @Test
    fun changeCompanySwitchesTheSignedInCompany() {
        m.s.open(ChangeCompanyActivity::class.java, Intent().putExtra("login", true))
        m.clickText("星河贸易有限公司")
        assertTrue(m.awaitSent("uac/switchTenant").body().contains("1002"))
        assertTrue(m.s.until { UserInfoUtils.getUserInfo()?.companyName == "星河贸易有限公司" })
        // The switch answer's token replaces the stored one.
        assertEquals("standin-token-2", SpUtils.getToken())
    }
}
