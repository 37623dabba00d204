/*
 * A click action whose behavior is fixed by classId at construction. Variant 0 clears a flag and
 * copies the profile display name into a second state. Variant 1 copies the name and then sets a
 * flag. Any other id copies a nullable string, turning null into empty, and then sets a flag.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectionAction implements Function0 {
    /**
     * Chooses the branch in invoke; values other than 0 and 1 fall to the default branch.
     */
    public final int classId;
    public final MutableState primaryState;
    public final State sourceState;
    public final MutableState secondaryState;

    public SelectionAction(MutableState mutableState, State state, MutableState mutableState2) {
        // The three-argument constructor always fixes variant 0.
        this.classId = 0;
        this.primaryState = mutableState;
        this.sourceState = state;
        this.secondaryState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same MutableState fields hold a Boolean in one variant and a String in another, so
        // callers must pass states whose types match the id they choose.
        switch (this.classId) {
            case 0:
                this.primaryState.setValue(Boolean.FALSE);
                String displayName = ((ProfileUiState) this.sourceState.getValue()).getDisplayName();
                this.secondaryState.setValue(displayName);
                return Unit.INSTANCE;
            case 1:
                String displayName2 = ((ProfileUiState) this.sourceState.getValue()).getDisplayName();
                this.primaryState.setValue(displayName2);
                this.secondaryState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // In this variant the source state holds a String rather than a ProfileUiState.
            default:
                String str = (String) this.sourceState.getValue();
                // A null source becomes the empty string, so the target never holds null.
                this.primaryState.setValue(str == null ? "" : str);
                this.secondaryState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes its parameters in a different order from the three-argument form: id, primary,
     * secondary, then the source state last.
     */
    public SelectionAction(int i, MutableState mutableState, MutableState mutableState2, State state) {
        this.classId = i;
        this.sourceState = state;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }
}
