/*
 * Renders a single assessment page from inside a composable lambda, choosing what to draw from
 * itemIndex alone. Indexes below questionCount draw a feature question, and the next
 * getSymptoms().size() indexes draw a symptom dimension. An index equal to patternIndex draws the
 * fixed pattern question, and every remaining index draws the red flag list. For each page the
 * selection or toggle callback is kept in the composer's remembered slot and rebuilt only when one
 * of its keyed inputs changes, so recomposition reuses the same callback object. Every page
 * applies the same enabled rule, built from answeredState, dismissed and submitting.
 */
package app.ui.onboarding;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.i18n.Localizer;
import kotlin.collections.CollectionsKt;

public final class AssessmentStepContent implements Function2 {
    public final int itemIndex;
    public final int questionCount;
    /**
     * Saved feature answers, keyed by the boxed page index of each feature question. A missing key
     * means the question is unanswered, and a null selection is passed on.
     */
    public final Map answers;
    public final boolean submitting;
    public final State answeredState;
    public final MutableIntState questionIndexState;
    public final MutableState selectedState;
    public final int stepStart;
    public final boolean allowBack;
    public final CoroutineScope scope;
    public final Animatable progress;
    /**
     * Saved symptom selections, keyed by each dimension's id rather than its position, so a lookup
     * follows the id of the dimension drawn on the page.
     */
    public final Map symptomIndices;
    public final MutableState symptomState;
    /**
     * Page index that shows the pattern question. It is compared only after both range checks
     * fail, so it takes effect only for an index at or past questionCount plus the symptom count.
     */
    public final int patternIndex;
    public final MutableState patternState;
    /**
     * Red flag items currently expanded. The red flag page reads this set directly, and its
     * callback is keyed on the set's identity.
     */
    public final Set expandedItems;
    public final MutableState expandedState;
    public final MutableState dismissed;
    public final MutableState tooltipState;
    public final MutableState noteState;

