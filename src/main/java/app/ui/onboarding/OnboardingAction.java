/*
 * Zero-argument action whose behaviour is chosen by kind, acting on target at position index.
 */
package app.ui.onboarding;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.prirozo.app.ui.settings.ExportHealthReportViewModel;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OnboardingAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public OnboardingAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads a number from the list and divides it by ten, so 7 returns 0.7f; an
                // index out of range throws.
                return Float.valueOf(((Number) ((ArrayList) this.target).get(this.index)).floatValue() / 10.0f);
            case 1:
                ((ExportHealthReportViewModel) this.target).generateReport(this.index);
                return Unit.INSTANCE;
            default:
                ((SnapshotStateList) this.target).remove(this.index);
                return Unit.INSTANCE;
        }
    }
}
