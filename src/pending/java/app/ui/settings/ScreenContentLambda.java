package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.ui.today.TodayScreenComponents;
import com.prirozo.app.ui.settings.SettingsViewModel;
import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.Unit;

/**
 * Restart lambda shared by two screens. Kind 0 redraws MoreSettingsScreen with a
 * SettingsViewModel, and kind 1 redraws TodayScreen with a TodayViewModel. The constructor used
 * fixes kind, so the casts in invoke always match what was stored.
 */
public final class ScreenContentLambda implements j2.e_2 {
    public final int kind;
    public final j2.a_2 firstAction;
    public final j2.a_2 secondAction;
    public final int changedFlags;
    public final j2.a_2 thirdAction;
    public final j2.a_2 fourthAction;
    public final j2.a_2 fifthAction;
    public final j2.a_2 sixthAction;
    public final j2.a_2 seventhAction;
    public final j2.a_2 eighthAction;
    public final V1.e_2 firstFunction;
    public final j2.a_2 ninthAction;
    public final V1.e_2 secondFunction;
    public final j2.a_2 tenthAction;
    public final j2.a_2 eleventhAction;
    public final ViewModel viewModel;
    public final int extraChangedFlags;

    /**
     * Settings variant. firstFunction and secondFunction arrive as j2.a_2 and are cast back to
     * that type in invoke.
     */
    public ScreenContentLambda(j2.a_2 firstAction, j2.a_2 secondAction, j2.a_2 thirdAction, j2.a_2 fourthAction, j2.a_2 fifthAction, j2.a_2 sixthAction, j2.a_2 seventhAction, j2.a_2 eighthAction, j2.a_2 ninthAction, j2.a_2 tenthAction, j2.a_2 eleventhAction, j2.a_2 firstFunction, j2.a_2 secondFunction, SettingsViewModel settingsViewModel, int changedFlags, int extraChangedFlags) {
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
     * Today variant. The two functions arrive as j2.c_2, and ninthAction sits between them,
     * mirroring the TodayScreen argument order.
     */
    public ScreenContentLambda(j2.a_2 firstAction, j2.a_2 secondAction, j2.a_2 thirdAction, j2.a_2 fourthAction, j2.a_2 fifthAction, j2.a_2 sixthAction, j2.a_2 seventhAction, j2.a_2 eighthAction, j2.c_2 firstFunction, j2.a_2 ninthAction, j2.c_2 secondFunction, j2.a_2 tenthAction, j2.a_2 eleventhAction, TodayViewModel todayViewModel, int changedFlags, int extraChangedFlags) {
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

    /**
     * The second argument is ignored, and the flag words come from the captured fields. Bit 0 is
     * set only on the first word so the re-invoked screen runs instead of skipping. The second
     * word is passed without it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MoreSettingsKt.MoreSettingsScreen(this.firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, tenthAction, eleventhAction, (j2.a_2) this.firstFunction, (j2.a_2) this.secondFunction, (SettingsViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags));
                return Unit.INSTANCE;
            default:
                TodayScreenComponents.TodayScreen(this.firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, (j2.c_2) this.firstFunction, ninthAction, (j2.c_2) this.secondFunction, tenthAction, eleventhAction, (TodayViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags));
                return Unit.INSTANCE;
        }
    }
}
