package app.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.i18n.Localizer

/**
 * Item of the about screen list: section 0 shows the developer information, any other section the contact details.
 */
@Composable
internal fun LazyItemScope.AboutScreenItemContent(context: Context, section: Int) {
    // Only section 0 is special; any other value, including negative ones, shows the contact
    // section with body 1.
    when (section) {
        0 -> {
            CardTitle(Localizer.localize("开发者信息"))
            InfoCard { AboutScreenLambda(context, 0).invoke(currentComposer, 0) }
        }
        else -> {
            CardTitle(Localizer.localize("联系我们"))
            InfoCard { AboutScreenLambda(context, 1).invoke(currentComposer, 0) }
        }
    }
}
