/*
 * Forwards each output to the owner's launcher, read at call time, and throws
 * IllegalStateException while that launcher is still null.
 */
package app.compose;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class LauncherCallback extends f.c_2 {
    public final AuthColors owner;
    public final State state;

    public LauncherCallback(AuthColors owner, State state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void a(Object output) {
        // Reading the field on every call picks up a launcher assigned after this callback was
        // created.
        f.h_2 launcher = this.owner.launcher;
        Unit unit;
        if (launcher != null) {
            launcher.a(output);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
