package com.prirozo.app.ui.settings

import android.content.Context
import android.graphics.pdf.PdfDocument
import app.challenge.NavGraphLambda
import app.challenge.SymptomChartTask
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.settings.ExportError
import app.ui.settings.ExportState
import app.ui.settings.FileSuccess
import app.ui.settings.PdfReportRenderer
import app.ui.settings.ReportPageRenderer
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Builds the signed-in user's health report PDF for the last [days] calendar days (today
 * included) under the cache's reports folder and reports Success or an error through onState.
 */
object HealthReportGenerator {
    suspend fun generate(
        days: Int,
        db: Any?,
        ctx: Context,
        mealLogDao: MealLogDao,
        dormeToDao: DormeToDao,
        bowelLogDao: BowelLogDao,
        contentRepo: ContentRepository,
        auth: String?,
        challengeRepo: ChallengeRepository,
        onState: (ExportState) -> Unit,
    ) {
        try {
            val userId = challengeRepo.auth.userId.first()
            if (auth == null || userId == null) {
                onState(ExportError(Localizer.localize("未登录，无法导出报告")))
                return
            }
            // For days = 7 the window starts at midnight six days before today.
            val fromMillis = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_YEAR, -(days - 1))
            }.timeInMillis
            val meals = mealLogDao.observeSince(userId, fromMillis).first()
            val symptoms = dormeToDao.observeSince(userId, fromMillis).first()
            val bowel = bowelLogDao.observeSince(userId, fromMillis).first()
            // Food ids map to display names on page 4; if ids repeat, the last entry wins.
            val foodNames = contentRepo.loadFodmapFoods().associateBy({ it.id }, { it.name })
            val file = withContext(Dispatchers.IO) { writePdf(ctx, meals, symptoms, bowel, foodNames, days) }
            onState(FileSuccess(file))
        } catch (e: Exception) {
            onState(ExportError(e.message ?: Localizer.localize("生成失败，请重试")))
        }
    }

    private fun writePdf(
        ctx: Context,
        meals: List<com.prirozo.app.data.local.entity.MealLogEntity>,
        symptoms: List<com.prirozo.app.data.local.entity.DormeToEntity>,
        bowel: List<com.prirozo.app.data.local.entity.BowelLogEntity>,
        foodNames: Map<String, String>,
        days: Int,
    ): File {
        val now = System.currentTimeMillis()
        // Logs that carry symptom scores: with no recorded flag, any score above 0 counts; an
        // explicit false excludes the log.
        val visible = symptoms.filter { it.deletedAt == null && it.date <= now }
        val scored = visible
            .filter { it.symptomScoresRecorded ?: (maxOf(it.bloating, it.pain, it.gas) > 0) }
        val document = PdfDocument()
        try {
            PdfReportRenderer.drawPdfPage(document, 1) { ReportPageRenderer(meals, ArrayList(scored), bowel, days, 0)(it) as Float }
            PdfReportRenderer.drawPdfPage(document, 2) { SymptomChartTask(ArrayList(scored), days, 1)(it) as Float }
            // Page 4 gets every visible log, so entries without scores still count for moods.
            PdfReportRenderer.drawPdfPage(document, 4) { NavGraphLambda(meals, ArrayList(visible), foodNames, 5)(it) as Float }
            PdfReportRenderer.drawPdfPage(document, 5) { ReportPageRenderer(meals, ArrayList(scored), bowel, days, 1)(it) as Float }
            val dir = File(ctx.cacheDir, "reports")
            dir.mkdirs()
            // A second export on the same day replaces the file.
            val stamp = SimpleDateFormat("yyyyMMdd", LanguageManager.resolveLocale()).format(Date())
            val file = File(dir, Localizer.localize("肠自在健康报告_{0}.pdf", stamp))
            file.outputStream().use { document.writeTo(it) }
            return file
        } finally {
            document.close()
        }
    }
}
