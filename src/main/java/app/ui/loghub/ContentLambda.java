/*
 * Defers a call to one of two composables so it can run later with a Composer. Kind 0 forwards the
 * stored arguments to LogHubSheetKt.LogOption, and any other kind forwards them to
 * GutBrainTrainingUi.GutBrainTrainingContent. Each constructor fixes kind and fills the shared
 * Object fields with the types its branch casts them back to, so reading a field under the wrong
 * kind would fail its cast. The target receives the stored changed flags, not the value passed to
 * invoke.
 */
package app.ui.loghub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.settings.GutBrainTrainingUi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * Passed unchanged as the fourth argument of LogOption or the second argument of
     * GutBrainTrainingContent.
     */
    public final int count;
    /**
     * Holds the Compose changed-flag bitmask captured from the original call; invoke ORs in bit 0
     * before passing it on.
     */
    public final int changed;

    // icon, label & contentDescription: interpretation depends on kind.
    //   kind 0 (LogOption): icon=ImageVector, label=String, contentDescription=String
    //   kind 1 (GutBrainTraining): icon=Set, label=Function1, contentDescription=Function0
    public final Object icon;
    public final Object contentDescription;
    public final boolean selected;
    public final Function0 onClick;
    public final Object label;

    // kind 0: LogOption(icon, label, contentDescription, count, selected, onClick, changed)
    public ContentLambda(ImageVector imageVector, String label, String contentDescription, int count, boolean selected, Function0 onClick, int changed) {
        this.kind = 0;
        this.icon = imageVector;
        this.label = label;
        this.contentDescription = contentDescription;
        this.count = count;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    // kind 1: GutBrainTrainingContent(selected, count, icon, label, onClick, contentDescription, changed)
    public ContentLambda(boolean selected, int count, Set set, Function1 valueCallback, Function0 onClick, Function0 secondAction, int changed) {
        this.kind = 1;
        this.selected = selected;
        this.count = count;
        this.icon = set;
        this.label = valueCallback;
        this.onClick = onClick;
        this.contentDescription = secondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                // OR with 1 sets the lowest flag bit so the re-invoked composable runs instead of
                // skipping. updateChangedFlags then prepares the mask for the restarted call.
                LogHubSheetKt.LogOption((ImageVector) this.icon, (String) this.label, (String) this.contentDescription, this.count, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GutBrainTrainingUi.GutBrainTrainingContent(this.selected, this.count, (Set) this.icon, (Function1) this.label, this.onClick, (Function0) this.contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
