package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FormState {
    public final Function0 clearAction = () -> {
        reset();
        return Unit.INSTANCE;
    };
    public String name;
    public Boolean flag;
    public String value;

    /**
     * Clears the three form fields to null. clearAction is kept.
     */
    public final void reset() {
        name = null;
        flag = null;
        value = null;
    }

    /**
     * Gives the retry key a fresh value and keeps the message and consent it was made for.
     */
    public final void regenerate() {
        value = java.util.UUID.randomUUID().toString();
    }

}
