/*
 * Replays one of ten composable calls against a supplied Composer, choosing the call by an integer
 * kind fixed at construction. The untyped target and extra fields are cast to the parameter types
 * of the chosen composable. A wrapper whose values do not match its kind therefore fails with a
 * ClassCastException when invoked. The same stored changed flags are reused on every replay.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import achievements.Achievement;
import app.ui.today.TodayScreenComponents;
import app.ui.today.WeeklyDigestState;
import com.prirozo.app.ui.tolerance.ToleranceProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import diet.fodmap.UserItem;
import ui.tolerance.ToleranceProfileScreenKt;

import java.util.List;

import kotlin.Unit;

public final class RecomposeWrapper implements Function2 {
    /**
     * Kinds 0 to 8 select a named case, and any other value falls through to CategoryVerdictCard.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int changedFlags;

    public RecomposeWrapper(final int changedFlags, final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Shortcut for kind 8, ToleranceProfileScreen. Its parameter order differs from the general
     * constructor: extra comes first and the flags come last.
     */
    public RecomposeWrapper(final Function0 extra, final ToleranceProfileViewModel target, final int changedFlags) {
        this.kind = 8;
        this.extra = extra;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        int changedFlagsForRecompose;
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0, the force bit, is set before updateChangedFlags, so each replay is marked forced
        // whatever the original flags were.
        changedFlagsForRecompose = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        switch (this.kind) {
            // Example: kind 9 or kind -1 lands here, and the target must be a UserItem and the
            // extra a List.
            default: {
                ToleranceProfileScreenKt.CategoryVerdictCard((UserItem)this.target, (List)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 8: {
                // This is the only call given an extra trailing 0 argument.
                ToleranceProfileScreenKt.ToleranceProfileScreen((Function0)this.extra, (ToleranceProfileViewModel)this.target, composer, changedFlagsForRecompose, 0);
                break;
            }
            case 7: {
                TodayScreenComponents.DigestSectionCard((String)this.target, (Function2)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 6: {
                TodayScreenComponents.AchievementUnlockBanner((Achievement)this.target, (Function0)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 5: {
                TodayScreenComponents.WeeklyDigestDetailSheet((WeeklyDigestState)this.target, (Function0)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 4: {
                WebViewScreenKt.LegalFallbackContent((HelpDocType)this.target, (Modifier)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 3: {
                WebViewScreenKt.WebViewScreen((HelpDocType)this.target, (Function0)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 2: {
                SettingsComponentsKt.ThemeModeRow((String)this.target, (Function1)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 1: {
                RelaxationHubScreenKt.RelaxHubIcon((RelaxationType)this.target, (Modifier)this.extra, composer, changedFlagsForRecompose);
                break;
            }
            case 0: {
                NotificationComposablesKt.NotificationRow((NotificationItem)this.target, (Function0)this.extra, composer, changedFlagsForRecompose);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
