/*
 * Keeps the knowledge hub top bar's title and back icon as single shared composable lambdas,
 * exposed as plain static fields through @JvmField.
 */
package app.ui.knowledge

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

/** The knowledge hub top bar's fixed blocks: its title and its back arrow. */
object KnowledgeHubLambdas {
    @JvmField
    val title: @Composable () -> Unit = {
        Text(Localizer.localize("知识库"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }

    /**
     * The arrow is auto-mirrored so it flips in right-to-left layouts, and it carries a localized
     * content description for accessibility.
     */
    @JvmField
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Localizer.localize("返回"))
    }
}