    public AssessmentStepContent(int itemIndex, int questionCount, Map answers, boolean submitting, State answeredState, MutableIntState questionIndexState, MutableState selectedState, int stepStart, boolean allowBack, CoroutineScope scope, Animatable progress, Map symptomIndices, MutableState symptomState, int patternIndex, MutableState patternState, Set expandedItems, MutableState expandedState, MutableState dismissed, MutableState tooltipState, MutableState noteState) {
        this.itemIndex = itemIndex;
        this.questionCount = questionCount;
        this.answers = answers;
        this.submitting = submitting;
        this.answeredState = answeredState;
        this.questionIndexState = questionIndexState;
        this.selectedState = selectedState;
        this.stepStart = stepStart;
        this.allowBack = allowBack;
        this.scope = scope;
        this.progress = progress;
        this.symptomIndices = symptomIndices;
        this.symptomState = symptomState;
        this.patternIndex = patternIndex;
        this.patternState = patternState;
        this.expandedItems = expandedItems;
        this.expandedState = expandedState;
        this.dismissed = dismissed;
        this.tooltipState = tooltipState;
        this.noteState = noteState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, the flags report
        // nothing changed, so the whole group is skipped; otherwise the page is drawn.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events wrap the body only while a trace is recording; the matching end call
            // comes after all four branches.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-275335565, changedFlags, -1,
                        "com.prirozo.app.ui.onboarding.AssessmentStep.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:994)");
            }
            // The fields are read into locals once, so every branch below uses the same values for
            // this pass.
            MutableIntState questionIndexState = this.questionIndexState;
            int questionCount = this.questionCount;
            Animatable progress = this.progress;
            CoroutineScope scope = this.scope;
            boolean allowBack = this.allowBack;
            int stepStart = this.stepStart;
            boolean submitting = this.submitting;
            MutableState dismissed = this.dismissed;
            State answeredState = this.answeredState;
            int itemIndex = this.itemIndex;
            // Pages run: feature questions, symptom dimensions, the bowel pattern question, then red flags.
            if (itemIndex < questionCount) {
                composer.startReplaceGroup(50641351);
                // Assumes the questions list holds at least questionCount entries; a shorter list
                // makes get throw IndexOutOfBoundsException for the higher indexes.
                FeatureQuestion featureQuestion = (FeatureQuestion) OnboardingScreenKt.getQuestions().get(itemIndex);
                String title = featureQuestion.getTitle();
                Integer answerKey = itemIndex;
                Integer selected = (Integer) this.answers.get(answerKey);
                // A page accepts input only when isFlagSet holds for answeredState, isDismissed is
                // false for dismissed and no submit is in progress. The same expression recurs on
                // every page.
                boolean enabled = OnboardingScreenKt.isFlagSet(answeredState) && !OnboardingScreenKt.isDismissed(dismissed) && !submitting;
                composer.startReplaceGroup(-968182445);
                // The non-short-circuit | makes every changed call run on each pass, which keeps
                // Compose's stored comparison values aligned from one composition to the next. If
                // any key differs, the remembered callback is replaced.
                boolean changed = composer.changed(answeredState) | composer.changed(questionIndexState) | composer.changed(itemIndex);
                MutableState selectedState = this.selectedState;
                changed = changed | composer.changed(selectedState);
                changed = composer.changed(stepStart) | changed;
                changed = composer.changed(allowBack) | changed;
                changed = composer.changedInstance(scope) | changed;
                changed = composer.changedInstance(progress) | changed;
                Object rememberedValue = composer.rememberedValue();
                // Empty marks a slot that has never been filled, so the first composition always
                // builds a callback even when no key changed.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // Only two arguments separate this ChoiceSelectedCallback from the one on the
                    // pattern page: the mode value, 0 here and 1 there, and the target state,
                    // which here is selectedState.
                    ChoiceSelectedCallback callback = new ChoiceSelectedCallback(this.itemIndex, this.stepStart, 0, this.progress, questionIndexState, this.dismissed, selectedState, this.tooltipState, this.noteState, this.answeredState, this.scope, this.allowBack);
                    composer.updateRememberedValue(callback);
                    rememberedValue = callback;
                }
                Function1 onSelect = (Function1) rememberedValue;
                composer.endReplaceGroup();
                List options = featureQuestion.getOptions();
                // Title, subtitle and option list come from the question object; selected may be
                // null.
                OnboardingScreenKt.DarkChoiceContent(title, featureQuestion.getSubtitle(), options, selected, enabled, onSelect, composer, 0);
                composer.endReplaceGroup();
            } else if (itemIndex < OnboardingScreenKt.getSymptoms().size() + questionCount) {
                composer.startReplaceGroup(51651920);
                // Worked example: with questionCount 5 and three symptom dimensions, items 5, 6
                // and 7 land here, and item 6 maps to symptomIndex 1.
                int symptomIndex = itemIndex - questionCount;
                String id = ((DimensionQuestion) OnboardingScreenKt.getSymptoms().get(symptomIndex)).getId();
                DimensionQuestion dimensionQuestion = (DimensionQuestion) OnboardingScreenKt.getSymptoms().get(symptomIndex);
                // A null result means that dimension has no saved selection yet.
                Integer selected = (Integer) this.symptomIndices.get(id);
                boolean enabled = OnboardingScreenKt.isFlagSet(answeredState) && !OnboardingScreenKt.isDismissed(dismissed) && !submitting;
                composer.startReplaceGroup(-968150714);
                // The keys mirror what the callback captures, with symptomState and symptomIndex
                // taking the place of selectedState.
                boolean changed = composer.changed(answeredState) | composer.changed(questionIndexState) | composer.changed(itemIndex) | composer.changed(this.symptomState)
                        | composer.changed(symptomIndex);
                changed = composer.changed(stepStart) | changed;
                changed = composer.changed(allowBack) | changed;
                changed = composer.changedInstance(scope) | changed;
                changed = composer.changedInstance(progress) | changed;
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    DimensionSelectedCallback callback = new DimensionSelectedCallback(this.itemIndex, symptomIndex, this.stepStart, this.progress, questionIndexState, this.dismissed, this.symptomState, this.tooltipState, this.noteState, this.answeredState, this.scope, this.allowBack);
                    composer.updateRememberedValue(callback);
                    rememberedValue = callback;
                }
                Function1 onSelect = (Function1) rememberedValue;
                composer.endReplaceGroup();
                OnboardingScreenKt.DarkDimensionContent(dimensionQuestion, selected, enabled, onSelect, composer, 0);
                composer.endReplaceGroup();
            } else if (itemIndex == this.patternIndex) {
                composer.startReplaceGroup(52599156);
                // The question and hint text go through Localizer.localize, while the four option
                // labels below are used exactly as written.
                String question = Localizer.localize("\u6700\u8fd1 1 \u4e2a\u6708\uff0c\u4f60\u7684\u5f02\u5e38\u6392\u4fbf\u66f4\u504f\u5411\u54ea\u79cd\u60c5\u51b5\uff1f");
                String hint = Localizer.localize("\u7528\u4e8e\u4e86\u89e3\u75c7\u72b6\u6a21\u5f0f\uff0c\u65b9\u4fbf\u540e\u7eed\u7ed9\u51fa\u66f4\u6709\u9488\u5bf9\u6027\u7684\u5efa\u8bae\u3002");
                List options = CollectionsKt.listOf(new String[]{"\u8179\u6cfb\u578b (IBS-D)\uff1a\u7a00\u4fbf/\u6c34\u6837\u4fbf\u66f4\u591a\uff0c\u6216\u6392\u4fbf\u6025\u8feb\u611f\u660e\u663e",
                        "\u4fbf\u79d8\u578b (IBS-C)\uff1a\u5e72\u786c\u4fbf\u66f4\u591a\uff0c\u6216\u6392\u4fbf\u56f0\u96be\u660e\u663e",
                        "\u6df7\u5408\u578b (IBS-M)\uff1a\u8179\u6cfb\u4e0e\u4fbf\u79d8\u4ea4\u66ff\u51fa\u73b0",
                        "\u6682\u672a\u660e\u786e\u5206\u578b\uff1a\u4e0d\u592a\u786e\u5b9a\uff0c\u6216\u8fd1\u671f\u53d8\u5316\u4e0d\u660e\u663e"});
                State patternState = this.patternState;
                // The current choice is read straight from patternState, so a write to that state
                // redraws this page with the new selection.
                Integer selected = (Integer) patternState.getValue();
                boolean enabled = OnboardingScreenKt.isFlagSet(answeredState) && !OnboardingScreenKt.isDismissed(dismissed) && !submitting;
                composer.startReplaceGroup(-968120809);
                // patternState is keyed here because the callback built below receives it in place
                // of selectedState.
                boolean changed = composer.changed(answeredState) | composer.changed(questionIndexState) | composer.changed(itemIndex) | composer.changed(patternState);
                changed = composer.changed(stepStart) | changed;
                changed = composer.changed(allowBack) | changed;
                changed = composer.changedInstance(scope) | changed;
                changed = composer.changedInstance(progress) | changed;
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // Mode 1 and patternState set this callback apart from the feature page's;
                    // every other captured value matches.
                    ChoiceSelectedCallback callback = new ChoiceSelectedCallback(this.itemIndex, this.stepStart, 1, this.progress, questionIndexState, this.dismissed, this.patternState, this.tooltipState, this.noteState, this.answeredState, this.scope, this.allowBack);
                    composer.updateRememberedValue(callback);
                    rememberedValue = callback;
                }
                Function1 onSelect = (Function1) rememberedValue;
                composer.endReplaceGroup();
                OnboardingScreenKt.DarkChoiceContent(question, hint, options, selected, enabled, onSelect, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Every index past the feature and symptom ranges that is not patternIndex falls
                // through to this red flag page, with no upper bound check.
                composer.startReplaceGroup(53458011);
                boolean enabled = OnboardingScreenKt.isFlagSet(answeredState) && !OnboardingScreenKt.isDismissed(dismissed) && !submitting;
                composer.startReplaceGroup(-968099242);
                boolean changed = composer.changed(answeredState) | composer.changed(questionIndexState) | composer.changed(itemIndex);
                MutableState expandedState = this.expandedState;
                changed = changed | composer.changed(expandedState);
                Set expandedItems = this.expandedItems;
                // changedInstance compares by identity, so the callback is rebuilt only when a
                // different set object is supplied, not when the same set gains or loses items.
                changed = changed | composer.changedInstance(expandedItems);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    RedFlagToggledCallback callback = new RedFlagToggledCallback(this.itemIndex, expandedItems, this.answeredState, this.dismissed, questionIndexState, expandedState);
                    composer.updateRememberedValue(callback);
                    rememberedValue = callback;
                }
                Function1 onToggle = (Function1) rememberedValue;
                composer.endReplaceGroup();
                // Unlike the other pages, no selected value is passed; the set itself is the
                // page's input, together with enabled and onToggle.
                OnboardingScreenKt.DarkRedFlagContent(expandedItems, enabled, onToggle, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit in both the skipped and the drawn case, as a composable Function2 is
        // expected to.
        return Unit.INSTANCE;
    }
}
