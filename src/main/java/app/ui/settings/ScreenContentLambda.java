/*
 * Keeps every argument of one screen call so the screen can be composed again from a later
 * Composer. The screen is either the more-settings screen with its view model or the today screen
 * with its view model. The constructor used sets kind, and invoke switches on it to cast the
 * shared fields back to the types that screen needs. Both calls pass the saved masks through
 * updateChangedFlags, with the lowest bit forced on the first mask, plus a default mask of 0.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.ui.today.TodayScreenComponents;
import com.prirozo.app.ui.settings.SettingsViewModel;
import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set to 0 by the settings constructor and to 1 by the today one; invoke treats any value
     * other than 0 as today.
     */
    public final int kind;
    /**
     * The eleven actions are passed back by position. Swapping two of them in a constructor would
     * swap their handlers on screen without any type error.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changedFlags;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    /**
     * Shared by both variants as the common supertype: it holds a Function0 for settings and a
     * Function1 for today, so reading it with the wrong kind fails the cast.
     */
    public final Function firstFunction;
    public final Function0 ninthAction;
    public final Function secondFunction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    /**
     * Holds a SettingsViewModel or a TodayViewModel, depending on kind.
     */
    public final ViewModel viewModel;
    /**
     * Passed on unchanged apart from updateChangedFlags; only changedFlags gets its lowest bit
     * set.
     */
    public final int extraChangedFlags;

    /**
     * Settings variant. firstFunction and secondFunction arrive as Function0 and are cast back to
     * that type in invoke.
     */
    public ScreenContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction, Function0 firstFunction, Function0 secondFunction, SettingsViewModel settingsViewModel, int changedFlags, int extraChangedFlags) {
        this.kind = 0;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.viewModel = settingsViewModel;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    /**
     * Today variant. The two functions arrive as Function1, and ninthAction sits between them,
     * mirroring the TodayScreen argument order.
     */
    public ScreenContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function1 firstFunction, Function0 ninthAction, Function1 secondFunction, Function0 tenthAction, Function0 eleventhAction, TodayViewModel todayViewModel, int changedFlags, int extraChangedFlags) {
        this.kind = 1;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.firstFunction = firstFunction;
        this.ninthAction = ninthAction;
        this.secondFunction = secondFunction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.viewModel = todayViewModel;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The trailing 0 is the default mask, so every argument is supplied explicitly. A
                // saved changedFlags of 2 becomes 3 here.
                SettingsScreenKtKt.MoreSettingsScreen(this.firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, tenthAction, eleventhAction, (Function0) this.firstFunction, (Function0) this.secondFunction, (SettingsViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags), 0);
                return Unit.INSTANCE;
            default:
                // Same pattern for the today screen, with ninthAction placed between the two
                // Function1 values in the order the today constructor stored them.
                TodayScreenComponents.TodayScreen(this.firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, (Function1) this.firstFunction, ninthAction, (Function1) this.secondFunction, tenthAction, eleventhAction, (TodayViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags), 0);
                return Unit.INSTANCE;
        }
    }
}
