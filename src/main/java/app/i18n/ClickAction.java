package app.i18n;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * The part of the first commit's ClickAction (src/pending/java/app/i18n, the core part's) that the
 * build calls: kind 1, the login form's change-email link (LoginFormContent). The other kinds come
 * back with that file.
 */
public final class ClickAction
        implements
            kotlin.jvm.functions.Function0<Unit> {
    public final Object second;
    public final Object first;
    public final MutableState state;
    public final Object third;
    public final int kind;

    public ClickAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.state = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        MutableState mutableState = this.state;
        Object obj3 = this.first;
        switch (this.kind) {
            case 1:
                mutableState.setValue(Boolean.valueOf(true));
                ((MutableState)obj3).setValue("");
                ((MutableState)obj2).setValue(Boolean.valueOf(false));
                ((MutableState)obj).setValue(Boolean.valueOf(false));
                return unit;
        }
        return unit;
    }
}
