/*
 * Copies a local file into a content URI on the IO dispatcher, then shows a short toast saying
 * whether the copy worked.
 */
package app.ui.settings

import android.content.Context
import android.net.Uri
import android.widget.Toast

import java.io.File

import app.i18n.Localizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFileAction(private val context: Context, private val file: File, private val uri: Uri) {
    suspend operator fun invoke() {
        val ok = withContext(Dispatchers.IO) {
            // runCatching catches any failure, including a null stream hitting !!, and turns it
            // into false; use closes both streams in every case.
            runCatching { context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } } }.isSuccess
        }
                        Toast.makeText(
                            context,
                            if (ok) Localizer.localize("已保存到所选位置") else Localizer.localize("保存失败，请重试"),
                            Toast.LENGTH_SHORT
                        ).show()
    }
}
