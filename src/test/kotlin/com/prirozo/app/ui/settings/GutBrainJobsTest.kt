package com.prirozo.app.ui.settings

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.settings.GBTAcuteToolsScreen
import app.ui.settings.GutBrainCourse
import app.ui.settings.RelaxationHubScreen
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.GutBrainProgressRepository
import com.prirozo.app.data.repository.MembershipRepository
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J24 gut-brain course and J25 acute tools / relaxation hub, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GutBrainJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun setGbtGate(gate: JSONObject) {
        val json = JSONObject(Files.readString(stub.dataFile))
            .put("membershipGates", JSONObject().put("gutBrainTrainingGate", gate))
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    private fun trainingViewModel(s: SettingsStub, membership: MembershipRepository) = GutBrainTrainingViewModel(
        membership, GutBrainAudioRepository(s.api, s.auth), GutBrainProgressRepository(context), ContentAnalyticsRepository(s.api, s.auth),
    )

    @Test
    fun courseGivesNonMembersTheServersFreeDaysAndPlaysADayFromTheServer() {
        val s = SettingsStub(stub)
        setGbtGate(JSONObject().put("requiresMember", true).put("freePreviewCount", 2))
        val userId = s.register("gbt@example.com", "secret1").user.id
        val membership = MembershipRepository(context, s.api, s.auth)
        runBlocking { membership.refresh(userId) }
        val vm = trainingViewModel(s, membership)
        assertEquals(2, vm.freePreviewCount.value)
        val days = GutBrainCourse.days()
        assertEquals(listOf(false, false, true), days.take(3).map { GutBrainCourse.isLocked(it, false, vm.freePreviewCount.value) })
        assertFalse(GutBrainCourse.isLocked(days.last(), true, vm.freePreviewCount.value))
        // The server lists which days have audio.
        val audio = GutBrainAudioRepository(s.api, s.auth)
        runBlocking { audio.refreshAudioKeys() }
        assertTrue(days.all { it.audioAssetID in audio.keysFlow.value.orEmpty() })

        val token = GBTAudioTokenViewModel(s.api, s.auth, ContentAnalyticsRepository(s.api, s.auth))
        token.fetchToken(days[0].audioAssetID, "zh-Hans")
        s.awaitMain { token.tokenState.value != null || token.tokenError.value != null }
        val url = checkNotNull(token.tokenState.value) { token.tokenError.value.toString() }
        assertTrue(url.startsWith(stub.baseUrl) && days[0].audioAssetID in url)
        val player = AudioPlayerViewModel(context)
        player.prepareUrl(url)
        // The player's own threads run on the test clock, so the main looper's clock is moved on.
        val until = System.currentTimeMillis() + 20_000
        while (player.state.value.durationMs <= 0 && player.state.value.playerError == null) {
            check(System.currentTimeMillis() < until) { "player did not get ready" }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(null, player.state.value.playerError)
    }

    @Test
    fun freePreviewCountZeroOrNoMemberGateMeansNoLimit() {
        val s = SettingsStub(stub)
        val userId = s.register("gbt-free@example.com", "secret1").user.id
        val membership = MembershipRepository(context, s.api, s.auth)
        setGbtGate(JSONObject().put("requiresMember", true).put("freePreviewCount", 0))
        runBlocking { membership.refresh(userId) }
        assertEquals(Int.MAX_VALUE, trainingViewModel(s, membership).freePreviewCount.value)
        setGbtGate(JSONObject().put("requiresMember", false).put("freePreviewCount", 3))
        runBlocking { membership.refresh(userId) }
        assertEquals(Int.MAX_VALUE, trainingViewModel(s, membership).freePreviewCount.value)
    }

    @Test
    fun courseProgressCountsDaysHeardToNinetyPercentAndNeverFalls() {
        val progress = GutBrainProgressRepository(context)
        progress.recordProgress("w1d1", 0.95)
        progress.recordProgress("w1d2", 0.5)
        progress.recordProgress("w1d1", 0.2)
        assertEquals(0.95, progress.loadProgress()["w1d1"]!!, 0.0)
        assertEquals(1, GutBrainCourse.completedCount(progress.loadProgress()))
    }

    @Test
    fun acuteToolOpensItsAudioFromTheServerAndTheHubLeadsToTheTools() {
        val s = SettingsStub(stub)
        s.register("acute@example.com", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val opened = mutableListOf<String>()
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                androidx.compose.foundation.layout.Column {
                    RelaxationHubScreen({ opened += "back" }, { opened += "course" }, { opened += "acute" }, { opened += "breathing" })
                }
            }
        }
        compose.onNodeWithText("急性工具包").performClick()
        assertEquals(listOf("acute"), opened)

        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { GBTAcuteToolsScreen(onBack = {}, onTechniqueClick = { tool -> opened += tool.id }) }
        }
        compose.onNodeWithText("急迫感").performClick()
        assertEquals("acute_urgency", opened.last())

        val token = GBTAudioTokenViewModel(s.api, s.auth, ContentAnalyticsRepository(s.api, s.auth))
        token.fetchToken("acute_urgency", "en")
        s.awaitMain { token.tokenState.value != null || token.tokenError.value != null }
        val conn = URL(checkNotNull(token.tokenState.value)).openConnection() as HttpURLConnection
        assertEquals(200, conn.responseCode)
        assertEquals("audio/wav", conn.contentType)
    }
}
