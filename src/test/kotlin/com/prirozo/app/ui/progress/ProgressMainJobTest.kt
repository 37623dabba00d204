package com.prirozo.app.ui.progress

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.show
import com.prirozo.app.waitText
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J31 progress from the app's start through MainActivity: plan week, trend, this week against last, Health Connect, share. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProgressMainJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl

    @Test
    fun j31_progressTabShowsPhaseTrendHealthConnectAndSharesAnImage() {
        val uid = backend.signIn("pat@example.com")
        runBlocking {
            graph.challengeRepositoryProvider.get().startUnified84Days(backend.app.authRepository.getStoredSession()!!, System.currentTimeMillis())
            val symptoms = graph.dormeToDaoProvider.get()
            symptoms.insert(DormeToEntity(userId = uid, date = System.currentTimeMillis() - 60_000, bloating = 4, pain = 4, gas = 4, mood = 4))
            symptoms.insert(DormeToEntity(userId = uid, date = noon(8), bloating = 6, pain = 6, gas = 6, mood = 2))
        }
        backend.open("progress").use {
            compose.waitText("第 1 周", substring = true)
            compose.waitText("14 天症状趋势")
            compose.show("本周 vs 上周均值")
            // Robolectric has no Health Connect provider: the screen says it is unavailable.
            compose.show("此设备未安装或不支持 Health Connect，无法读取步数和睡眠。")
            compose.show("我的进度")
            compose.onNodeWithContentDescription("分享").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper()
                shadowOf(backend.app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER
            }
        }
    }
}
