/*
 * Tests ExportHealthReportViewModel with PdfWriterForTest in place of the PDF writer. Meals 0, 2
 * and 20 days old plus one symptom log are stored, and a 7-day report must come out as a six-page
 * file in reports. The cover and symptom pages are then drawn again on a canvas that records each
 * drawn string, to check their figures. A signed-out user gets an ExportError instead.
 * PdfWriterForTest counts finished pages in an instance field and keeps each page's canvas in its
 * companion list.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.test.core.app.ApplicationProvider
import app.challenge.SymptomChartTask
import app.ui.settings.ExportError
import app.ui.settings.ExportState
import app.ui.settings.FileSuccess
import app.ui.settings.ReportPageRenderer
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/** J45 rules: the report covers only the chosen range; the symptom page sums up the scored logs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PdfWriterForTest::class])
class ExportHealthReportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
        /**
         * Milliseconds in a day: 24 × 3600 = 86_400 as an Int, times 1000L, gives 86_400_000 as a
         * Long.
         */
        const val DAY = 24 * 3600 * 1000L
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun generatesThePdfForTheChosenRange() {
        val s = SettingsStub(stub)
        s.register("pdf@example.com", "secret1")
        val db = AppModule.provideAppDatabase(context)
        val uid = runBlocking { s.auth.getStoredSession()!!.userId }
        val now = System.currentTimeMillis()
        runBlocking {
            // Ages of 0, 2 and 20 days give ids m0, m1 and m2; of these, m0 and m1 fall inside a
            // 7-day range.
            for ((i, age) in listOf(0L, 2 * DAY, 20 * DAY).withIndex()) {
                db.mealLogDao().insert(MealLogEntity(id = "m$i", userId = uid, date = now - age, foodIds = "rice", quickLevel = "low"))
            }
            db.dormeToDao().insert(DormeToEntity(id = "s1", userId = uid, date = now, bloating = 6, pain = 2))
        }
        val vm = ExportHealthReportViewModel(
            context, db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(),
            ContentRepository(context, AppModule.provideJson()), s.auth, ChallengeRepository(context, s.auth),
        )
        vm.generateReport(7)
        s.awaitMain { vm.exportState.value !is ExportState.Loading }
        val result = vm.exportState.value
        assertTrue("state: $result", result is FileSuccess)
        val file = (result as FileSuccess).file
        assertTrue(file.length() > 0 && file.parentFile!!.name == "reports")
        // The page count is read from PdfWriterForTest's header line, so "pages: 6" means six
        // pages were finished.
        assertTrue(file.readText().startsWith("%PDF") && "pages: 6" in file.readText())

        // The cover page of that range counts the two meals of the last 7 days, not the older one.
        val inRange = runBlocking { db.mealLogDao().observeSince(uid, now - 6 * DAY - now % DAY).first() }
        val drawn = mutableListOf<String>()
        // Only drawText is overridden, so drawn collects every string drawn, and other drawing is
        // ignored.
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        }
        // The renderer is called straight on the canvas, so its text can be checked without a PDF.
        ReportPageRenderer(inRange, ArrayList(), emptyList(), 7, 0)(canvas)
        // "2 次" must be among the drawn strings and some string must end in "(7 天)".
        assertTrue(drawn.toString(), drawn.contains("2 次") && drawn.any { it.endsWith("(7 天)") })

        // Page 2 sums up the scored log: bloating averages 6.0, once at 5 or more.
        drawn.clear()
        // Symptoms from the last day hold only s1, with bloating 6.
        val symptoms = runBlocking { db.dormeToDao().observeSince(uid, now - DAY).first() }
        SymptomChartTask(ArrayList(symptoms), 7, 1)(canvas)
        assertTrue(drawn.toString(), drawn.containsAll(listOf("6.0", "1 次≥5")))
    }

    @Test
    fun signedOutUserGetsAnError() {
        val s = SettingsStub(stub)
        runBlocking { s.auth.clearLocalAuth() }
        val db = AppModule.provideAppDatabase(context)
        val vm = ExportHealthReportViewModel(
            context, db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(),
            ContentRepository(context, AppModule.provideJson()), s.auth, ChallengeRepository(context, s.auth),
        )
        // Called with its default range; with no stored session it must end in ExportError instead
        // of a file.
        vm.generateReport()
        s.awaitMain { vm.exportState.value !is ExportState.Loading }
        assertEquals(ExportError("未登录，无法导出报告"), vm.exportState.value)
    }
}

/**
 * Robolectric has no PdfDocument writer (its native document reads as closed), so the tests give
 * it one: pages are counted and the file gets a PDF header and that count.
 */
@Implements(PdfDocument::class)
class PdfWriterForTest {
    /**
     * Pages finished in this document, written into the header by nativeWriteTo.
     */
    private var pages = 0

    /**
     * 1L is the handle passed back into the other native calls, which ignore it.
     */
    @Implementation protected fun nativeCreateDocument(): Long = 1L
    @Implementation protected fun nativeClose(document: Long) = Unit
    @Implementation protected fun nativeFinishPage(document: Long) { pages++ }
    /**
     * The chunk buffer is not used. The output is a short header with the page count, enough for
     * tests that check the %PDF start and the count.
     */
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        out.write("%PDF-1.4\n% pages: $pages\n%%EOF\n".toByteArray())
    }

    companion object {
        private val canvases = mutableListOf<Canvas>()

        /** A page draws on a canvas of Robolectric's own, held here so it outlives the page. */
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long =
            org.robolectric.util.ReflectionHelpers.getField<Long>(Canvas().also { canvases += it }, "mNativeCanvasWrapper")
    }
}
