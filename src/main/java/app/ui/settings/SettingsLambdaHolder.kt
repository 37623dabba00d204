package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Fixed blocks that singleton holders wrap: the relaxation hub's title and gap
 * (RelaxationHubLambdas) and the references page's title (SettingsComposables2).
 */
object SettingsLambdaHolder {
    /** The relaxation hub's top bar title, the name today's quick entry gives it. */
    @JvmField
    val introContent: @Composable () -> Unit = {
        Text(Localizer.localize("肠脑放松仓"), fontWeight = FontWeight.SemiBold)
    }

    @JvmField
    val brainContent: @Composable () -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /** The references page's title. */
    @JvmField
    val content: @Composable () -> Unit = { Text(Localizer.localize("医学依据与参考文献")) }
}
