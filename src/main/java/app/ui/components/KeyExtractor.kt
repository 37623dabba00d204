package app.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.model.Recipe

// Two-argument lambda shared by lazy list keys (kinds 0, 1 and the default) and a list saver (kind 2).
class KeyExtractor(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, item: Any?): Any? {
        return when (kind) {
            // A null item falls back to an index-based key, so keys stay unique; for example,
            // index 3 gives "all-3".
            0 -> (item as String?) ?: "all-${index as Int}"
            1 -> (item as Article).id
            2 -> (item as SnapshotStateList<*>).toList()
            else -> (item as Recipe).id
        }
    }
}
