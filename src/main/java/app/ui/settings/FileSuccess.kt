/*
 * Export state that holds the produced file; toString reports it as "Success".
 */
package app.ui.settings

import java.io.File

data class FileSuccess(
    val file: File
) : ExportState {
    override fun toString(): String = "Success(file=$file)"
}
