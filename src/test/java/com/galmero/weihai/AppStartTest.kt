package com.galmero.weihai

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationFromManifestStartsAndLauncherActivityOpens() {
        // Robolectric creates the manifest's Application before the test, as a phone does.
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.app)
        val front = AppRunner().launcher()
        assertEquals(SplashActivity::class.java, front.javaClass)
    }
}
