/*
 * Lays out the full-size result view as a scrollable column that applies the caller's padding and
 * wraps the banner in a tinted, rounded surface. Text, clipboard and copied state pass straight
 * through to BannerContent.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

@Composable
internal fun ScrollableResultContent(
    colorScheme: ColorScheme,
    text: String,
    clipboardManager: ClipboardManager,
    copiedState: MutableState<Boolean>,
    padding: PaddingValues
) {
    // Modifier order matters here. The caller's padding comes before verticalScroll, so it stays
    // fixed. The 20/16 dp padding comes after it, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = colorScheme.primaryContainer.copy(alpha = 0.36f)
        ) {
            BannerContent(colorScheme, text, clipboardManager, copiedState)
        }
        // Together with the 16 dp column spacing, this leaves 36 dp below the card when it is
        // scrolled fully down.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
