/*
 * Content lambda for a chat bubble that draws the message text in the body-medium style with
 * padding. The text colour depends on the message's error flag and on whether the message is the
 * user's own. The composer and changed bits arrive as the two invoke arguments. When nothing
 * changed the group is skipped; otherwise a trace section wraps the single Text call.
 */
package app.ui.food;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatBubbleText implements Function2 {

    public final ChatMessage $message;

    public final boolean $isMine;

    public ChatBubbleText(ChatMessage message, boolean isMine) {
        this.$message = message;
        this.$isMine = isMine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer allows skipping, the stored output is
        // kept and no text is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-825956894, changed, -1, "com.prirozo.app.ui.food.ChatBubble.<anonymous>.<anonymous> (AIFoodQueryScreen.kt:550)");
            }
            String content = $message.getContent();
            TextStyle bodyMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            long colorScheme;
            // The error colour wins over ownership: an error message the user sent still gets
            // onErrorContainer, not onPrimary.
            if ($message.isError()) {
                // Each branch reads the theme inside its own replace group with a distinct key, so
                // switching branch replaces that group's slots instead of reusing them.
                composer.startReplaceGroup(0x747910B8);
                colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU();
                composer.endReplaceGroup();
            } else if (this.$isMine) {
                composer.startReplaceGroup(0x74791AF1);
                colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(0x74792451);
                colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU();
                composer.endReplaceGroup();
            }
            // Padding is 14 dp horizontal and 10 dp vertical; the colour comes from the branch
            // above and the rest of the styling from bodyMedium.
            TextKt.Text__4IGK_g(content, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl((float) 14), Dp.constructor_impl((float) 10)), colorScheme, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0x30, 0, 0xFFF8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
