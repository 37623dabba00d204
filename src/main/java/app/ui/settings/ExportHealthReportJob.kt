/*
 * Builds a health report file for the signed-in user covering the last given number of calendar
 * days. It then publishes success or failure to the export view model's state. run reads one
 * snapshot each of meal, symptom and bowel logs, FODMAP food names and challenge data. It writes
 * the file on the IO dispatcher, and publishes only if the app language has not changed since the
 * job was created.
 */
package app.ui.settings

import app.i18n.LanguageManager
import com.prirozo.app.i18n.localize
import diet.fodmap.FodmapLookup
import com.prirozo.app.ui.settings.ExportHealthReportViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Calendar

class ExportHealthReportJob(
    private val viewModel: ExportHealthReportViewModel,
    val days: Int,
    private val languageVersion: Long,
) {
    suspend fun run() {
        try {
            val userId = viewModel.authRepository.userIdFlow.first()
            if (userId == null) {
                // When no one is signed in, an error is published at once and nothing is read or
                // written.
                viewModel._exportState.value = ExportError(localize("未登录，无法导出报告"))
                return
            }

            val now = System.currentTimeMillis()
            val fromMillis = Calendar.getInstance()
                .also { calendar ->
                    calendar.timeInMillis = now
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // For days = 7, the window starts at midnight six days before today, so today
                    // counts as one of the seven days. For days = 1, it starts at today's
                    // midnight.
                    calendar.add(Calendar.DAY_OF_YEAR, -(days - 1))
                }.timeInMillis

            // first() takes a single snapshot of each observed query instead of collecting
            // updates.
            val meals = viewModel.mealLogDao.observeSince(userId, fromMillis).first()
            val symptoms = viewModel.dormeToDao.observeSince(userId, fromMillis).first()
            val bowel = viewModel.bowelLogDao.observeSince(userId, fromMillis).first()
            val foods = viewModel.contentRepository.loadFodmapFoods()
            // Food ids map to display names for the exporter. If ids repeat, the last entry wins.
            val foodNames = foods.associateBy({ it.id }, { it.name })
            val challenges = viewModel.challengeRepository.challengeByCategory.first()
            val challengeNames = FodmapLookup.collect(challenges)

            val file = withContext(
                Dispatchers.IO,
                HealthReportExporter(
                    viewModel,
                    meals,
                    symptoms,
                    bowel,
                    foodNames,
                    challengeNames,
                    days,
                    null,
                ) as suspend CoroutineScope.() -> File,
            )

            // Only publish the result while the language version is unchanged
            if (languageVersion == LanguageManager.localeVersion) {
                viewModel._exportState.value = FileSuccess(file)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are dropped under the same rule, so an error message in a stale language is
            // never shown.
            if (languageVersion == LanguageManager.localeVersion) {
                viewModel._exportState.value = ExportError(e.message ?: localize("生成失败，请重试"))
            }
        }
    }
}
