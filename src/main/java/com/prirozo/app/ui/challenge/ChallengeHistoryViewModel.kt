/*
 * Holds the challenge history screen's state in a StateFlow. load reads the current session, then
 * takes one snapshot each of the challenge repository's verdicts and the user's symptom logs over
 * HISTORY_DAYS days. Each log note that matches the completion pattern becomes a history entry;
 * other logs are dropped, and the entries are ordered by TimestampComparator. Without a session,
 * only the loading flag is cleared.
 */
package com.prirozo.app.ui.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeCatalog
import app.ui.challenge.ChallengeHistoryEntry
import app.ui.challenge.ChallengeHistoryLoadLambda
import app.ui.challenge.ChallengeHistoryUiState
import app.ui.challenge.TimestampComparator
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 挑战历史：各组最新判定（路线图）与症状日志里「【挑战日】… 测试完成：…」的记录，新的在前。
 */
@HiltViewModel
class ChallengeHistoryViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val loggingRepository: LoggingRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ChallengeHistoryUiState())
    val state: StateFlow<ChallengeHistoryUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { ChallengeHistoryLoadLambda(this@ChallengeHistoryViewModel).invoke(this) }
    }

    suspend fun load() {
        val session = authRepository.sessionSnapshot()
        if (session == null) {
            _state.value = ChallengeHistoryUiState(isLoading = false)
            return
        }
        // first() takes the current value and stops collecting, so later verdict changes reach the
        // state only through another load.
        val verdicts = challengeRepository.challengeUpdates.first().verdicts
        val logs = loggingRepository.observeRecentDays(HISTORY_DAYS, session.userId).first()
        val history = logs.mapNotNull { log -> parseCompletionNote(log.notes, log.date) }
            .sortedWith(TimestampComparator())
        _state.value = ChallengeHistoryUiState(isLoading = false, latestVerdicts = verdicts, history = history)
    }

    companion object {
        /**
         * 3650 days, about ten years of logs searched for completion notes.
         */
        private const val HISTORY_DAYS = 3650
        private val verdictByLabel = mapOf(
            "不耐受" to "intolerant",
            "完全耐受" to "tolerated",
            "低量耐受" to "partial_low",
            "需洗脱" to "partial_washout",
        )

        /** Reads a note written when a group finished: "【挑战日】<group> 测试完成：<label>". */
        internal fun parseCompletionNote(note: String?, dateMs: Long): ChallengeHistoryEntry? {
            if (note == null) return null
            val start = note.indexOf("【挑战日】")
            val end = note.indexOf("测试完成")
            // A missing marker gives -1. end <= start also rejects a note whose 测试完成 comes before
            // 【挑战日】, which keeps the substring range valid.
            if (start < 0 || end <= start) return null
            val name = note.substring(start + "【挑战日】".length, end).trim()
            // The label is what follows the full-width colon. With no colon it is empty, so the
            // verdict and the label both end up empty.
            val label = note.substringAfter("测试完成：", "").trim()
            // Matching uses the exact trimmed name. With no catalog match, the name itself serves
            // as groupId, the icon is null, and an unknown label is kept as the verdict.
            val group = ChallengeCatalog.groups().firstOrNull { it.name == name }
            return ChallengeHistoryEntry(
                groupId = group?.id ?: name,
                groupName = name,
                groupIcon = group?.icon,
                verdict = verdictByLabel[label] ?: label,
                verdictLabel = label,
                dateMs = dateMs,
            )
        }
    }
}
