/*
 * Maps each OnboardingStep to its screen composable and is invoked with an AnimatedContentScope.
 * The constructor collects the shared Compose state holders, preferences, the view model and the
 * pending diet id. Each branch reads the values it displays from those holders and builds its
 * callbacks from them. Back and forward callbacks are StateSetterAction instances over
 * answerState, and each is given a different integer.
 */
package app.ui.onboarding

import android.content.SharedPreferences
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.ui.auth.WelcomeAction
import app.ui.challenge.ChallengeActionCallback
import app.ui.logging.SaveSymptomAction
import app.ui.membership.ActionCallback
import app.ui.membership.StateSetterAction
import app.ui.settings.ReferencesScreen
import com.prirozo.app.ui.onboarding.OnboardingViewModel

// Content of the onboarding AnimatedContent: one screen per onboarding step.
class OnboardingStepContent(
  val answerState: MutableState<*>,
  val agreedState: MutableState<*>,
  val prefs: SharedPreferences,
  val viewModel: OnboardingViewModel,
  val dietChoice: MutableState<*>,
  val pendingDietId: String?,
  val progressIndex: MutableIntState,
  val itemTitle: MutableState<*>,
  val expanded: MutableState<*>,
  val totalSteps: MutableIntState,
  val itemList: MutableState<*>,
  val screenKey: MutableState<*>,
  val prefKey: String,
  val onBackAction: () -> Unit,
  val currentKey: MutableState<*>,
  val uiStateHolder: State<*>,
  val dialogVisible: MutableState<*>,
  val errorMessage: MutableState<*>,
) {
  /**
   * As an operator invoke, an instance can be called directly as content(scope, step). Each branch
   * of the when emits one screen for the step it matches.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, currentStep: OnboardingStep) {
    when (currentStep) {
      OnboardingStep.WELCOME -> {
        val onAgreeCallback = remember(answerState, agreedState) { WelcomeAction(agreedState, answerState, 2) }
        WelcomeStep(onAgree = onAgreeCallback,)
      }

      OnboardingStep.DISCLAIMER -> {
        // The cast requires agreedState to hold a Boolean; any other value throws
        // ClassCastException during composition.
        val disclaimerConfirmed = agreedState.value as Boolean
        val onConfirmCallback = remember(prefs, agreedState, answerState) { ChallengeActionCallback(prefs, agreedState, answerState, 6) }
        val onNavigateBackCallback = remember(answerState) { StateSetterAction(answerState, 18) as () -> Unit }
        DisclaimerStep(disclaimerConfirmed = disclaimerConfirmed, onConfirm = onConfirmCallback, onNavigateBack = onNavigateBackCallback,)
      }

      // screenKey must hold a String. When its value changes, key discards everything remembered
      // inside this branch, so the save callback and the assessment screen's own remembered state
      // are created fresh.
      OnboardingStep.ASSESSMENT -> key(screenKey.value as String) {
        val itemKey = currentKey.value as String
        // The remember keys are the holder objects themselves, not their current values. Writing
        // into dietChoice or progressIndex therefore keeps the same callback; only a different
        // holder or a different pendingDietId rebuilds it.
        val onSaveCallback = remember(viewModel, dietChoice, pendingDietId, progressIndex, itemTitle, expanded, totalSteps, itemList, answerState,) { SaveAssessmentAction(viewModel, pendingDietId, dietChoice as MutableState<String>, progressIndex, itemTitle, expanded, totalSteps, itemList, answerState,) }
        // isSaving and error are read from uiStateHolder on every recomposition, so the screen
        // follows the view model's state. The holder must contain a UiState or the cast throws.
        val isSaving = (uiStateHolder.value as UiState).isSaving
        val assessmentError = (uiStateHolder.value as UiState).error
        val onNavigateBackCallback = remember(answerState) { StateSetterAction(answerState, 19) as () -> Unit }
        AssessmentStep(itemKey = itemKey, onSave = onSaveCallback, isSaving = isSaving, error = assessmentError, onNavigateBack = onNavigateBackCallback,)
      }

      OnboardingStep.RESULT -> {
        val queueIdx = progressIndex.intValue
        val currentTitle = itemTitle.value as String
        val showDetail = expanded.value as Boolean
        val totalItems = totalSteps.intValue
        // itemList must hold an ArrayList. Its elements stay untyped and are passed through
        // unchanged.
        val participantItems = itemList.value as ArrayList<*>
        val onMoreInfoCallback = remember(answerState) { StateSetterAction(answerState, 10) as () -> Unit }
        val onSaveSymptomsCallback = remember(screenKey, prefKey, prefs, progressIndex, itemTitle, totalSteps, itemList,) { SaveSymptomAction(screenKey, prefKey, prefs, progressIndex, itemTitle, totalSteps, itemList, dialogVisible, errorMessage,) as () -> Unit }
        // hasDiet is true whenever pendingDietId is non-null, and the same value is passed as both
        // hasDiet and hasPendingDiet.
        val hasDiet = pendingDietId != null
        val onSkipReviewCallback = remember(answerState) { StateSetterAction(answerState, 11) as () -> Unit }
        ResultStep(queueIdx = queueIdx, currentTitle = currentTitle, showDetail = showDetail, totalItems = totalItems, participantItems = participantItems, onMoreInfo = onMoreInfoCallback, onSaveSymptoms = onSaveSymptomsCallback, hasDiet = hasDiet, hasPendingDiet = hasDiet, onSkipReview = onSkipReviewCallback, isSaving = (uiStateHolder.value as UiState).isSaving, error = (uiStateHolder.value as UiState).error,)
      }

      OnboardingStep.RESEARCH -> {
        val onNavigateToResultCallback = remember(answerState) { StateSetterAction(answerState, 12) as () -> Unit }
        val onNavigateToReferencesCallback = remember(answerState) { StateSetterAction(answerState, 13) as () -> Unit }
        JourneyDietResearchScreen(onBack = onNavigateToResultCallback, onNext = onNavigateToReferencesCallback,)
      }

      OnboardingStep.DIET_PLAN -> {
        val onNavigateBackCallback = remember(answerState) { StateSetterAction(answerState, 14) as () -> Unit }
        val onNavigateHomeCallback = remember(answerState) { StateSetterAction(answerState, 15) as () -> Unit }
        JourneyDietPlanScreen(onBack = onNavigateBackCallback, onNext = onNavigateHomeCallback,)
      }

      OnboardingStep.REMINDER -> {
        val isSaving = (uiStateHolder.value as UiState).isSaving
        val reminderError = (uiStateHolder.value as UiState).error
        val onNavigateBackCallback = remember(answerState) { StateSetterAction(answerState, 16) as () -> Unit }
        // The finish callback captures the view model, pendingDietId, itemTitle, prefKey, prefs
        // and onBackAction. pendingDietId also reaches the screen as reminderId.
        val onCompleteCallback = remember(viewModel, itemTitle, pendingDietId, prefKey, prefs, onBackAction,) { ActionCallback(viewModel, pendingDietId, itemTitle, prefKey, onBackAction, prefs,) }
        JourneyReminderScreen(onBack = onNavigateBackCallback, onFinish = onCompleteCallback, reminderId = pendingDietId, busy = isSaving, errorMessage = reminderError,)
      }

      OnboardingStep.REFERENCES -> {
        val onNavigateBackCallback = remember(answerState) { StateSetterAction(answerState, 17) as () -> Unit }
        ReferencesScreen(onBack = onNavigateBackCallback,)
      }
    }
  }
}
