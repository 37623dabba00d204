/*
 * Renders the photo-recognition screen as one scrolling column. The column holds a quota line,
 * then either the camera/gallery picker or a view chosen by the current analysis state, then the
 * explanation sheet and three membership gate sheets. All state comes from the caller as State or
 * MutableState holders. This function writes only the sheet and gate flags, so sheets are shown or
 * hidden by flipping those flags. Saving a meal and fetching or clearing an explanation go through
 * the view model.
 */
package app.ui.food

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.PaywallReason
import app.ui.components.D2MembershipGateSheet
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.ui.food.FoodPhotoViewModel

/**
 * analysisState drives the main area, while fodmapAnalysisState separately drives the explanation
 * sheet and whether the explain button is enabled.
 */
@Composable
internal fun FoodPhotoRecognizeContent(
    viewModel: FoodPhotoViewModel,
    onCameraClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onRetryPhoto: () -> Unit,
    isExplaining: State<Boolean>,
    analysisState: State<AnalyzeState>,
    onUpgrade: () -> Unit,
    photoQuotaHint: String,
    quotaUsage: State<AIQuotaUsage?>,
    analyzedBitmap: MutableState<Bitmap?>,
    searchQuery: State<String>,
    fodmapAnalysisState: State<AnalysisState>,
    showFodmapSheet: MutableState<Boolean>,
    showDeepAnalysisGate: MutableState<Boolean>,
    showRecordingDaysGate: MutableState<Boolean>,
    showPhotoQuotaGate: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // The scaffold padding is applied outside the scroll and the 24/16 dp inset inside it, so the
    // inset scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With no usage known yet, the line says the count is waiting to sync and the server
        // decides the real quota.
        Text(
            text = quotaUsage.value?.let { usage ->
                if (usage.unlimited) {
                    Localizer.localize("今日使用 {0} 次 · 不限次数", usage.used)
                } else {
                    // For a limited plan the third placeholder is empty for members and a free
                    // marker otherwise; for example used 3, limit 5 for a non-member gives 今日 3/5
                    // · 免费.
                    Localizer.localize(
                        "今日 {0}/{1}{2}",
                        usage.used,
                        usage.limit,
                        if (usage.isMember) "" else Localizer.localize(" · 免费")
                    )
                }
            } ?: Localizer.localize("使用次数待同步，实际额度以服务器为准"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        // The picker shows only when there is no bitmap and the slot is empty; an EmptyPhotoSlot
        // with a bitmap already set falls through to a pending preview instead.
        if (analyzedBitmap.value == null && analysisState.value is EmptyPhotoSlot) {
            photoPickingHero(
                onCameraClick = onCameraClick,
                onPhotoClick = onPhotoClick
            )
        } else {
            when (val state = analysisState.value) {
                is EmptyPhotoSlot -> {
                    analyzedBitmap.value?.let {
                        imagePreviewArea(bitmap = it, isPending = true)
                    }
                }
                is EmptyStateSlot -> {
                    // While recognition runs, any pending preview is followed by a centered
                    // spinner and a caption.
                    analyzedBitmap.value?.let {
                        imagePreviewArea(bitmap = it, isPending = true)
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }
                    Text(
                        text = Localizer.localize("AI 正在识别食物并查询 FODMAP 数据…"),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                is ErrorState -> {
                    // Errors show the state's own message, and retry reuses onRetryPhoto, the same
                    // callback as the retake button.
                    photoFailureView(
                        message = state.message,
                        onRetry = onRetryPhoto
                    )
                }
                is QuotaReachedState -> {
                    // Quota exhaustion also uses the failure view, with wording chosen by
                    // membership: members are told to try again tomorrow, and free users are told
                    // today's free recognitions are used up.
                    photoFailureView(
                        message = if (state.isMember) {
                            Localizer.localize("今日拍照识别额度已用完，请明天再试。")
                        } else {
                            Localizer.localize("今天的免费拍照识别次数已用完")
                        },
                        onRetry = onRetryPhoto
                    )
                }
                is SuccessState -> {
                    // On success the preview is drawn as final rather than pending.
                    analyzedBitmap.value?.let {
                        imagePreviewArea(bitmap = it, isPending = false)
                    }

                    val result = state.response.result
                    // A null result shows no card and no add-to-meal section, but the explain and
                    // retake buttons still appear.
                    if (result != null) {
                        analysisResultCard(result = result)
                        // Images judged not to be food get the result card but cannot be added to
                        // a meal; saving passes both the user's selection and the full result.
                        if (!result.notFood) {
                            addToMealSection(
                                currentQuery = searchQuery.value,
                                analysisResult = result,
                                onAdded = { selection ->
                                    viewModel.saveToMealLog(selection, result)
                                }
                            )
                        }
                    }

                    // The button is enabled only while the explanation state is idle. Its click
                    // rereads analysisState instead of using the captured state, and ignores the
                    // click while an explanation is loading or the analysis is no longer a
                    // success.
                    aiExplainButton(
                        isLoading = isExplaining.value,
                        canExplain = fodmapAnalysisState.value is IdleAction,
                        onClick = {
                            val current = analysisState.value
                            if (!isExplaining.value && current is SuccessState) {
                                // Users allowed deep analysis get the sheet opened and the fetch
                                // started; everyone else gets the deep-analysis gate.
                                if (viewModel.canUseDeepAnalysis()) {
                                    showFodmapSheet.value = true
                                    // The sheet opens even when the result is null, and in that
                                    // case no fetch starts.
                                    current.response.result?.let(viewModel::fetchExplain)
                                } else {
                                    showDeepAnalysisGate.value = true
                                }
                            }
                        }
                    )

                    OutlinedButton(
                        onClick = onRetryPhoto,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(22.dp),
                    ) {
                        Text(Localizer.localize("再拍一张"))
                    }
                }
            }
        }

        // Dismissing hides the sheet and calls clearExplain; onUpgrade is passed through
        // unchanged.
        if (showFodmapSheet.value) {
            foodExplainSheet(
                state = fodmapAnalysisState.value,
                onDismiss = {
                    showFodmapSheet.value = false
                    viewModel.clearExplain()
                },
                onUpgrade = onUpgrade
            )
        }

        // The gate sheets are always composed; their visibility follows the flags.
        D2MembershipGateSheet(
            visible = showDeepAnalysisGate.value,
            scenario = PaywallReason.DeepFoodAnalysis,
            onUpgrade = {
                showDeepAnalysisGate.value = false
                onUpgrade()
            },
            onDismiss = { showDeepAnalysisGate.value = false },
        )
        // Each gate clears its own flag first and then calls onUpgrade; dismissing only clears the
        // flag.
        D2MembershipGateSheet(
            visible = showRecordingDaysGate.value,
            scenario = PaywallReason.RecordingDays,
            onUpgrade = {
                showRecordingDaysGate.value = false
                onUpgrade()
            },
            onDismiss = { showRecordingDaysGate.value = false },
        )
        // Only the photo-quota gate is given a label, which is the caller's photoQuotaHint.
        D2MembershipGateSheet(
            visible = showPhotoQuotaGate.value,
            scenario = PaywallReason.PhotoQuota,
            onUpgrade = {
                showPhotoQuotaGate.value = false
                onUpgrade()
            },
            onDismiss = { showPhotoQuotaGate.value = false },
            label = photoQuotaHint,
        )
    }
}
