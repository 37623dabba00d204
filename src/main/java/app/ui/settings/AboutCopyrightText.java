package app.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The about list's closing copyright item, under the name the about page's singleton holder reads
 * (the function of the same name draws it).
 */
public final class AboutCopyrightText implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final AboutCopyrightText INSTANCE = new AboutCopyrightText();

    private AboutCopyrightText() {
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        AboutCopyrightTextKt.AboutCopyrightText(composer, 0);
        return Unit.INSTANCE;
    }
}
