/*
 * Click handler that selects the index it was built with and then checks the selected value
 * against the phases ChallengeStore reports as visible for that index and tag. When the current
 * value is not among them, it falls back to "elimination", so the selected value stays valid after
 * the index changes.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import app.challenge.ChallengeStore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final int $index;
    public final String $tag;
    public final MutableState<Integer> $selectedIndexState;
    public final MutableState<String> $selectedValueState;

    public ResetSelectionAction(int index, MutableState<Integer> mutableState, MutableState<String> mutableState2, String str) {
        this.$index = index;
        this.$selectedIndexState = mutableState;
        this.$tag = str;
        this.$selectedValueState = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState<Integer> mutableState = this.$selectedIndexState;
        mutableState.setValue(Integer.valueOf(this.$index));
        // The index is read back from the state just written, so visiblePhases works with the new
        // selection.
        List<String> phases = ChallengeStore.visiblePhases(mutableState.getValue().intValue(), this.$tag);
        MutableState<String> mutableState2 = this.$selectedValueState;
        if (!phases.contains(mutableState2.getValue())) {
            mutableState2.setValue("elimination");
        }
        return Unit.INSTANCE;
    }
}
