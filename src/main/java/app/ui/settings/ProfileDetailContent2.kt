/*
 * Lays out the profile detail screen as one vertically scrolling column that reads a single
 * State<ProfileUiState>. It starts with a header holding the avatar badge, name and IBS subtype
 * chip. Stats and a phase timeline follow once the plan has started, then the symptom, challenge
 * and quick-action sections and two info cards. The two MutableState values are only passed
 * through to ProfileDetailContent, and the two callbacks only to QuickActionsSection.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Because profileState.value is read inside the body, any change to ProfileUiState recomposes the
 * whole column.
 */
@Composable
fun ProfileDetailContent2(
    padding: PaddingValues,
    profileState: State<ProfileUiState>,
    userId: String,
    onNavigateBack: () -> Unit,
    onEditClick: () -> Unit,
    showEditDialog: MutableState<String>,
    showAvatarPicker: MutableState<Boolean>
) {
    // The outer padding applies the incoming insets before scrolling; the inner 16.dp pads the
    // scrolled content itself.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier.size(80.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                ProfileInitialBadge(profileState)
            }
            Text(
                text = if (profileState.value.displayName.isBlank()) {
                    Localizer.localize("用户")
                } else {
                    profileState.value.displayName
                },
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            // The chip shows only for a non-blank subtype. The checks run in order, so text
            // containing both 腹泻 and 便秘 maps to IBS-D, and text matching none of the three maps to
            // IBS-U.
            if (!profileState.value.ibsSubtype.isBlank()) {
                val subtypeLabel = when {
                    profileState.value.ibsSubtype.contains("腹泻", false) -> "IBS-D"
                    profileState.value.ibsSubtype.contains("便秘", false) -> "IBS-C"
                    profileState.value.ibsSubtype.contains("混合", false) -> "IBS-M"
                    else -> "IBS-U"
                }
                // A 999.dp corner radius is more than half of any chip height, so the shape
                // renders as a pill.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer
                ) {
                    ProfileLabelText(subtypeLabel)(currentComposer, 0)
                }
            }
        }

        // Stats need a started plan; when daysSinceStart is 0 or below, the whole row is left out.
        if (profileState.value.daysSinceStart > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each tile has weight 1, so the three split the row's width equally after the two
                // 8.dp gaps.
                ProfileStatTile(
                    modifier = Modifier.weight(1.0f),
                    label = Localizer.localize("计划天数"),
                    value = profileState.value.daysSinceStart.toString(),
                    icon = Icons.Default.CalendarMonth
                )
                ProfileStatTile(
                    modifier = Modifier.weight(1.0f),
                    label = Localizer.localize("餐次记录"),
                    value = profileState.value.mealLogCount.toString(),
                    icon = Icons.Default.Restaurant
                )
                // recordingRate is shown as is with a percent sign appended, so 85 becomes "85%";
                // there is no rounding or clamping here.
                ProfileStatTile(
                    modifier = Modifier.weight(1.0f),
                    label = Localizer.localize("记录完成率"),
                    value = "${profileState.value.recordingRate}%",
                    icon = Icons.Default.CheckCircle
                )
            }
        }

        // This uses the same condition as the stats row, so before the plan starts both are
        // replaced by a single not-started text.
        if (profileState.value.daysSinceStart > 0) {
            PhaseTimelineSection(
                currentPhase = profileState.value.currentPhase,
                currentWeek = profileState.value.currentWeek
            )
        } else {
            Text(
                text = Localizer.localize("计划尚未开始"),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // These sections render whatever the state holds, whether or not the plan has started.
        SymptomMiniChartSection(
            avgBloating = profileState.value.avgBloating,
            avgPain = profileState.value.avgPain,
            avgGas = profileState.value.avgGas,
            last7SymptomsCount = profileState.value.last7SymptomsCount
        )

        ChallengeSummarySection(
            completedChallengeGroups = profileState.value.completedChallengeGroups
        )

        // The callbacks are passed through under different names: onNavigateBack drives the report
        // action and onEditClick drives the brain action.
        QuickActionsSection(
            onNavigateReport = onNavigateBack,
            onNavigateBrain = onEditClick
        )

        // Here userId goes in as deviceIdSuffix, showEditDialog as nicknameState and
        // showAvatarPicker as editState; this screen never reads or writes those two MutableStates
        // itself.
        ProfileInfoCard {
            ProfileDetailContent(
                deviceIdSuffix = userId,
                profileState = profileState,
                nicknameState = showEditDialog,
                editState = showAvatarPicker
            )
        }

        ProfileInfoCard {
            MembershipStatusContent(profileState = profileState)
        }

        Text(
            text = Localizer.localize("修改敏感信息（邮箱/手机号）请联系 support@app.example"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(horizontal = 4.dp)
        )
    }
}
