package app.ui.logging

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** The symptom notes field's hint, held once in LoggingComposables.pickerFooterLambda. */
@JvmField
val pickerFooter: @Composable () -> Unit = { Text(Localizer.localize("饮食、作息或其它可能的诱因")) }

/** The hint shown when a picker has nothing to list, held once in LoggingComposables.pickerEmptyLambda. */
@JvmField
val pickerEmpty: @Composable () -> Unit = { Text(Localizer.localize("暂无可选项")) }
