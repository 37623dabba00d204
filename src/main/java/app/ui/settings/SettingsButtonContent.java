/*
 * Provides TextButton content for several settings buttons from one class, picking the body by the
 * variant given at construction. Each body skips when the composer allows it. Otherwise it opens a
 * replace group and remembers a SettingsDialogAction built from the view model, the visibility
 * state and a per-variant code. That action becomes the click handler, paired with a per-variant
 * label block. The view model and the state object are handed to the action, so the button and
 * whatever else holds that state share it.
 */
package app.ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Text button content for settings dialogs. The variant selects which button the fused lambda is:
// variants 0-4 belong to MoreSettingsScreen, any other variant to SettingsScreen.
public final class SettingsButtonContent implements Function2 {
    /**
     * Set once in the constructor and never changed; only the values 0 to 4 have their own body.
     */
    public final int variant;
    public final SettingsViewModel viewModel;
    /**
     * Handed unchanged to every SettingsDialogAction this class creates.
     */
    public final MutableState visibleState;

    /**
     * The parameter order differs from the field order: the variant comes last.
     */
    public SettingsButtonContent(SettingsViewModel viewModel, MutableState visibleState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unpacks the Composer and the changed bitmask once per call and dispatches; a variant of
        // 7 or -1 falls into the default body.
        switch (variant) {
            case 0: return invokeVariant0((Composer) obj, ((Number) obj2).intValue());
            case 1: return invokeVariant1((Composer) obj, ((Number) obj2).intValue());
            case 2: return invokeVariant2((Composer) obj, ((Number) obj2).intValue());
            case 3: return invokeVariant3((Composer) obj, ((Number) obj2).intValue());
            case 4: return invokeVariant4((Composer) obj, ((Number) obj2).intValue());
            default: return invokeVariant5((Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Variant 0 remembers action code 1 and labels the button with lambda3.
     */
    private Unit invokeVariant0(Composer composer, int i) {
        int i2 = i;
        // Skip path: with low bits equal to 2 and a skipping composer, the prior group output is
        // reused and no new action is built.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(32198669, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:380)");
            }
            // Each body uses its own fixed replace-group key, so one variant's remembered action
            // never lands in another variant's slot.
            composer.startReplaceGroup(-810994419);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the view model instance differs from the last
            // composition or the slot is still empty. Otherwise the same Function0 is reused, so
            // the button keeps a stable click handler.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // Pairs with startReplaceGroup above; an unmatched start would leave the composer's
            // group structure unbalanced.
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            // Mask 510 sets bits 1 to 8, so every argument between onClick and content takes its
            // default. Changed 805306368 is binary 11 shifted to bit 28, the content slot, marking
            // the label block as static.
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda3, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit on both paths, as the Function2 content contract requires.
        return Unit.INSTANCE;
    }

    /**
     * Variant 1 builds action code 2 with label lambda7, using the same remember pattern as
     * variant 0 under its own group key.
     */
    private Unit invokeVariant1(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(202603359, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:405)");
            }
            composer.startReplaceGroup(-810957127);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda7, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 2 builds action code 3 with label lambda11.
     */
    private Unit invokeVariant2(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(72117414, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:434)");
            }
            composer.startReplaceGroup(-810917580);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda11, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 3 builds action code 4 with label lambda12.
     */
    private Unit invokeVariant3(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1246014748, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:439)");
            }
            composer.startReplaceGroup(-810910891);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Worked mapping: variant 3 builds code 4, one more than the variant, and the same
                // holds for variants 0 to 4; only the default body jumps to 6.
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda12, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 4 builds action code 5 with label lambda13.
     */
    private Unit invokeVariant4(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-494794619, i2, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:449)");
            }
            composer.startReplaceGroup(-810895820);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda13, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Default body for any variant outside 0 to 4: action code 6 and the buttonTextLine386 label,
     * which is passed without a cast.
     */
    private Unit invokeVariant5(Composer composer, int i) {
        int i2 = i;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1715415006, i2, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:386)");
            }
            // This group key differs from the other five, keeping this action's remembered slot
            // separate.
            composer.startReplaceGroup(-995744714);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsDialogAction(this.viewModel, this.visibleState, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Function0 function0 = (Function0) rememberedValue;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, ComposableLambdas.buttonTextLine386, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
