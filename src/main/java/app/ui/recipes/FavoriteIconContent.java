/*
 * Draws the favourite toggle icon from a Boolean state. When the state is true it shows the filled
 * Favorite icon with the primary tint and the unfavourite description. When false it shows the
 * outlined border icon with the onSurfaceVariant tint and the favourite description. The state is
 * read separately for the icon, the text and the tint, and each conditional part is wrapped in
 * replace groups.
 */
package app.ui.recipes;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.outlined.FavoriteBorderKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FavoriteIconContent implements Function2 {
    /**
     * Reading this State inside invoke subscribes the icon to it, so a new value recomposes this
     * content.
     */
    public final State<Boolean> $isFavorite;

    public FavoriteIconContent(State state) {
        this.$isFavorite = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(450466025, intValue, -1, "com.prirozo.app.ui.recipes.RecipeDetailScreen.<anonymous>.<anonymous>.<anonymous> (RecipeDetailScreen.kt:65)");
            }
            State<Boolean> state = this.$isFavorite;
            ImageVector favorite = state.getValue().booleanValue() ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Outlined.INSTANCE);
            int stringId;
            if (state.getValue().booleanValue()) {
                // Each branch opens a group with its own key, and the single endReplaceGroup after
                // stringResource closes whichever one was opened. This ties the stringResource
                // slot to the branch taken.
                composer.startReplaceGroup(1915285153);
                stringId = R.string.action_recipe_unfavorite;
            } else {
                composer.startReplaceGroup(1915286559);
                stringId = R.string.action_recipe_favorite;
            }
            String string = StringResources_androidKt.stringResource(stringId, composer, 0);
            composer.endReplaceGroup();
            long tint;
            // Here each branch opens and closes its own group, because the colour lookup sits
            // wholly inside the branch.
            if (state.getValue().booleanValue()) {
                composer.startReplaceGroup(1915290210);
                tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1915292587);
                tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                composer.endReplaceGroup();
            }
            IconKt.Icon_ww6aTOc(favorite, string, null, tint, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
