/*
 * Restart callback for the training day detail form. It keeps 23 arguments and three changed-flag
 * words from one call and passes them back to GBTDayDetailContent when Compose restarts the scope.
 * Only the first flag word gets the force bit. The other two go through updateChangedFlags
 * unchanged. Every field is final and is read once per invocation.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FormContentLambda implements Function2 {

    public final int index;
    /**
     * Passed through unchanged; this class never reads it.
     */
    public final GbtDay state;
    public final boolean enabled;
    public final boolean loading;
    public final AudioPlayerState audioState;
    public final boolean isSaving;
    /**
     * Forwarded as given, null included. Nothing here checks it.
     */
    public final String errorMessage;
    public final boolean isReadOnly;
    public final boolean isPracticeDay;
    public final boolean isDaySwitching;
    public final boolean isDayUnlocked;
    public final boolean isReachable;
    public final Function0 bikeBanner;
    public final Function0 whyExplanation;
    /**
     * The only slot that takes an argument; the other section slots are Function0.
     */
    public final Function1 reviewSummarySlot;
    public final Function0 lockedBanner;
    public final Function0 effectiveReadOnlyBanner;
    public final Function0 quickFillBanner;
    public final Function0 historyRestorePrompt;
    public final Function0 voicePlayerCard;
    public final Function0 audioNoteSection;
    public final Function0 triggerSection;
    public final Function0 awarenessSection;
    /**
     * Each parameter takes three flag bits and one int holds ten parameters, so 23 parameters
     * spill across this word and the next two.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The order mirrors GBTDayDetailContent. Many neighbouring booleans and Function0
     * slots share a type, so a misordered argument still compiles but silently swaps behaviour.
     */
    public FormContentLambda(int index, GbtDay state, boolean enabled, boolean loading, AudioPlayerState audioState, boolean isSaving, String errorMessage, boolean isReadOnly, boolean isPracticeDay, boolean isDaySwitching, boolean isDayUnlocked, boolean isReachable, Function0 bikeBanner, Function0 whyExplanation, Function1 reviewSummarySlot, Function0 lockedBanner, Function0 effectiveReadOnlyBanner, Function0 quickFillBanner, Function0 historyRestorePrompt, Function0 voicePlayerCard, Function0 audioNoteSection, Function0 triggerSection, Function0 awarenessSection, int changedFlags, int changedFlags1, int changedFlags2) {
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
        // Only this first word carries the force bit for the whole call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second and third words are adjusted without OR-ing in anything.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The Composer and the three flag words follow the 23 values as the trailing arguments.
        // Their positions must stay aligned with GBTDayDetailContent's signature.
        GutBrainTrainingUi.GBTDayDetailContent(this.index, this.state, this.enabled, this.loading, this.audioState, this.isSaving, this.errorMessage, this.isReadOnly, this.isPracticeDay, this.isDaySwitching, this.isDayUnlocked, this.isReachable, this.bikeBanner, this.whyExplanation, this.reviewSummarySlot, this.lockedBanner, this.effectiveReadOnlyBanner, this.quickFillBanner, this.historyRestorePrompt, this.voicePlayerCard, this.audioNoteSection, this.triggerSection, this.awarenessSection, composer, changed, changed1, changed2);
        return Unit.INSTANCE;
    }
}
