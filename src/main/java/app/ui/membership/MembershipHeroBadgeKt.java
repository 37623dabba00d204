/*
 * Draws a round 70 dp badge from the drawable membership_crown_icon_1, painting only a 60 by 60
 * pixel region of the bitmap and caching that painter across recompositions. It follows the
 * restartable group pattern: start the group, draw or skip, then register a
 * DelegatingComposeLambda for restarts.
 */
package app.ui.membership;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.FilterQuality;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.BitmapPainterKt;
import androidx.compose.ui.res.ImageResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

import app.R;
import app.ui.assessment.DelegatingComposeLambda;

public abstract class MembershipHeroBadgeKt {
    /**
     * Source region in bitmap pixels, starting at x 2, y 5 and spanning 60 by 60, so pixels 2 to
     * 61 across and 5 to 64 down are drawn.
     */
    public static final long badgeImageOffset = IntOffsetKt.IntOffset(2, 5);
    public static final long badgeImageSize = IntSizeKt.IntSize(60, 60);

    public static final void MembershipHeroBadge(Modifier.Companion modifier, Composer composer, int i) {
        Object rememberedValue;
        Composer startRestartGroup = composer.startRestartGroup(905328067);
        // the modifier is always treated as its default value
        int changedFlags = i | 6;
        // With 6 ORed in, i = 0 gives 6 & 3 = 2 and may skip when the composer is skipping, while
        // i = 1 gives 7 & 3 = 3 and always draws.
        if ((changedFlags & 3) != 2 || !startRestartGroup.getSkipping()) {
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(905328067, changedFlags, -1, "com.example.app.ui.membership.MembershipHeroBadge (MembershipHeroBadge.kt:24)");
            }
            ImageBitmap imageBitmap = ImageResources_androidKt.imageResource(ImageBitmap.Companion, R.drawable.membership_crown_icon_1, startRestartGroup, 6);
            startRestartGroup.startReplaceGroup(-830288761);
            boolean changed = startRestartGroup.changed(imageBitmap);
            rememberedValue = startRestartGroup.rememberedValue();
            // The painter is rebuilt only when the bitmap changed or nothing is remembered yet;
            // otherwise the cached BitmapPainter is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = BitmapPainterKt.BitmapPainter_QZhYCtY(imageBitmap, badgeImageOffset, badgeImageSize, FilterQuality.Companion.getHigh_f_v9h1I());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            BitmapPainter painter = (BitmapPainter) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // Sizing comes before the circle clip, so the 70 dp box is cut round; the null
            // description gives no accessibility label.
            ImageKt.Image(painter, null, ClipKt.clip(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(70)), RoundedCornerShapeKt.getCircleShape()), null, null, 0.0f, null, startRestartGroup, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            // When a restart scope exists, it receives a DelegatingComposeLambda carrying the
            // modifier and the original i.
            scope.updateScope((kotlin.jvm.functions.Function2) new DelegatingComposeLambda(modifier, i, 10));
        }
    }
}
