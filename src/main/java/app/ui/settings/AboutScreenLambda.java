/*
 * Renders the contact and registration rows of an about screen as one of two composable bodies
 * chosen by variant. Variant 0 draws a developer row, a divider and a tappable registration-number
 * row; any other variant draws tappable support email, business contact and website rows with
 * dividers between them. Each tappable row gets a click handler built from the held Context and a
 * per-row number, cached in the composition so it is recreated only when the Context instance
 * changes. Labels pass through StringResources.localize before display, while the email and site
 * values are shown as literal text.
 */
package app.ui.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.i18n.StringResources;
import app.ui.membership.ExternalLinkAction;
import kotlin.Unit;

public final class AboutScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the body that invoke renders: 0 for the developer and registration rows, every other
     * value for the three contact rows.
     */
    public final int variant;
    /**
     * Context given to every ExternalLinkAction this lambda builds, and the key that decides when
     * a remembered click handler is rebuilt.
     */
    public final Context $context;

    public AboutScreenLambda(Context context, int variant) {
        this.variant = variant;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed flags equal 2 when nothing the body reads has
                // changed, and together with getSkipping this lets the whole group be skipped on
                // recomposition instead of emitting the rows again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace markers are written only while a composition trace is running, and the
                    // traceEventEnd check at the end mirrors this start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1828433187, intValue, -1, "com.prirozo.app.ui.settings.AboutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:143)");
                    }
                    AboutScreenKt.AboutRow(StringResources.localize("开发者"), StringResources.localize("有一点点小科技（仙游）有限公司"), false, null, composer, 0, 12);
                    AboutScreenKt.RowDivider(composer, 0);
                    String recordLabel = StringResources.localize("备案号");
                    String recordNumber = StringResources.localize("闽ICP备2026024931号-2A");
                    // The replace group scopes the remembered slot, so on the next recomposition
                    // the cached handler is matched to this same position.
                    composer.startReplaceGroup(2145207099);
                    Context context = this.$context;
                    boolean changed = composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    // A new handler is built on first composition, when the slot still holds the
                    // empty marker, or when a different Context instance arrives; otherwise the
                    // stored one is reused, so AboutRow receives the same onClick object across
                    // recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ExternalLinkAction(context, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    // This call has to pair with the startReplaceGroup above before the row is
                    // emitted, so that the remember step stays inside its own group.
                    composer.endReplaceGroup();
                    // Unlike the developer row above, this row is given a click handler and true
                    // for its third argument.
                    AboutScreenKt.AboutRow(recordLabel, recordNumber, true, onClick, composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-212241918, intValue, -1, "com.prirozo.app.ui.settings.AboutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:158)");
                    }
                    String supportLabel = StringResources.localize("客服邮箱");
                    // Each of the three contact rows repeats the same remember pattern in its own
                    // replace group with its own ExternalLinkAction number (3, 4 and 5), so the
                    // three handlers are cached independently.
                    composer.startReplaceGroup(2145221815);
                    Context context = this.$context;
                    boolean changed = composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ExternalLinkAction(context, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    AboutScreenKt.AboutRow(supportLabel, "support@app.example", true, onClick, composer, 432, 0);
                    AboutScreenKt.RowDivider(composer, 0);
                    String businessLabel = StringResources.localize("商务合作");
                    composer.startReplaceGroup(2145231351);
                    // The Context read for the first row is reused here, but changedInstance is
                    // still asked inside this group because each group keeps its own remembered
                    // slot.
                    boolean changed2 = composer.changedInstance(context);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ExternalLinkAction(context, 4);
                        composer.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer.endReplaceGroup();
                    AboutScreenKt.AboutRow(businessLabel, "contact@app.example", true, onClick2, composer, 432, 0);
                    AboutScreenKt.RowDivider(composer, 0);
                    String websiteLabel = StringResources.localize("官方网站");
                    composer.startReplaceGroup(2145240630);
                    boolean changed3 = composer.changedInstance(context);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new ExternalLinkAction(context, 5);
                        composer.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function0 onClick3 = (kotlin.jvm.functions.Function0) remembered3;
                    composer.endReplaceGroup();
                    AboutScreenKt.AboutRow(websiteLabel, "app.example", true, onClick3, composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
