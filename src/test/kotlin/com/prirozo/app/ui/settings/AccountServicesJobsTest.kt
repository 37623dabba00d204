/*
 * Runs J41 to J45 end to end through MainActivity. backend signs a user in and opens a route, the
 * compose rule finds and drives the screen, and the test then reads the stub server's JSON data
 * file to check what the app stored. FreshUiDispatcher (order 0) wraps the compose rule (order 1),
 * whose StandardTestDispatcher queues effects until the rule advances them. Intents the app starts
 * are captured through Robolectric's activity shadow, and a picked image or a save location is fed
 * back with receiveResult. PdfWriterForTest is installed for the class so J45 can write its
 * report.
 */
@file:OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)

package com.prirozo.app.ui.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.MainActivity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.tap
import com.prirozo.app.tapTag
import com.prirozo.app.waitFor
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J41 to J45 from MainActivity on their routes, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfWriterForTest::class])
class AccountServicesJobsTest {
    /**
     * A class rule, so every test in the class shares one server and one data file; each test
     * signs in with its own email to keep its records apart.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /** The stand-in's data file, as it keeps it. */
    private fun stubData() = JSONObject(Files.readString(backend.stub.dataFile))

    /**
     * Reads the data file fresh on each call, so a polled condition sees the server's latest
     * writes. It throws if the user is absent, so call it only once the account exists.
     */
    private fun user(id: String) = stubData().getJSONObject("users").getJSONObject(id)

    /**
     * onActivity runs its block before returning here, so the captured activity is set when it is
     * returned; the !! fails loudly otherwise.
     */
    private fun ActivityScenario<MainActivity>.activity(): Activity { var a: Activity? = null; onActivity { a = it }; return a!! }

