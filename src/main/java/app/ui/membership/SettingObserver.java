/*
 * Copies a system setting into Compose state each time the observed content changes: kind 0 writes
 * MembershipSuccessContent2.getAnimatorDurationScale's float, any other kind writes
 * OnboardingScreenKt.isAnimatorEnabled's Boolean. onChange runs on the Handler given to the
 * constructor, and its selfChange argument is not used.
 */
package app.ui.membership;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.ui.onboarding.OnboardingScreenKt;

public final class SettingObserver extends ContentObserver {
    public final int kind;
    public final ContentResolver resolver;
    public final MutableState state;

    public SettingObserver(ContentResolver contentResolver, MutableState mutableState, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.resolver = contentResolver;
        this.state = mutableState;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                ((MutableFloatState) this.state).setFloatValue(MembershipSuccessContent2.getAnimatorDurationScale(this.resolver));
                return;
            default:
                Boolean enabled = OnboardingScreenKt.isAnimatorEnabled(this.resolver);
                state.setValue(enabled);
                return;
        }
    }
}
