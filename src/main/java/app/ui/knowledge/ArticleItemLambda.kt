package app.ui.knowledge

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sqlite.DatabaseHook
import app.sqlite.QueryWrapper
import app.ui.components.spacing
import com.prirozo.app.data.model.Article

/**
 * The index must lie within articles, or the lookup throws. Every card gets a no-op onExpand and
 * is never marked as locked.
 */
internal fun ArticleItemLambda(
    articles: List<Article>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val article = articles[index]
    ArticleCard(
        article = article,
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
        onExpand = {},
        locked = false,
    )
}

// Lets the hook bind its arguments to the query before the cursor is created.
internal fun BindingCursorFactory(
    hook: DatabaseHook,
): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor =
    { _, driver, editTable, query ->
        QueryWrapper(query!!).apply { hook.onQuery(this) }
        SQLiteCursor(driver, editTable, query)
    }
