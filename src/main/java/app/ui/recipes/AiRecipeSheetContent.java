/*
 * Holds the arguments of one AiRecommendSheet call and replays them through invoke with whatever
 * Composer it receives. The title, subtitle, sheet state, two booleans, error text, callbacks and
 * quota usage are final fields, handed back in the sheet's parameter order. The sheet is therefore
 * redrawn from exactly the values it was first composed with.
 */
package app.ui.recipes;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.data.remote.AIQuotaUsage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AiRecipeSheetContent implements Function2 {

    public final Function0 onShare;
    public final int changedBits;
    public final int changedBits2;
    public final AIQuotaUsage quotaUsage;
    public final int maskSecondary;
    public final Function0 onRetry;
    public final boolean enabled;
    public final Function1 onDismiss;
    public final Function1 onClose;
    public final Function0 onSubmit;
    public final SheetState sheetState;
    public final int mask;
    public final boolean isVisible;
    public final boolean isLoaded;
    public final String errorMessage;
    public final String selectedId;
    public final Function0 onCopy;
    public final String title;
    public final String subtitle;

    /**
     * Four strings, three booleans and several Function0 and Function1 callbacks share types here,
     * so argument position alone decides which field each one fills. Reordering the parameters
     * requires changing the invoke call in step.
     */
    public AiRecipeSheetContent(String str, String str2, SheetState sheetState, boolean z10, boolean z11, String str3, Function1 valueCallback, int i10, int i11, Function0 composeNodeFactory, Function1 valueCallback2, Function0 composeNodeFactory2, boolean z12, AIQuotaUsage aIQuotaUsage, String str4, Function0 composeNodeFactory3, Function0 composeNodeFactory4, int i12, int i13) {
        this.title = str;
        this.subtitle = str2;
        this.sheetState = sheetState;
        this.isVisible = z10;
        this.isLoaded = z11;
        this.errorMessage = str3;
        this.onDismiss = valueCallback;
        this.mask = i10;
        this.maskSecondary = i11;
        this.onRetry = composeNodeFactory;
        this.onClose = valueCallback2;
        this.onSubmit = composeNodeFactory2;
        this.enabled = z12;
        this.quotaUsage = aIQuotaUsage;
        this.selectedId = str4;
        this.onCopy = composeNodeFactory3;
        this.onShare = composeNodeFactory4;
        this.changedBits = i12;
        this.changedBits2 = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // On the call below, the first flag word gets bit 0 set (2 becomes 3) before
        // updateChangedFlags, while the second passes unchanged. Both flag words come after the
        // composer rather than among the sheet's own arguments.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // recomposition restarts the sheet with the captured arguments
        RecipesScreenKt.AiRecommendSheet(this.title, this.subtitle, sheetState, isVisible, isLoaded, errorMessage, onDismiss, mask, maskSecondary, onRetry, onClose, onSubmit, enabled, quotaUsage, selectedId, onCopy, onShare, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
