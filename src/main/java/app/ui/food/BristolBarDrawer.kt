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

    /** Title of the AI query screen's clear-chat dialog. */
    @JvmField val aiQueryLambda4: @Composable () -> Unit = { Text(localize("清空对话？")) }

    /** Text of the clear-chat dialog. */
    @JvmField val aiQueryLambda5: @Composable () -> Unit = { Text(localize("清空后本次的提问和回答都会删除。")) }

    /** Dismiss label of the clear-chat dialog. */
    @JvmField val aiQueryLambda6: @Composable () -> Unit = { Text(localize("取消")) }
}
