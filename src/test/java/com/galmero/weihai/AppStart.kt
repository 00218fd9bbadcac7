package com.galmero.weihai

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): `mvn test -Dtest=AppStart [-Dstart.activity=CLASS]
 * [-Dstart.extras="k=v;n:int=1"] [-Dstandin=stubs/standin/data] [-Dapp.api.host=URL]
 * [-Dstart.steps="click id; type id text; tap text; ime id; back; wait 2"] [-Dstart.seconds=5]`.
 * Robolectric creates BaseApp from the manifest; the launcher activity (or the given one) opens
 * and the app goes on by itself. After each step it prints the activity in front, the texts on its
 * screen, the toast showing and the views a user can't reach ([AppRunner.report]), and at the end
 * saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneMediaPlayer::class, PhoneActivity::class])
class AppStart {
    private val runner = AppRunner()

    @After
    fun stop() = runner.stop()

    @Test
    fun start() {
        System.getProperty("standin")?.let {
            println("stand-in back end: " + runner.startServer(File(it), File("target/requests.log")))
        }
        val cls = System.getProperty("start.activity")
        if (cls.isNullOrBlank()) runner.launcher() else runner.launch(AppRunner.intent(cls, System.getProperty("start.extras")))
        report()
        System.getProperty("start.steps")?.split(";")?.filter { it.isNotBlank() }?.forEach {
            println("> " + it.trim())
            runner.step(it)
            report()
        }
        runner.run(Duration.ofMillis(((System.getProperty("start.seconds") ?: "5").toDouble() * 1000).toLong()))
        report()
        runner.screenshot(File("target/screen.png"))
        println("screenshot: target/screen.png")
    }

    private fun report() = runner.report().forEach(::println)
}