    @Test
    fun j41_supportChatWithConsentThenDelete() {
        // signIn returns the user's id, which is the key for this user's record in the data file.
        val uid = backend.signIn("cs@example.com")
        backend.open("customer_support").use {
            compose.waitFor(hasTestTag("customer_support_page"))
            compose.waitFor(hasText("发起咨询"))
            compose.onNodeWithText("发起咨询").performClick()
            compose.waitFor(isToggleable())
            // onNode requires exactly one toggleable node. Switching it on is what the later
            // health_data_consent assertion depends on.
            compose.onNode(isToggleable()).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("My symptoms got worse")
            compose.onNodeWithText("发送").performClick()
            // idleMainLooper runs queued main-thread work on each poll so the send's callbacks
            // progress. optJSONArray gives null until the server stores a conversation, which
            // makes the comparison false instead of throwing.
            compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); user(uid).optJSONArray("conversations")?.length() == 1 }
            val conv = user(uid).getJSONArray("conversations").getJSONObject(0)
            assertTrue(conv.getBoolean("health_data_consent"))
            assertEquals("My symptoms got worse", conv.getJSONArray("messages").getJSONObject(0).getString("body"))
            compose.waitFor(hasContentDescription("删除会话"))
            // The message found as text that is not an editable field means it shows in the
            // thread, not just in the input.
            compose.waitFor(hasText("My symptoms got worse") and !hasSetTextAction())
            // Back on the list the conversation is a row (SupportStateLambda 2's TodayLambdaGroupL 3) that reopens it.
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitFor(hasText("发起咨询"))
            compose.waitFor(hasText("My symptoms got worse"))
            compose.onNodeWithText("My symptoms got worse").performClick()
            compose.waitFor(hasContentDescription("删除会话"))
            // The delete button shows at once, but a delete is dropped while the messages still load: wait for them.
            compose.waitFor(hasText("My symptoms got worse") and !hasSetTextAction())
            compose.onNodeWithContentDescription("删除会话").performClick()
            compose.onNodeWithText("删除").performClick()
            // The data file is polled until the server has removed the conversation; the screen is
            // then expected back on the list.
            compose.waitUntil(15_000) { user(uid).getJSONArray("conversations").length() == 0 }
            compose.waitFor(hasText("发起咨询"))
        }
    }

    @Test
    fun j42_feedbackWithAnImage() {
        val uid = backend.signIn("fb@example.com")
        // Writes a 40×30 PNG into the cache so it can be returned as the picker's result by file
        // Uri.
        val png = File(backend.app.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        backend.open("feedback").use { scenario ->
            compose.waitFor(hasTestTag("feedback_text"))
            // Picks the second selectable chip; the stored feedback is later expected to carry
            // type feature.
            compose.onAllNodes(isSelectable())[1].performClick() // 功能建议
            compose.onNode(hasTestTag("feedback_text")).performTextInput("Please add a dark widget")
            compose.onNodeWithText("添加图片").performClick()
            // waitForIdle lets the click launch the picker, so nextStartedActivityForResult has a
            // request to read.
            compose.waitForIdle()
            val activity = scenario.activity()
            val pick = shadowOf(activity).nextStartedActivityForResult
            // Answering that same request intent with RESULT_OK and the PNG's Uri completes the
            // pick as a user's choice would.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
            compose.waitFor(hasText("已选择 1 张图片"))
            compose.tapTag("feedback_submit")
            compose.waitFor(hasText("感谢你的反馈，我们会认真阅读 💚"))
        }
        // Read after the scenario closes: the first adminFeedback entry is expected to be this
        // submission.
        val sent = stubData().getJSONArray("adminFeedback").getJSONObject(0)
        assertEquals("feature", sent.getString("type"))
        assertEquals("Please add a dark widget", sent.getString("content"))
        assertEquals(uid, sent.getString("authUserId"))
        // The image arrives as a data URI of type JPEG even though a PNG was picked.
        assertTrue(sent.getJSONArray("images").getString(0).startsWith("data:image/jpeg;base64,"))
    }

    // A tall screen, so the friends list below the code and totals is laid out.
    @Test
    @Config(qualifiers = "+h1400dp")
    fun j43_inviteCodeStatsCopyAndShare() {
        val uid = backend.signIn("host@example.com")
        // The host's invite code is read from the data file. A second account then registers with
        // that code so it counts as the host's friend.
        val code = user(uid).getString("inviteCode")
        val auth = backend.app.authRepository
        runBlocking {
            auth.sendEmailCode("friend@example.com", "register").getOrThrow()
            auth.registerEmail("friend@example.com", backend.stub.codeFor("friend@example.com"), code, "Friend", "secret12").getOrThrow()
        }
        // The friend's registration ran through the same auth repository, so the host signs in
        // again and the page below is the host's.
        backend.signIn("host@example.com")
        backend.open("invite_friends").use { scenario ->
            compose.waitFor(hasTestTag("invite_code"))
            compose.onNodeWithText(code).assertExists()
            // useUnmergedTree finds the friend's name even where its row merges child texts into
            // one node.
            compose.onNodeWithText("Friend", useUnmergedTree = true).assertExists()
            // The button labels begin with a space, and onNodeWithText matches the whole text, so
            // the space is part of it.
            compose.onNodeWithText(" 复制邀请码").performClick()
            val clip = backend.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard's first item must be exactly the invite code.
            assertEquals(code, clip.primaryClip?.getItemAt(0)?.text.toString())
            compose.onNodeWithText(" 分享给朋友").performClick()
            val chooser = shadowOf(scenario.activity()).nextStartedActivity
            // Sharing goes through a chooser, so the real share intent sits in its EXTRA_INTENT;
            // its EXTRA_TEXT must contain the invite URL built from the code.
            val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, "https://app.example/invite/$code" in text)
        }
    }

    @Test
    @Config(qualifiers = "+h2400dp") // the intro's banner and four sections come before the apply button
    fun j44_creatorProgramApplyThenDashboard() {
        val uid = backend.signIn("kol@example.com")
        backend.open("creator_program").use { scenario ->
            compose.tap("✉ 通过邮件申请")
            // The mailto Uri is compared whole, so the address must match exactly.
            assertEquals(Uri.parse("mailto:creators@app.example"), shadowOf(scenario.activity()).nextStartedActivity.data)
        }
        // The program's operator takes the application: the account becomes a creator with two commissions.
        val data = stubData()
        // Amounts are in fen, hundredths of a yuan. 12_000 shows as ¥120.00, 1_000 as ¥10.00, and
        // the two commissions sum to 1_000 + 2_550 = 3_550, shown as ¥35.50.
        data.getJSONObject("kols").put(uid, JSONObject().put("invite_code", "KOL1").put("balance_fen", 12_000).put("commissions", JSONArray()
            .put(JSONObject().put("order_id", "o1").put("amount_fen", 1_000).put("status", "pending").put("created_at", 1))
            .put(JSONObject().put("order_id", "o2").put("amount_fen", 2_550).put("status", "settled").put("created_at", 2))))
        Files.writeString(backend.stub.dataFile, data.toString())
        // The file's modified time is set 2 s ahead, newer than any write the server made, so a
        // check on that time sees the edit.
        Files.setLastModifiedTime(backend.stub.dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
        // The page is opened again so it loads the edited data and shows the creator dashboard
        // instead of the intro.
        backend.open("creator_program").use {
            compose.waitFor(hasText("¥35.50"))
            // ¥10.00 can match more than one node, so the first match is enough.
            compose.onAllNodesWithText("¥10.00")[0].assertExists()
            compose.onNodeWithText("¥120.00").assertExists()
        }
    }

    @Test
    fun j45_healthReportGeneratedSavedAndShared() {
        val uid = backend.signIn("pdf@example.com")
        // The user is marked paid in the stub, and membership is refreshed so the app holds the
        // paid status before the page opens.
        backend.stub.setPaid(uid)
        runBlocking { backend.app.membershipRepository.refresh(uid) }
        // The Hilt component gives the app's own database, so the meal log lands where the screen
        // reads it.
        val db = (backend.app.generatedComponent() as ApplicationComponentImpl).appDatabase()
        val now = System.currentTimeMillis()
        runBlocking { db.mealLogDao().insert(MealLogEntity(id = "m1", userId = uid, date = now, foodIds = "rice", quickLevel = "low")) }
        backend.open("export_health_report").use { scenario ->
            compose.waitFor(hasText("导出健康报告"))
            compose.tap("导出健康报告")
            // Six pages, as counted by PdfWriterForTest from the pages the app finished.
            compose.waitFor(hasText("✅ 报告已生成（共 6 页）"))
            // single() requires exactly one file in reports, so only one report may be generated
            // in this test.
            val report = File(backend.app.cacheDir, "reports").listFiles()!!.single()
            assertTrue(report.readText().startsWith("%PDF"))
            compose.onNodeWithText("文件：${report.name}").assertExists()

            val saved = File(backend.app.cacheDir, "saved.pdf")
            compose.tap("💾 保存到设备")
            compose.waitForIdle()
            val activity = scenario.activity()
            val create = shadowOf(activity).nextStartedActivityForResult
            assertEquals(report.name, create.intent.getStringExtra(Intent.EXTRA_TITLE))
            // Answering the create-document request with the file's Uri makes the app copy the
            // report there. The wait ends once the lengths match.
            shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
            compose.waitUntil(10_000) { saved.length() == report.length() }

            compose.tap("📤 分享")
            // Share also goes through a chooser; the inner intent must carry the PDF through a
            // content Uri, not a file Uri.
            val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("application/pdf", share.type)
            assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
        }
    }
}
