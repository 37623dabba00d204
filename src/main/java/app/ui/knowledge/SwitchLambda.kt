/*
 * One class implements the single-argument function type, and the constructor index picks which
 * branch runs on each invoke. An instance can go wherever a lambda is expected once it is cast to
 * the needed function type, as case 14 does. The argument arrives as Any? and each branch casts
 * it, so a mismatched argument throws ClassCastException. Branches cover article ids, localized
 * labels, semantics flags, crossfade and slide transitions, chart value selectors, context
 * unwrapping, lazy list content and list keys.
 */
package app.ui.knowledge

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import app.i18n.Localizer
import app.ui.animation.AnimationSpecs
import app.ui.onboarding.OnboardingStep
import app.ui.progress.SymptomPoint
import app.ui.settings.DayAverage
import app.ui.settings.ReferenceItemContent
import app.ui.settings.ReferencesIntroItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.references
import com.prirozo.app.data.remote.SupportConversation
import com.prirozo.app.data.remote.SupportMessage

// Shared single-argument lambdas; caseIndex selects which one this instance runs.
@OptIn(ExperimentalComposeUiApi::class)
class SwitchLambda(private val caseIndex: Int) : (Any?) -> Any? {
  /**
   * Covers the unchecked generic casts to List and AnimatedContentTransitionScope and the
   * function-type casts in case 14.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    // Indices 0 and 1 have identical bodies; each returns the article's id.
    0 -> { (p1 as com.prirozo.app.data.model.Article).id }
    1 -> { (p1 as com.prirozo.app.data.model.Article).id }
    2 -> { Localizer.localize(p1 as String) }
    3 -> { fadeIn(animationSpec = AnimationSpecs.fadeSpec()) togetherWith fadeOut(animationSpec = AnimationSpecs.fadeSpec()) }
    // Copies the list into a snapshot state list, so later edits to the copy are observed by
    // Compose.
    4 -> { (p1 as List<com.prirozo.app.data.model.Article>).toMutableStateList() }
    5 -> Unit
    6 -> Unit
    7 -> { (p1 as SemanticsPropertyReceiver).heading() }
    8 -> { (p1 as SemanticsPropertyReceiver).invisibleToUser() }
    9 -> { (p1 as SemanticsPropertyReceiver).heading() }
    10 -> { p1 as Long }
    // Negates the value, so an offset of 300 becomes -300.
    11 -> (-(p1 as Int))
    12 -> (-(p1 as Int))
    // Forces the layer to render offscreen; the explicit Unit keeps the branch's result Unit
    // rather than the assignment.
    13 -> { (p1 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen; Unit }
    // Slide in one direction when moving to a later step, the other way when going back.
    14 -> { (p1 as AnimatedContentTransitionScope<OnboardingStep>).let { transition -> if (transition.targetState.ordinal > transition.initialState.ordinal) { slideInHorizontally(initialOffsetX = SwitchLambda(15) as (Int) -> Int) + fadeIn() togetherWith (slideOutHorizontally(targetOffsetX = SwitchLambda(16) as (Int) -> Int) + fadeOut()) } else { slideInHorizontally(initialOffsetX = SwitchLambda(17) as (Int) -> Int) + fadeIn() togetherWith (slideOutHorizontally(targetOffsetX = SwitchLambda(15) as (Int) -> Int) + fadeOut()) } } }
    // Returns the offset unchanged. Case 14 uses it for entering when moving forward and for
    // exiting when going back, so the two directions mirror each other.
    15 -> { p1 as Int }
    16 -> (-(p1 as Int))
    17 -> (-(p1 as Int))
    18 -> { (p1 as SymptomPoint).bloating }
    19 -> { (p1 as SymptomPoint).pain }
    20 -> { (p1 as SymptomPoint).gas }
    21 -> { fadeIn(animationSpec = AnimationSpecs.fadeSpec()) togetherWith fadeOut(animationSpec = AnimationSpecs.fadeSpec()) }
    22 -> { fadeIn(animationSpec = AnimationSpecs.fadeSpec()) togetherWith fadeOut(animationSpec = AnimationSpecs.fadeSpec()) }
    // Unwraps only one ContextWrapper layer, and returns null for any context that is not a
    // wrapper.
    23 -> { (p1 as Context).let { context -> if (context is ContextWrapper) context.baseContext else null } }
    // Emits the intro item, then one item per entry of references(), then an 8 dp spacer at the
    // end.
    24 -> { (p1 as LazyListScope).let { scope -> scope.item { ReferencesIntroItem.instance(this) }; scope.items(count = references().size) { with(ReferenceItemContent) { Content(it) } }; scope.item { Spacer(Modifier.height(8.dp)) } } }
    25 -> { fadeIn() togetherWith fadeOut() }
    // The prefixes keep a conversation and a message with the same id, say 5, distinct as
    // conversation_5 and message_5.
    26 -> { (p1 as SupportConversation).let { conversation -> "conversation_${conversation.id}" } }
    27 -> { (p1 as SupportMessage).let { message -> "message_${message.id}" } }
    // Every index not listed above, including negatives and values above 28, falls to the final
    // DayAverage pain branch.
    28 -> { (p1 as DayAverage).bloating }
    else -> { (p1 as DayAverage).pain }
  }
}
