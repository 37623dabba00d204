package com.prirozo.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test suite): launches MainActivity from the manifest
 * under Robolectric, optionally with a deep link (-Dstart.link=czz://navigate/settings) or a
 * navigate_to extra (-Dstart.navigate=settings), lets it run for -Dstart.seconds (default 5), then
 * -Dstart.user=EMAIL:PASSWORD signs in (registering on the stand-in first if needed) before the start;
 * -Dstart.agree=true presses the consent gate's agree button and runs as long again, then
 * writes target/start/screen.png and target/start/screen.txt (the visible text).
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    // Effects run on a queued test dispatcher, so navigation after a suspension resumes on the main thread.
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun start() {
        System.getProperty("start.user")?.takeIf { ":" in it }?.let { signIn(it) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        System.getProperty("start.navigate")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("navigate_to", it) }
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 5L
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            fun run(ms: Long) {
                val end = System.currentTimeMillis() + ms
                while (System.currentTimeMillis() < end) {
                    compose.mainClock.advanceTimeBy(100)
                    // The main looper's clock moves with it, so delayed work (the home tour's start) comes due.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    compose.waitForIdle()
                    Thread.sleep(50)
                }
            }
            run(seconds * 1000)
            if (System.getProperty("start.agree") == "true") {
                compose.onNodeWithText("同意并继续").performClick()
                run(seconds * 1000)
            }
            val out = File(System.getProperty("prirozo.root", "."), "target/start").apply { mkdirs() }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                // Dialog windows (the consent gate, the update dialog) are root views of their own: draw them centred on top.
                val global = Class.forName("android.view.WindowManagerGlobal")
                val instance = global.getMethod("getInstance").invoke(null)
                @Suppress("UNCHECKED_CAST")
                val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
                names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
                    .filter { it !== view && it.isShown && it.width > 0 }
                    .forEach { root ->
                        canvas.drawColor(0x66000000)
                        canvas.save()
                        canvas.translate((bitmap.width - root.width) / 2f, (bitmap.height - root.height) / 2f)
                        root.draw(canvas)
                        canvas.restore()
                    }
                File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val lines = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { visibleText(it) }
            File(out, "screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
            println("start: wrote ${out.absolutePath}/screen.png and screen.txt")
            lines.forEach { println("  | $it") }
        }
    }

    /** -Dstart.user=EMAIL:PASSWORD: signs in through the app's AuthRepository, registering first when the stand-in doesn't know
     *  the address (the emailed code is read from the stand-in's log, target/stub.log, where start.sh keeps it). */
    private fun signIn(user: String) = runBlocking {
        val (email, password) = user.split(":", limit = 2)
        val okHttp = AppModule.provideOkHttp(SessionManager())
        val api = AppModule.provideApiService(AppModule.provideRetrofit(okHttp, AppModule.provideJson()))
        val repo = AuthRepository(api, ApplicationProvider.getApplicationContext())
        if (repo.loginEmail(email, password).isSuccess) return@runBlocking
        repo.sendEmailCode(email, "register").getOrThrow()
        val log = File(System.getProperty("prirozo.root", "."), "target/stub.log")
        val deadline = System.currentTimeMillis() + 10_000
        while (log.readLines().none { "verification code for $email " in it } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val code = log.readLines().last { "verification code for $email " in it }.substringAfterLast(": ").trim()
        repo.registerEmail(email, code, null, email.substringBefore("@"), password).getOrThrow()
    }

    private fun visibleText(node: SemanticsNode): List<String> {
        val own = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).map { "[$it]" }
        return own + node.children.flatMap { visibleText(it) }
    }
}
