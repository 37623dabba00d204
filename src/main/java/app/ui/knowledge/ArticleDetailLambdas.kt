package app.ui.knowledge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The article detail page's top-bar pieces. */
object ArticleDetailLambdas {
    /** The top bar's title: empty, since the article's own header names it. */
    @JvmField
    val articleDetailLambda1: @Composable () -> Unit = { Text("") }
}
