package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composefn.ComposeNodeFactory;
import composefn.ComposableContent;
import composefn.ValueCallback;

import kotlin.Unit;

/**
 * Restart lambda for GBTDayDetailContent. When the content recomposes, each captured field is
 * passed back in the same position.
 */
public final class FormContentLambda implements ComposableContent {

    public final int index;
    public final GbtDay state;
    public final boolean enabled;
    public final boolean loading;
    public final AudioPlayerState audioState;
    public final boolean isSaving;
    public final String errorMessage;
    public final boolean isReadOnly;
    public final boolean isPracticeDay;
    public final boolean isDaySwitching;
    public final boolean isDayUnlocked;
    public final boolean isReachable;
    public final ComposeNodeFactory bikeBanner;
    public final ComposeNodeFactory whyExplanation;
    public final ValueCallback reviewSummarySlot;
    public final ComposeNodeFactory lockedBanner;
    public final ComposeNodeFactory effectiveReadOnlyBanner;
    public final ComposeNodeFactory quickFillBanner;
    public final ComposeNodeFactory historyRestorePrompt;
    public final ComposeNodeFactory voicePlayerCard;
    public final ComposeNodeFactory audioNoteSection;
    public final ComposeNodeFactory triggerSection;
    public final ComposeNodeFactory awarenessSection;
    /**
     * The 23 parameters need three flag words, because one int holds change bits for at most ten
     * parameters.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The order mirrors GBTDayDetailContent. Many neighbouring booleans and ComposeNodeFactory
     * slots share a type, so a misordered argument still compiles but silently swaps behaviour.
     */
    public FormContentLambda(int index, GbtDay state, boolean enabled, boolean loading, AudioPlayerState audioState, boolean isSaving, String errorMessage, boolean isReadOnly, boolean isPracticeDay, boolean isDaySwitching, boolean isDayUnlocked, boolean isReachable, ComposeNodeFactory bikeBanner, ComposeNodeFactory whyExplanation, ValueCallback reviewSummarySlot, ComposeNodeFactory lockedBanner, ComposeNodeFactory effectiveReadOnlyBanner, ComposeNodeFactory quickFillBanner, ComposeNodeFactory historyRestorePrompt, ComposeNodeFactory voicePlayerCard, ComposeNodeFactory audioNoteSection, ComposeNodeFactory triggerSection, ComposeNodeFactory awarenessSection, int changedFlags, int changedFlags1, int changedFlags2) {
        this.index = index;
        this.state = state;
        this.enabled = enabled;
        this.loading = loading;
        this.audioState = audioState;
        this.isSaving = isSaving;
        this.errorMessage = errorMessage;
        this.isReadOnly = isReadOnly;
        this.isPracticeDay = isPracticeDay;
        this.isDaySwitching = isDaySwitching;
        this.isDayUnlocked = isDayUnlocked;
        this.isReachable = isReachable;
        this.bikeBanner = bikeBanner;
        this.whyExplanation = whyExplanation;
        this.reviewSummarySlot = reviewSummarySlot;
        this.lockedBanner = lockedBanner;
        this.effectiveReadOnlyBanner = effectiveReadOnlyBanner;
        this.quickFillBanner = quickFillBanner;
        this.historyRestorePrompt = historyRestorePrompt;
        this.voicePlayerCard = voicePlayerCard;
        this.audioNoteSection = audioNoteSection;
        this.triggerSection = triggerSection;
        this.awarenessSection = awarenessSection;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Bit 0 of the first word marks the call as forced. The other two words carry parameter
        // bits only and are not ORed with it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        GutBrainTrainingUi.GBTDayDetailContent(this.index, this.state, this.enabled, this.loading, this.audioState, this.isSaving, this.errorMessage, this.isReadOnly, this.isPracticeDay, this.isDaySwitching, this.isDayUnlocked, this.isReachable, this.bikeBanner, this.whyExplanation, this.reviewSummarySlot, this.lockedBanner, this.effectiveReadOnlyBanner, this.quickFillBanner, this.historyRestorePrompt, this.voicePlayerCard, this.audioNoteSection, this.triggerSection, this.awarenessSection, composer, changed, changed1, changed2);
        return Unit.INSTANCE;
    }
}
