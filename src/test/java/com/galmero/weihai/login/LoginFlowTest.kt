package com.galmero.weihai.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.widget.verifycodeview.VerificationCodeView
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import com.galmero.weihai.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** LoginActivity checks the number, the server picks password or code login, login ends at home. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * follow returns false only for an intent whose component is HomeActivity.
     */
    private val s = StartScreens().apply { follow = { it.component?.className != HomeActivity::class.java.name } }

    @After
    fun close() = s.close()

    private fun askServerFor(phone: String) {
        s.open(LoginActivity::class.java)
        s.type(R.id.et_input, phone)
        s.click(R.id.iv_agree)
        s.click(R.id.tv_next)
    }

    @Test
    fun numberIsCheckedThenPasswordLoginStoresTheTokenAndOpensHome() {
        val server = s.serve("app")
        s.open(LoginActivity::class.java)
        s.click(R.id.tv_next)
        // An empty number and a seven-digit one are refused with different toasts before anything
        // is sent.
        assertEquals("请输入 手机号", ShadowToast.getTextOfLatestToast())
        s.type(R.id.et_input, "1380000")
        s.click(R.id.tv_next)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        s.type(R.id.et_input, "13800000000")
        s.click(R.id.tv_next) // agreement not ticked yet: only the tip shows
        assertEquals(View.VISIBLE, s.view(R.id.tv_tip).visibility)
        // No hasPassword request is made while the agreement is unticked.
        assertTrue(server.requests().none { it.path().endsWith("hasPassword") })

        s.click(R.id.iv_agree)
        s.click(R.id.tv_next)
        // The app data set has a password for this number, so next leads to PwdLoginActivity.
        assertTrue(s.until { s.front is PwdLoginActivity })
        assertTrue(shownTexts(s.front!!.window.decorView).containsAll(listOf("请输入登录密码", "忘记密码", "登录", "验证码登录")))
        s.type(R.id.et_pwd, "secret-1")
        s.click(R.id.tv_login)
        // Home counts as reached once its intent is among the started ones.
        assertTrue(s.until { s.started.any { it.component?.className == HomeActivity::class.java.name } })
        assertEquals("standin-token-0001", SpUtils.getToken())
        val login = server.requests().single { it.path().endsWith("account/loginIn") }
        assertTrue(login.body().contains("\"passwordOrCode\":\"secret-1\""))
        assertTrue(login.body().contains("\"userName\":\"13800000000\""))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStaysOnTheScreen() {
        val server = s.serve("wrongpwd")
        askServerFor("13800000000")
        assertTrue(s.until { s.front is PwdLoginActivity })
        s.type(R.id.et_pwd, "wrong-1")
        s.click(R.id.tv_login)
        // The toast shows the server's own message, and the screen stays in front.
        assertTrue(s.until { ShadowToast.getTextOfLatestToast() == "账号或密码错误，还可尝试4次" })
        assertTrue(s.front is PwdLoginActivity)
        // No request to account/loginIn is recorded for this data set.
        assertTrue(server.requests().none { it.path().endsWith("account/loginIn") })
    }

    @Test
    fun aNewUserIsSentToCodeLogin() {
        val server = s.serve("newuser")
        askServerFor("13900000000")
        // The newuser data set leads from next to code login rather than password login.
        assertTrue(s.until { s.front is CodeLoginActivity })
        // Code login asks for a code of the new-user kind ("5") at once.
        val sent = server.awaitRequest("/pro/api/uac/account/sendVC", 5000)
        assertNotNull(sent)
        assertTrue(sent.body().contains("\"bizType\":\"5\""))
    }

    @Test
    fun resetGoesFromTheNumberThroughTheCodeToANewPasswordAndBackToLogin() {
        val server = s.serve("app")
        askServerFor("13800000000")
        // Kept so the test can later check that this screen was destroyed.
        val login = s.front!!
        assertTrue(s.until { s.front is PwdLoginActivity })
        s.click(R.id.tv_reset)
        assertTrue(s.until { s.front is ResetPwdActivity })
        s.type(R.id.et_phone, "13800000000")
        s.click(R.id.tv_next)
        assertTrue(s.until { s.front is InputCodeActivity })
        (s.view(R.id.lin_input) as VerificationCodeView).getEditText().setText("123456")
        s.click(R.id.tv_reset_next)
        assertTrue(s.until { s.front is NewPwdActivity })
        s.type(R.id.et_pwd1, "Secret-12345")
        s.type(R.id.et_pwd2, "Secret-12345")
        s.click(R.id.tv_commit)
        assertTrue(s.until { s.front is LoginActivity })
        // CLEAR_TOP closed the screens over the first login screen, and that one, which a new one replaces
        assertTrue(s.front !== login && login.isDestroyed && s.opened(PwdLoginActivity::class.java)!!.isDestroyed)
        // The code the server confirmed goes back with the new password.
        val reset = server.requests().single { it.path().endsWith("nologins/resetPassword") }
        assertTrue(reset.body().contains("\"authCode\":\"standin-auth-code\""))
        assertTrue(reset.body().contains("\"password\":\"Secret-12345\""))
    }

    @Test
    fun changePhoneRefusesABadNumberAndSendsAGoodOneToCodeEntry() {
        s.serve("app")
        // Starts with the current number and area code 86.
        s.open(ChangePhoneActivity::class.java, Intent().putExtra("phone", "13800000000").putExtra("code", "86"))
        s.type(R.id.et_phone, "139")
        s.click(R.id.tv_next)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        s.type(R.id.et_phone, "13900000000")
        s.click(R.id.tv_next)
        assertTrue(s.until { s.front is InputCodeActivity })
        assertEquals("13900000000", s.front!!.intent.getStringExtra("phone"))
        // A valid new number reaches code entry with type "1".
        assertEquals("1", s.front!!.intent.getStringExtra("type"))
    }

    @Test
    fun passwordLoginShowsTheNumberWithItsAreaCode() {
        s.serve("app")
        s.open(PwdLoginActivity::class.java, Intent().putExtra("phone", "61234567").putExtra("code", "852"))
        // The number is shown after its area code as "+852 ".
        assertTrue((s.view(R.id.tv_last_login) as TextView).text.contains("+852 "))
    }

    @Test
    fun quickLoginFallsBackToLoginWhenOneKeySignInIsUnavailable() {
        val quick = s.open(QuickLoginActivity::class.java)
        // Quick login is expected to finish by itself and leave LoginActivity in front.
        assertTrue(s.until { quick.isFinishing })
        assertTrue(s.front is LoginActivity)
    }
}
