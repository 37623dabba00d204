/*
 * Action that copies a computed result into the shared onboarding states and then moves the flow
 * to the result step. The values are captured when the action is built, so invoking it later
 * writes those values rather than current ones.
 */
package app.ui.onboarding;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowResultAction implements Function0 {
    public final int score;
    public final String subtype;
    public final boolean completed;
    public final int feature;
    public final List scores;
    public final MutableIntState scoreState;
    public final MutableState subtypeState;
    public final MutableState completedState;
    public final MutableIntState featureState;
    public final MutableState scoresState;
    public final MutableState stepState;

    public ShowResultAction(int score, String subtype, boolean completed, int feature, List scores, MutableIntState scoreState, MutableState subtypeState, MutableState completedState, MutableIntState featureState, MutableState scoresState, MutableState stepState) {
        this.score = score;
        this.subtype = subtype;
        this.completed = completed;
        this.feature = feature;
        this.scores = scores;
        this.scoreState = scoreState;
        this.subtypeState = subtypeState;
        this.completedState = completedState;
        this.featureState = featureState;
        this.scoresState = scoresState;
        this.stepState = stepState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.scoreState.setIntValue(this.score);
        this.subtypeState.setValue(this.subtype);
        // Unlike a restored result, completion here takes the captured flag and may be false.
        this.completedState.setValue(Boolean.valueOf(this.completed));
        this.featureState.setIntValue(this.feature);
        // The scores are copied into a new list, so later changes to the captured list do not
        // reach the state.
        this.scoresState.setValue(new ArrayList(this.scores));
        // The step changes last, after every result value is in place.
        this.stepState.setValue(OnboardingStep.RESULT);
        return Unit.INSTANCE;
    }
}
