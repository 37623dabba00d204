/*
 * Fills a LazyListScope with four items in a fixed order: profile, cache, main settings content
 * and footer. Each item gets its own slice of the screen's state holders and callbacks. The
 * holders are typed State<Any?> or MutableState<Any?> and cast to concrete types where they are
 * used. Because of erasure, those casts are unchecked, so a holder with a wrong value type fails
 * only when its value is read. Several holders, such as vibrationState, cycleState,
 * notificationsState and cycleOptionsState, reach more than one item.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.ui.settings.SettingsViewModel
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list builder is
 * expected, such as LazyColumn content. navigator is a launcher that takes a String and returns a
 * Boolean.
 */
class SettingsLazyListBuilder(val dailyReminderState: State<Any?>, val onReminderToggle: () -> Unit, val reminderTimeState: State<Any?>, val notificationsState: State<Any?>, val vibrationState: State<Any?>, val soundState: State<Any?>, val themeState: MutableState<Any?>, val languageState: MutableState<Any?>, val fontSizeState: MutableState<Any?>, val onLanguageSelect: () -> Unit, val cycleState: State<Any?>, val cycleLengthState: State<Any?>, val cycleOptionsState: State<Any?>, val onCycleSelect: () -> Unit, val settingsViewModel: SettingsViewModel, val unitState: State<Any?>, val onRegionSelect: () -> Unit, val onSaveClick: () -> Unit, val onCancelClick: () -> Unit, val onResetClick: () -> Unit, val onShareClick: () -> Unit, val context: Context, val navigator: ManagedActivityResultLauncher<String, Boolean>, val isPremium: Boolean, val onUpgradeClick: () -> Unit, val onRestoreClick: () -> Unit, val onExportClick: () -> Unit, val onImportClick: () -> Unit, val exerciseState: State<Any?>, val exerciseEnabled: MutableState<Any?>, val exerciseCountState: State<Any?>, val exerciseSelectedState: MutableState<Any?>, val breathingState: State<Any?>, val breathingPhaseState: State<Any?>, val breathingCueState: MutableState<Any?>, val breathingTimerState: MutableState<Any?>, val musicState: MutableState<Any?>, val musicEnabledState: State<Any?>, val musicVolumeState: State<Any?>, val musicTrackState: State<Any?>, val guideState: MutableState<Any?>, val guideVisibleState: State<Any?>, val guideTextState: MutableState<Any?>, val tipState: State<Any?>, val tipDismissedState: MutableState<Any?>, val historyState: State<Any?>, val historyEnabledState: MutableState<Any?>, val progressState: State<Any?>, val progressLabelState: State<Any?>) : (LazyListScope) -> Unit {
    // Each arg.item call adds one entry, and the call order is the on-screen order. The lambdas
    // run later, during composition, and read the captured holders at that point.
    override fun invoke(arg: LazyListScope) {
        arg.item {
            // The local names do not always match the field they copy, so trace which state
            // reaches which parameter by the right-hand side.
            val dailyReminder = dailyReminderState
            val onReminderToggle = onReminderToggle
            val time = reminderTimeState
            val notifyBm = notificationsState
            val notifyDate = vibrationState
            val notifyFile = soundState
            val theme = themeState
            val lang = languageState
            val fontSize = fontSizeState
            // The profile item is built and then invoked with this, the LazyItemScope. The casts
            // set the required value types: for example, vibrationState must hold a Long and
            // themeState and fontSizeState a Boolean.
            SettingsProfileItem(dailyReminder as State<String?>, onReminderToggle, time as State<String>, notifyBm as State<String>, notifyDate as State<Long>, notifyFile as State<String?>, theme as MutableState<Boolean>, lang as MutableState<String>, fontSize as MutableState<Boolean>)(this)
        }
        arg.item {
            val onLanguageSelect = onLanguageSelect
            val cycleLen = cycleState
            val periodLen = cycleLengthState
            val lutealLen = cycleOptionsState
            // Receives the language callback together with cycleState, cycleLengthState and
            // cycleOptionsState, read as Boolean, Long? and String? states.
            SettingsCacheItem(onLanguageSelect, cycleLen as State<Boolean>, periodLen as State<Long?>, lutealLen as State<String?>)
        }
        arg.item {
            val onCycleSelect = onCycleSelect
            val viewModel = settingsViewModel
            val dateFormat = unitState
            val onRegionSelect = onRegionSelect
            val exportJson = onSaveClick
            val importShareBtn = onCancelClick
            val shareBtn = onResetClick
            val shareFile = onShareClick
            val fileFormat = context
            val isLoggedIn = navigator
            val emailUpgrade = isPremium
            val onUpgradeClick = onUpgradeClick
            val onRestoreClick = onRestoreClick
            val onExportClick = onExportClick
            val onImportClick = onImportClick
            val exerciseBtn = exerciseState
            val selectedExercise = exerciseEnabled
            val exerciseCount = exerciseCountState
            val exerciseSelected = exerciseSelectedState
            val breathingBtn = breathingState
            val breathingPhase = breathingPhaseState
            val breathingSec = breathingCueState
            val currentBreathText = breathingTimerState
            val selectedBreathPhase = musicState
            val breathingEnabled = musicEnabledState
            val musicVolume = musicVolumeState
            val meditationBtn = musicTrackState
            val timerRoutine = guideState
            val routineEnabled = guideVisibleState
            val timerRemaining = guideTextState
            val timerState = tipState
            val timerRunning = tipDismissedState
            val journalState = historyState
            val journalEnabled = historyEnabledState
            val insightsState = progressState
            val insightsSelected = progressLabelState
            // Arguments are positional, and onLanguageSelect, vibrationState, cycleState,
            // notificationsState and cycleOptionsState are passed here a second time. Any change
            // to the parameters of SettingsItemContent must therefore keep this call in the same
            // order.
            SettingsItemContent(onCycleSelect, viewModel, dateFormat, onRegionSelect, exportJson, importShareBtn, shareBtn, shareFile, fileFormat, isLoggedIn, emailUpgrade, onLanguageSelect, onUpgradeClick, onRestoreClick, onExportClick, onImportClick, exerciseBtn, vibrationState, selectedExercise, exerciseCount, exerciseSelected, cycleState, notificationsState, breathingBtn, breathingPhase, breathingSec, currentBreathText, selectedBreathPhase, breathingEnabled, musicVolume, meditationBtn, timerRoutine, routineEnabled, timerRemaining, timerState, timerRunning, journalState, journalEnabled, insightsState, cycleOptionsState, insightsSelected)(this)
        }
        arg.item {
            // Only the Context goes to the footer.
            val isLoggedIn = context
            SettingsFooter(isLoggedIn)
        }
    }
}
