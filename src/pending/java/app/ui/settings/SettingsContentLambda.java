package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composefn.ComposableContent;
import composefn.ComposeNodeFactory;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.Unit;

/**
 * Restart lambda for SettingsScreen. It captures every section and dialog slot plus the view
 * model, so the whole screen can be recomposed with identical arguments.
 */
public final class SettingsContentLambda implements ComposableContent {

    public final ComposeNodeFactory $banner;
    public final ComposeNodeFactory $streakSection;
    public final ComposeNodeFactory $dailySection;
    public final ComposeNodeFactory $reminderSection;
    public final ComposeNodeFactory $gutBrainSection;
    public final ComposeNodeFactory $challengePoolSection;
    public final ComposeNodeFactory $deactivateDialog;
    public final ComposeNodeFactory $deleteDialog;
    public final ComposeNodeFactory $cancelDeleteDialog;
    public final ComposeNodeFactory $footer;
    public final ComposeNodeFactory $exportDialog;
    public final ComposeNodeFactory $importDialog;
    public final ComposeNodeFactory $developerSection;
    public final ComposeNodeFactory $exportDataDialog;
    public final ComposeNodeFactory $importDataDialog;
    public final ComposeNodeFactory $faqSection;
    public final ComposeNodeFactory $aboutSection;
    public final ComposeNodeFactory $shareAppDialog;
    public final ComposeNodeFactory $languageSection;
    public final ComposeNodeFactory $currentUserSection;
    public final ComposeNodeFactory $fallbackBanner;
    public final ComposeNodeFactory $deleteAccountSection;
    public final ComposeNodeFactory $personalInfoSection;
    public final ComposeNodeFactory $gutBrainDialog;
    public final ComposeNodeFactory $privacyAboutSection;
    public final SettingsViewModel $viewModel;
    /**
     * Three flag words are needed because one int carries change bits for at most ten parameters,
     * so the 26 parameters here take three words.
     */
    public final int $$changedFlags;
    public final int $$changedFlags2;
    public final int $$changedFlags3;

    /**
     * The order must match SettingsScreen, since invoke passes the fields positionally. Swapping
     * two slots of the same type still compiles but renders the wrong section or dialog.
     */
    public SettingsContentLambda(ComposeNodeFactory banner, ComposeNodeFactory streakSection, ComposeNodeFactory dailySection, ComposeNodeFactory reminderSection, ComposeNodeFactory gutBrainSection, ComposeNodeFactory challengePoolSection, ComposeNodeFactory deactivateDialog, ComposeNodeFactory deleteDialog, ComposeNodeFactory cancelDeleteDialog, ComposeNodeFactory footer, ComposeNodeFactory exportDialog, ComposeNodeFactory importDialog, ComposeNodeFactory developerSection, ComposeNodeFactory exportDataDialog, ComposeNodeFactory importDataDialog, ComposeNodeFactory faqSection, ComposeNodeFactory aboutSection, ComposeNodeFactory shareAppDialog, ComposeNodeFactory languageSection, ComposeNodeFactory currentUserSection, ComposeNodeFactory fallbackBanner, ComposeNodeFactory deleteAccountSection, ComposeNodeFactory personalInfoSection, ComposeNodeFactory gutBrainDialog, ComposeNodeFactory privacyAboutSection, SettingsViewModel viewModel, int changedFlags, int changedFlags2, int changedFlags3) {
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
        // Only the first flags word gets bit 0, which marks the call as forced. The second and
        // third words carry parameter bits only and are passed on without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags3);
        SettingsComponentsKt.SettingsScreen(this.$banner, this.$streakSection, this.$dailySection, this.$reminderSection, this.$gutBrainSection, this.$challengePoolSection, this.$deactivateDialog, this.$deleteDialog, this.$cancelDeleteDialog, this.$footer, this.$exportDialog, this.$importDialog, this.$developerSection, this.$exportDataDialog, this.$importDataDialog, this.$faqSection, this.$aboutSection, this.$shareAppDialog, this.$languageSection, this.$currentUserSection, this.$fallbackBanner, this.$deleteAccountSection, this.$personalInfoSection, this.$gutBrainDialog, this.$privacyAboutSection, this.$viewModel, composer, changed, changed1, changed2);
        return Unit.INSTANCE;
    }
}
