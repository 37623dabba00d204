package app.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.i18n.Localizer
import app.ui.components.AnimatedSubmitContent
import app.ui.logging.LogUiState

/**
 * 挑战列表的一项：按当前周显示提示卡。
 */
internal fun ChallengeSlotContent(uiState: State<ChallengeUiState>, savedState: MutableState<Boolean>): @Composable LazyItemScope.() -> Unit =
    {
        val currentWeek = uiState.value.currentWeek
        val stub = remember { { savedState.value = true } }

        NotReadyCard(week = currentWeek, progress = remember(currentWeek) { mutableStateOf((currentWeek - 1) / 4f) }, onLoadPlan = stub)
    }

/**
 * 症状记录保存按钮的内容：已有记录时显示「更新记录」。
 */
internal fun ChallengeSlotContent(savedState: MutableState<String?>, uiState: State<LogUiState>): @Composable RowScope.() -> Unit =
    {
        AnimatedSubmitContent(
            idleText = if (savedState.value != null) Localizer.localize("更新记录") else Localizer.localize("保存症状记录"),
            isLoading = uiState.value.isLoading,
            isSuccess = uiState.value.saved,
        )
    }
