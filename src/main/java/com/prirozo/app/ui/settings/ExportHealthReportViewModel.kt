/*
 * Builds a health report covering the last rangeDays days. It passes the DAOs, repositories and
 * auth header to HealthReportGenerator, which reports progress through an onState callback that
 * feeds exportState. Each call first sets Loading. Updates are dropped once the app language has
 * changed since that call began.
 */
package com.prirozo.app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.i18n.LanguageManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.settings.ExportState
import app.ui.settings.ExportHealthReportJob

@HiltViewModel
class ExportHealthReportViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val mealLogDao: MealLogDao,
    val dormeToDao: DormeToDao,
    val bowelLogDao: BowelLogDao,
    val contentRepository: ContentRepository,
    val authRepository: AuthRepository,
    val challengeRepository: ChallengeRepository
) : ViewModel() {

    internal val _exportState = MutableStateFlow<ExportState>(ExportState.Idle)
    val exportState: StateFlow<ExportState> = _exportState.asStateFlow()

    // Clearing the view model returns exportState to Idle.
    override fun onCleared() { reset() }

    fun reset() { _exportState.value = ExportState.Idle }

    // The calls ExportReportAction, ExportReportButtons and ExportFailureContent make.
    fun resetOnInit() = reset()
    fun clearState() = reset()
    fun exportReport(format: app.ui.settings.ExportReportFormat) = generateReport()

    /**
     * Defaults to a 14-day window when the caller gives no range.
     */
    fun generateReport(rangeDays: Int = 14) {
        // Snapshot of the locale version, checked by onState. A report started under one language
        // never overwrites state after a language switch, so whatever state was last accepted
        // stays visible.
        val localeV = LanguageManager.localeVersion
        _exportState.value = ExportState.Loading
        viewModelScope.launch {
            // A blank auth header becomes null, so the generator receives no header rather than an
            // empty one.
            val auth = authRepository.getAuthHeader().takeIf { it.isNotBlank() }
            ExportHealthReportJob(this@ExportHealthReportViewModel, rangeDays, localeV).run()
        }
    }
}
