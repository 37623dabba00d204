/*
 * Supplies one shared content lambda that draws FodmapBucketCard with the given composer. When the
 * changed flags show nothing changed and the composer is skipping, it skips the group instead.
 */
package app.ui.challenge;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** The challenge list's optional test: the FODMAP bucket card. */
public final class PurchaseStatus implements kotlin.jvm.functions.Function2 {
    public static final PurchaseStatus INSTANCE = new PurchaseStatus();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            ChallengeComposables2.FodmapBucketCard(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
