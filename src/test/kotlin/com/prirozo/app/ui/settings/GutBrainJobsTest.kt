/*
 * Checks two gut-brain course rules. GutBrainTrainingViewModel's free preview count is
 * Int.MAX_VALUE when the member gate's preview count is 0 or the gate does not require membership.
 * GutBrainProgressRepository keeps the highest progress per day, and isDayLocked opens only the
 * free days to non-members. The gate is changed by rewriting the stub's data file;
 * MembershipRepository.refresh then pulls it before a new view model is built, so the order of
 * edit, refresh and build matters.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.settings.isDayLocked
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.GutBrainProgressRepository
import com.prirozo.app.data.repository.MembershipRepository
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gut-brain course's rules: the server's free-preview count and the progress that counts a day done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GutBrainJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    /**
     * A getter, so each use asks ApplicationProvider for the current context.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Replaces membershipGates whole with just the gut-brain gate, which drops any other gates in
     * the file.
     */
    private fun setGbtGate(gate: JSONObject) {
        val json = JSONObject(Files.readString(stub.dataFile))
            .put("membershipGates", JSONObject().put("gutBrainTrainingGate", gate))
        Files.writeString(stub.dataFile, json.toString())
        // Dated 2 s ahead, newer than any write the server made, so a check on the file's time
        // sees the edit.
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    private fun trainingViewModel(s: SettingsStub, membership: MembershipRepository) = GutBrainTrainingViewModel(
        membership, GutBrainAudioRepository(s.api, s.auth), GutBrainProgressRepository(context), ContentAnalyticsRepository(s.api, s.auth),
    )

    @Test
    fun freePreviewCountZeroOrNoMemberGateMeansNoLimit() {
        val s = SettingsStub(stub)
        val userId = s.register("gbt-free@example.com", "secret1").user.id
        val membership = MembershipRepository(context, s.api, s.auth)
        setGbtGate(JSONObject().put("requiresMember", true).put("freePreviewCount", 0))
        runBlocking { membership.refresh(userId) }
        // A new view model is built after each refresh, so freePreviewCount reflects the gate just
        // loaded.
        assertEquals(Int.MAX_VALUE, trainingViewModel(s, membership).freePreviewCount.value)
        setGbtGate(JSONObject().put("requiresMember", false).put("freePreviewCount", 3))
        runBlocking { membership.refresh(userId) }
        assertEquals(Int.MAX_VALUE, trainingViewModel(s, membership).freePreviewCount.value)
    }

    @Test
    fun courseProgressNeverFallsAndTheFreeDaysCountFromTheIntro() {
        val progress = GutBrainProgressRepository(context)
        progress.recordProgress("w1d1", 0.95)
        // The lower 0.2 after 0.95 is ignored, so stored progress for a day only rises.
        progress.recordProgress("w1d1", 0.2)
        assertEquals(0.95, progress.loadProgress()["w1d1"]!!, 0.0)
        // Two free days are the intro and week 1's first day; members play every day.
        assertEquals(listOf(false, false, true, true), listOf(isDayLocked(0, 0, false, 2), isDayLocked(1, 0, false, 2), isDayLocked(1, 1, false, 2), isDayLocked(2, 0, false, 2)))
        // With the third argument true, the member case, even a late day is open although only two
        // days are free.
        assertEquals(false, isDayLocked(7, 6, true, 2))
    }
}
