package app.ui.food

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.localize

/** Fixed content lambdas of the food screens that FoodScreenComposables and the AI query screen's singletons hold. */
object BristolBarDrawer {
    /** Title of the photo screen's add-to-meal section. */
    @JvmField val photoRecognizeLambda7: @Composable () -> Unit = {
        Text(localize("加入饮食记录"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    }
}
