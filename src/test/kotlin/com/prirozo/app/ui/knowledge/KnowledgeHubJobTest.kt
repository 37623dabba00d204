/*
 * Checks two article membership rules against a StubServer whose JSON data file the tests edit
 * directly: how much of a gated article a non-member may preview, and which narration a locked
 * article loads. Each test writes its config into the file, registers a fresh user through
 * SettingsStub, then drives MembershipRepository or ArticleAudioViewModel and asserts on what they
 * report.
 */
package com.prirozo.app.ui.knowledge

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.ui.settings.SettingsStub
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J23's rules: the preview share of a gated article and the narration of a locked one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnowledgeHubJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Replaces only the membershipGates object and keeps the rest of the data, then sets the
     * file's modification time two seconds past now, so it is later than the time the write itself
     * left.
     */
    private fun setGates(gates: JSONObject) {
        val json = JSONObject(Files.readString(stub.dataFile)).put("membershipGates", gates)
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    @Test
    fun previewPercentIsClampedForNonMembersAndFullForMembers() {
        val s = SettingsStub(stub)
        // Gate a asks for 5 and gate b for 95, while the asserts below expect 10 and 80, so a
        // non-member's share is held between those bounds.
        setGates(JSONObject().put("articleGates", JSONObject()
            .put("a", JSONObject().put("requiresMember", true).put("previewPercent", 5))
            .put("b", JSONObject().put("requiresMember", true).put("previewPercent", 95))))
        val userId = s.register("percent@example.com", "secret1").user.id
        val membership = MembershipRepository(context, s.api, s.auth)
        runBlocking {
            membership.refresh(userId)
            assertEquals(10, membership.getArticlePreviewPercent("a"))
            assertEquals(80, membership.getArticlePreviewPercent("b"))
            // An article with no gate gets 30; after setPaid and a second refresh, article a
            // reports 100.
            assertEquals(30, membership.getArticlePreviewPercent("not-gated"))
            stub.setPaid(userId)
            membership.refresh(userId)
            assertEquals(100, membership.getArticlePreviewPercent("a"))
        }
    }

    @Test
    fun lockedArticleNarrationLoadsAsAPreviewOfTheAllowedSections() {
        val s = SettingsStub(stub)
        // The narration entry, keyed by language and article, marks revision r1 as a preview with
        // one visible section.
        val json = JSONObject(Files.readString(stub.dataFile)).put("articleAudio", JSONObject().put("zh-Hans/three-phases",
            JSONObject().put("revision", "r1").put("isPreview", true).put("visibleSections", 1).put("durationSeconds", 0.1)))
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
        s.register("listen@example.com", "secret1")
        val audio = ArticleAudioViewModel(context, s.api, s.auth)
        audio.prepare(ArticleAudioScope("three-phases", "zh-Hans", 3, 1, true, "饮食的三个阶段"))
        // Waits until loading ends; if no resource came back, the state's text becomes the failure
        // message.
        s.awaitMain { !audio.state.value.loading }
        val resource = checkNotNull(audio.state.value.resource) { audio.state.value.toString() }
        assertTrue(resource.isPreview == true)
        assertEquals("articles/zh-Hans/three-phases/r1.preview-1.m4a", resource.objectKey)
    }
}
