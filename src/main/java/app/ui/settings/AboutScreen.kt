/*
 * Builds the About settings page: a scrolling column under a top bar with a back action, holding
 * one card for product name and version and one for the contact email and a description. Small
 * composables share the styling: CardTitle labels each card, InfoCard wraps rows in a rounded
 * surface, AboutRow lays out label and value pairs, and RowDivider separates them. Only the email
 * row reacts to taps. It calls sendEmail, which hands a mailto intent to whatever app can handle
 * it.
 */
package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.prirozo.app.BuildConfig

@Composable
fun CardTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun RowDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 10.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
    )
}

@Composable
fun InfoCard(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        // The caller's rows stack vertically inside the rounded 24dp surface, with 16dp padding on
        // every side.
        Column(Modifier.padding(16.dp), content = { content() })
    }
}

@Composable
fun AboutRow(
    label: String,
    value: String,
    external: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The row layout is built once as a lambda so the same content can either be wrapped in a
    // clickable Surface or emitted directly below.
    val content: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                label,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                value,
                color = if (external) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                textDecoration = if (external) TextDecoration.Underline else null,
            )
        }
    }
    // Only external rows with a click handler are clickable
    if (external && onClick != null) {
        // A transparent Surface adds click handling and its ripple without changing the card's
        // background colour.
        Surface(onClick = onClick, color = Color.Transparent) { content() }
    } else {
        content()
    }
}

fun sendEmail(context: Context, email: String) {
    // runCatching swallows any failure to start the activity, such as no installed app handling
    // mailto, so the tap does nothing instead of crashing.
    runCatching {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps and prefills the
            // recipient.
            data = Uri.parse("mailto:$email")
        }
        context.startActivity(intent)
    }
}

@Composable
fun AboutScreen(onBack: () -> Unit) {
    // The Context is read during composition because the click lambda later runs outside
    // composable scope and sendEmail needs it to start an activity.
    val context = LocalContext.current

    Scaffold(
        topBar = rememberComposableLambda(491427247, true, ScreenLambda(0, onBack)) as Any as @Composable () -> Unit,
    ) { innerPadding -> AboutScreenContent(context)(innerPadding) }
}
