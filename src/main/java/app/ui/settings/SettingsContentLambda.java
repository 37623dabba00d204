/*
 * Restart callback for the settings screen. It holds 25 Function0 slots, the view model and three
 * changed-flag words. On invocation it calls SettingsScreen with them in constructor order, then
 * the Composer and the three words. Only the first word gets the force bit. A final 0 fills
 * SettingsScreen's last int parameter, which this class does not capture. It is 0 on every
 * restart.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.Unit;

public final class SettingsContentLambda implements Function2 {

    public final Function0 $banner;
    public final Function0 $streakSection;
    public final Function0 $dailySection;
    public final Function0 $reminderSection;
    public final Function0 $gutBrainSection;
    public final Function0 $challengePoolSection;
    public final Function0 $deactivateDialog;
    public final Function0 $deleteDialog;
    public final Function0 $cancelDeleteDialog;
    public final Function0 $footer;
    public final Function0 $exportDialog;
    public final Function0 $importDialog;
    public final Function0 $developerSection;
    public final Function0 $exportDataDialog;
    public final Function0 $importDataDialog;
    public final Function0 $faqSection;
    public final Function0 $aboutSection;
    public final Function0 $shareAppDialog;
    public final Function0 $languageSection;
    public final Function0 $currentUserSection;
    public final Function0 $fallbackBanner;
    public final Function0 $deleteAccountSection;
    public final Function0 $personalInfoSection;
    public final Function0 $gutBrainDialog;
    public final Function0 $privacyAboutSection;
    /**
     * Forwarded to SettingsScreen; this class never reads it.
     */
    public final SettingsViewModel $viewModel;
    /**
     * The 26 parameters take three flag bits each and one int holds ten, so the flags span this
     * word and the next two.
     */
    public final int $$changedFlags;
    public final int $$changedFlags2;
    public final int $$changedFlags3;

    /**
     * All 25 slots have the same type and sit next to each other. Swapping any two still compiles
     * but puts the wrong section or dialog in that position, so argument order must follow
     * SettingsScreen.
     */
    public SettingsContentLambda(Function0 banner, Function0 streakSection, Function0 dailySection, Function0 reminderSection, Function0 gutBrainSection, Function0 challengePoolSection, Function0 deactivateDialog, Function0 deleteDialog, Function0 cancelDeleteDialog, Function0 footer, Function0 exportDialog, Function0 importDialog, Function0 developerSection, Function0 exportDataDialog, Function0 importDataDialog, Function0 faqSection, Function0 aboutSection, Function0 shareAppDialog, Function0 languageSection, Function0 currentUserSection, Function0 fallbackBanner, Function0 deleteAccountSection, Function0 personalInfoSection, Function0 gutBrainDialog, Function0 privacyAboutSection, SettingsViewModel viewModel, int changedFlags, int changedFlags2, int changedFlags3) {
        this.$banner = banner;
        this.$streakSection = streakSection;
        this.$dailySection = dailySection;
        this.$reminderSection = reminderSection;
        this.$gutBrainSection = gutBrainSection;
        this.$challengePoolSection = challengePoolSection;
        this.$deactivateDialog = deactivateDialog;
        this.$deleteDialog = deleteDialog;
        this.$cancelDeleteDialog = cancelDeleteDialog;
        this.$footer = footer;
        this.$exportDialog = exportDialog;
        this.$importDialog = importDialog;
        this.$developerSection = developerSection;
        this.$exportDataDialog = exportDataDialog;
        this.$importDataDialog = importDataDialog;
        this.$faqSection = faqSection;
        this.$aboutSection = aboutSection;
        this.$shareAppDialog = shareAppDialog;
        this.$languageSection = languageSection;
        this.$currentUserSection = currentUserSection;
        this.$fallbackBanner = fallbackBanner;
        this.$deleteAccountSection = deleteAccountSection;
        this.$personalInfoSection = personalInfoSection;
        this.$gutBrainDialog = gutBrainDialog;
        this.$privacyAboutSection = privacyAboutSection;
        this.$viewModel = viewModel;
        this.$$changedFlags = changedFlags;
        this.$$changedFlags2 = changedFlags2;
        this.$$changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // OR-ing bit 0 into the first word forces the screen to recompose. That word carries the
        // force flag for the whole call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
        // The second and third words go through updateChangedFlags with no extra bits.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags3);
        // The Composer goes after the view model, followed by the three adjusted words and then
        // the fixed 0. Keeping this order matching SettingsScreen keeps each flag word tied to its
        // parameters.
        SettingsScreenKt.SettingsScreen(this.$banner, this.$streakSection, this.$dailySection, this.$reminderSection, this.$gutBrainSection, this.$challengePoolSection, this.$deactivateDialog, this.$deleteDialog, this.$cancelDeleteDialog, this.$footer, this.$exportDialog, this.$importDialog, this.$developerSection, this.$exportDataDialog, this.$importDataDialog, this.$faqSection, this.$aboutSection, this.$shareAppDialog, this.$languageSection, this.$currentUserSection, this.$fallbackBanner, this.$deleteAccountSection, this.$personalInfoSection, this.$gutBrainDialog, this.$privacyAboutSection, this.$viewModel, composer, changed, changed1, changed2, 0);
        return Unit.INSTANCE;
    }
}
