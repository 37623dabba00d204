/*
 * Renders the label inside the delete-account button. While loading, it shows a small white
 * spinner, an 8 dp gap and an in-progress text; otherwise it shows one confirmation text. The
 * loading flag is fixed when the object is built, so a new instance is needed when the flag
 * changes.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** 删除账号按钮内容（注销中显示小圈圈+文字） */
class DeleteAccountButtonContent(
    private val loading: Boolean,
) {

    /**
     * As an extension on RowScope, this can only be called from a Row-like content slot, such as a
     * button's content.
     */
    @Composable
    operator fun RowScope.invoke() {

        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
            Text(Localizer.localize("注销中…"), color = Color.White)
        } else {
            Text(Localizer.localize("确认注销账号"), color = Color.White)
        }
    }
}
