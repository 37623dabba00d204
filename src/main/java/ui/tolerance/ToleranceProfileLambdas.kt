package ui.tolerance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/** The tolerance profile's top bar title and back icon, as the screen lambdas (ScreenLambda 26 and 27) read them. */
object ToleranceProfileLambdas {
    @JvmField val title: @Composable () -> Unit = { Text(localize("耐受画像")) }
    /** The list's last item: room below the last group's card. */
    @JvmField val footerItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(24.dp))
    }
    @JvmField val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localize("返回")) }
}
