/*
 * Picks one of nine composable bodies by the constructor's index and presents it as a
 * three-argument function, so it can be used where a composable content lambda is expected that
 * takes a scope, a Composer and a changed-flags Int. Each call unpacks those three arguments and
 * uses the flags and the composer to decide whether to skip. Otherwise it wraps a single
 * composable call in optional trace events. Every branch passes the same callback to the
 * composable it shows, either as an icon-button click or as a card's action. The index is fixed at
 * construction, so one instance renders the same branch on every call.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.i18n.Localizer
import app.ui.components.D2MembershipGateCard
import app.ui.components.PaywallReason
import app.ui.progress.AchievementsEntryCard
import app.ui.progress.LogHistoryEntryCard
import app.ui.progress.MealDashboardEntryCard
import app.ui.progress.WeeklyReportEntryCard
import app.ui.settings.RelaxHubCard
import app.ui.settings.RelaxationType

/**
 * Composable content lambdas of several screens, chosen by [index].
 * Each branch skips its body when nothing changed and the composer allows skipping.
 */
class ScreenLambda(
    @JvmField val index: Int,
    @JvmField val callback: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be the receiver scope, p2 the active Composer and p3 the boxed changed flags. The
     * casts in each branch throw before any composition happens if a caller passes another type or
     * null. Index 0 expects a RowScope, and every other index expects a LazyItemScope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes 0 to 8 have their own branches. Any other value, negative or above 8, falls to
        // the else branch and shows the tools relaxation card.
        when (index) {
            0 -> {
                val scope = p1 as RowScope
                // The same composer drives both the skip check and the nested composable call, so
                // it must be the one currently composing this group.
                val composer = p2 as Composer
                // The flags arrive boxed through the generic Function3 signature, so they are
                // unboxed with toInt before the bit test.
                val changed = (p3 as Number).toInt()
                // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer also
                // reports skipping. For changed = 16, 16 and 0x11 is 16, so it can skip. For
                // changed = 17 the result is 17, and for changed = 0 it is 0, so both of those
                // compose.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // skipToGroupEnd lets the composer keep what this group emitted last time, so
                    // the IconButton and its content are not rebuilt.
                    composer.skipToGroupEnd()
                } else {
                    // Trace calls run only while a trace is being recorded, so ordinary
                    // compositions pay just this check.
                    if (isTraceInProgress()) {
                        // Opens a trace section keyed by this branch's own number, with the
                        // incoming flags and the label string as given. traceEventEnd closes it
                        // after the composable has run.
                        traceEventStart(
                            -306062154, changed, -1,
                            "com.example.app.ui.assessment.AssessmentResultScreen.<anonymous>.<anonymous> (AssessmentResultScreen.kt:113)",
                        )
                    }
                    // The icon button's content comes from a lambda held in
                    // AssessmentResultLambdas and is invoked with the current composer and a
                    // changed value of 0.
                    val content: ComposableLambda = AssessmentResultLambdas.resultLambda3
                    // callback becomes the IconButton's click handler, so tapping the button runs
                    // the callback given to this instance.
                    composer.compose { IconButton(callback) { content.invoke(currentComposer, 0) } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Index 1 and index 6 show the same gate card for PaywallReason.MealAnalysis with the
            // same callback. They differ only in trace key and label.
            1 -> {
                val scope2 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1560598059, changed, -1,
                            "com.example.app.ui.logging.MealDashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MealDashboardScreen.kt:388)",
                        )
                    }
                    // The callback is the gate card's second argument, and D2MembershipGateCard
                    // decides what triggers it.
                    composer.compose { D2MembershipGateCard(PaywallReason.MealAnalysis, callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Indexes 2 to 5 each show one entry card from app.ui.progress that takes only the
            // callback. They follow the same skip and trace steps as index 0.
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -458026272, changed, -1,
                            "com.example.app.ui.progress.ProgressScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:277)",
                        )
                    }
                    composer.compose { WeeklyReportEntryCard(callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -611799327, changed, -1,
                            "com.example.app.ui.progress.ProgressScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:280)",
                        )
                    }
                    composer.compose { LogHistoryEntryCard(callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -765572382, changed, -1,
                            "com.example.app.ui.progress.ProgressScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:281)",
                        )
                    }
                    composer.compose { MealDashboardEntryCard(callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -919345437, changed, -1,
                            "com.example.app.ui.progress.ProgressScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:282)",
                        )
                    }
                    composer.compose { AchievementsEntryCard(callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            638464587, changed, -1,
                            "com.example.app.ui.progress.ProgressScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:230)",
                        )
                    }
                    composer.compose { D2MembershipGateCard(PaywallReason.MealAnalysis, callback) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Indexes 7 and 8 and the else branch each build a RelaxHubCard from a title, a
            // subtitle, a description, a list of tag strings, a RelaxationType and the callback.
            7 -> {
                val scope2 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1645298166, changed, -1,
                            "com.example.app.ui.settings.RelaxationHubScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RelaxationHubScreen.kt:111)",
                        )
                    }
                    // Every text goes through Localizer.localize on each composition that is not
                    // skipped, so the card shows what the localizer returns at that moment. This
                    // card gets four tags and RelaxationType.BREATHING.
                    composer.compose { RelaxHubCard(
                        Localizer.localize("呼吸练习"),
                        Localizer.localize("呼吸引导"),
                        Localizer.localize("4种科学呼吸技巧，激活副交感神经，从神经层面缓解肠道紧张与焦虑。"),
                        listOf(
                            Localizer.localize("三段呼吸"),
                            Localizer.localize("舒缓呼吸"),
                            Localizer.localize("共振呼吸"),
                            Localizer.localize("方盒呼吸"),
                        ),
                        RelaxationType.BREATHING,
                        callback,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            8 -> {
                val scope2 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1146471391, changed, -1,
                            "com.example.app.ui.settings.RelaxationHubScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RelaxationHubScreen.kt:121)",
                        )
                    }
                    // This card passes two tags and RelaxationType.BRAIN, so RelaxHubCard has to
                    // accept tag lists of different lengths, since it also receives four here and
                    // two elsewhere.
                    composer.compose { RelaxHubCard(
                        Localizer.localize("系统课程"),
                        Localizer.localize("肠脑共振·7周自在训练"),
                        Localizer.localize("49天引导训练，从神经层面重建肠脑信任感，长期改善内脏敏感性。"),
                        listOf(
                            Localizer.localize("7周计划"),
                            Localizer.localize("49天"),
                        ),
                        RelaxationType.BRAIN,
                        callback,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // Because this branch also catches every unlisted index, an out-of-range index
                // still renders this card instead of failing.
                val scope2 = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            579559358, changed, -1,
                            "com.example.app.ui.settings.RelaxationHubScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RelaxationHubScreen.kt:131)",
                        )
                    }
                    // The tools card passes two tags and RelaxationType.TOOLS with the same
                    // callback as every other branch.
                    composer.compose { RelaxHubCard(
                        Localizer.localize("按需使用"),
                        Localizer.localize("急性工具包"),
                        Localizer.localize("腹痛·急便·餐前·出门·夜间·社交，6个随身应急工具，随时缓解。"),
                        listOf(
                            Localizer.localize("腹痛"),
                            Localizer.localize("急便"),
                        ),
                        RelaxationType.TOOLS,
                        callback,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Function3 requires a return value, and Unit is returned for every index, whether the
        // branch composed or skipped.
        return Unit
    }
}

// Runs one branch's composable call with the composer and flags that this lambda was invoked with.
private fun Composer.compose(body: @Composable () -> Unit) {
    (body as Any as ComposableLambda).invoke(this, 0)
}
