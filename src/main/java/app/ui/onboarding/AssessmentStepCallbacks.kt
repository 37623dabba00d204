package app.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The assessment pages' selection callbacks that AssessmentStepContent builds and the first commit
 * does not hold, written from its calls.
 */

/**
 * Moves the assessment from itemIndex to the next page: input pauses while the progress bar moves
 * on, so a second tap cannot answer the next page twice.
 */
private fun advance(itemIndex: Int, stepStart: Int, progress: Animatable<Float, AnimationVector1D>, questionIndexState: MutableIntState, answeredState: State<*>, scope: CoroutineScope) {
    val answered = answeredState as MutableState<Boolean>
    answered.value = false
    questionIndexState.intValue = itemIndex + 1
    scope.launch {
        progress.animateTo((itemIndex + 1 - stepStart).toFloat() / assessmentPageCount())
        answered.value = true
    }
}

/**
 * A choice page's selection: kind 0 stores a feature answer under its page, kind 1 the bowel
 * pattern; the tooltip and note close and the next page comes.
 */
class ChoiceSelectedCallback(
    private val itemIndex: Int,
    private val stepStart: Int,
    private val kind: Int,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val questionIndexState: MutableIntState,
    private val dismissed: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val tooltipState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val answeredState: State<*>,
    private val scope: CoroutineScope,
    private val allowBack: Boolean,
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        if (!isFlagSet(answeredState) || isDismissed(dismissed)) return
        val selected = selectedState as MutableState<Any?>
        selected.value = if (kind == 0) (selected.value as Map<Int, Int>) + (itemIndex to option) else option
        (tooltipState as MutableState<Any?>).value = false
        (noteState as MutableState<Any?>).value = null
        advance(itemIndex, stepStart, progress, questionIndexState, answeredState, scope)
    }
}

/** A dimension page's score, stored under the dimension's id; then the next page. */
class DimensionSelectedCallback(
    private val itemIndex: Int,
    private val symptomIndex: Int,
    private val stepStart: Int,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val questionIndexState: MutableIntState,
    private val dismissed: MutableState<*>,
    private val symptomState: MutableState<*>,
    private val tooltipState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val answeredState: State<*>,
    private val scope: CoroutineScope,
    private val allowBack: Boolean,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (!isFlagSet(answeredState) || isDismissed(dismissed)) return
        val scores = symptomState as MutableState<Map<String, Int>>
        scores.value = scores.value + (symptoms[symptomIndex].id to value)
        (tooltipState as MutableState<Any?>).value = false
        (noteState as MutableState<Any?>).value = null
        advance(itemIndex, stepStart, progress, questionIndexState, answeredState, scope)
    }
}

/** A red flag ticked or unticked; the page stays. */
class RedFlagToggledCallback(
    private val itemIndex: Int,
    private val expandedItems: Set<*>,
    private val answeredState: State<*>,
    private val dismissed: MutableState<*>,
    private val questionIndexState: MutableIntState,
    private val expandedState: MutableState<*>,
) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        if (!isFlagSet(answeredState) || isDismissed(dismissed) || questionIndexState.intValue != itemIndex) return
        (expandedState as MutableState<Set<Int>>).value = if (flag in expandedItems) (expandedItems - flag) as Set<Int> else (expandedItems + flag) as Set<Int>
    }
}
