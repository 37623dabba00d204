/*
 * Holds composable lambdas as vals of one object, so each slot reuses the same lambda instance.
 * The detail items use LazyItemScope and render string resources through SectionTitle. The
 * RowScope labels and the placeholder pass fixed keys to Localizer.localize.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.i18n.Localizer

internal object ComposableSingletons {
    val DetailItemOne: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.recipe_detail_title))
    }
    val DetailItemTwo: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.recipe_detail_recipe))
    }
    val DetailItemThree: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.recipe_detail_steps))
    }
    val RetryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(Localizer.localize("重试"))
    }
    val UpgradeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(Localizer.localize("升级会员"))
    }
    val CancelGenerateLabel: @Composable RowScope.() -> Unit = {
        Text(Localizer.localize("取消生成"))
    }
    /** Placeholder of the recipe search field. */
    val searchPlaceholder: @Composable () -> Unit = {
        Text(Localizer.localize("搜索食谱"))
    }
}
