/*
 * Tests three article rules on repositories, without UI: the asset file name chosen per language,
 * whether an article is locked for the user under the server's gates, and the stored recently read
 * list. The locking test builds the Retrofit service through AppModule against the StubServer,
 * registers a user, and refreshes membership before and after marking that user paid in the server
 * data.
 */
package com.prirozo.app.ui.knowledge

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import java.nio.file.Files
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J23's rules: the article file per language, the hub's lock rule follows the server's gates, and the
 * recently read list is the stored one (newest first, ten at most), so it outlives the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnowledgeJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun localizedFileNameFallsBackToTheBaseFileOnlyForZhHans() {
        // Only zh-Hans maps to the bare base name; each other language shown adds an underscore,
        // the tag and .json.
        assertEquals("knowledge_articles.json", ContentRepository.localizedFileName("knowledge_articles", "zh-Hans"))
        assertEquals("knowledge_articles_zh-Hant.json", ContentRepository.localizedFileName("knowledge_articles", "zh-Hant"))
        assertEquals("knowledge_articles_en.json", ContentRepository.localizedFileName("knowledge_articles", "en"))
    }

    @Test
    fun articleIsLockedForNonMembersOnlyWhenGated() = runBlocking {
        // The base URL property is set before AppModule builds OkHttp, Retrofit and the service,
        // so requests go to the StubServer.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val membership = MembershipRepository(context, api, auth)
        val json = org.json.JSONObject(Files.readString(stub.dataFile))
        // three-phases and gut-brain are both on the premium list, gut-brain also has its own gate
        // with requiresMember false, and fodmap-basics is on neither.
        json.put("membershipGates", org.json.JSONObject()
            .put("premiumArticleIds", org.json.JSONArray().put("three-phases").put("gut-brain"))
            .put("articleGates", org.json.JSONObject().put("gut-brain", org.json.JSONObject().put("requiresMember", false))))
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
        val email = "reader@example.com"
        // Registration needs the emailed code, which StubServer hands back through codeFor;
        // getOrThrow turns any failed step into a test failure.
        auth.sendEmailCode(email, "register").getOrThrow()
        val userId = auth.registerEmail(email, stub.codeFor(email), null, "R", "secret1").getOrThrow().user.id
        // The asserts rest on the gates and status that refresh loads, so it runs after the data
        // file is edited and again after setPaid.
        membership.refresh(userId)

        assertTrue(membership.requiresMemberForArticle("three-phases"))
        assertFalse(membership.requiresMemberForArticle("fodmap-basics"))
        // A per-article gate wins over the premium list.
        assertFalse(membership.requiresMemberForArticle("gut-brain"))

        stub.setPaid(userId)
        membership.refresh(userId)
        assertFalse(membership.requiresMemberForArticle("three-phases"))
    }

    @Test
    fun recentlyReadListIsStoredNewestFirstAndKeepsTen() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val store = app.challenge.AuthStore.getDataStore2(context)
        @Suppress("UNCHECKED_CAST")
        suspend fun read(id: String) = store.edit(app.challenge.PrependRecentItemEdit(id, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        // After a1 to a12 the list holds a12 down to a3; reading a5 again moves it to the front
        // with no second copy, leaving a5, a12 to a6, a4, a3, ten ids in all.
        for (i in 1..12) read("a$i")
        read("a5")
        // A new repository, as after a restart, reads what the hub stored.
        val ids = AuthRepository(api, context).recentlyReadIds.first()
        assertEquals(listOf("a5", "a12", "a11", "a10", "a9", "a8", "a7", "a6", "a4", "a3"), ids)
    }
}
