/*
 * Acts as a one-argument function whose job depends on branch: 0 saves a picked avatar emoji and
 * closes the picker, and any other value adds emergency action rows and a footer to a lazy list.
 * The expected types of receiver, pickerVisible and the argument change with branch.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import app.i18n.localize
import com.prirozo.app.ui.settings.SettingsViewModel

internal class SettingsContentLambda2(
    private val receiver: Any,
    private val pickerVisible: State<*>,
    private val branch: Int
) : (Any) -> Any {

    override fun invoke(value: Any): Any =
        when (branch) {
            // Branch 0 expects receiver to be a SettingsViewModel and pickerVisible to be a
            // MutableState<Boolean>; setting it to false hides the picker after saving.
            0 -> {
                val emoji = value as String
                (receiver as SettingsViewModel).saveAvatar(emoji)
                (pickerVisible as MutableState<Boolean>).value = false
                Unit
            }
            else -> {
                val scope = value as LazyListScope
                scope.item { GroupDivider() }
                val emergencyItems = listOf(
                    EmergencyActionItem("AC-1", localize("腹痛 SOS"), localize("3分钟把疼痛信号调小"), "🆘", 3, "AC-1"),
                    EmergencyActionItem("AC-2", localize("急便感 SOS"), localize("3分钟把紧迫感调小"), "⚡", 3, "AC-2"),
                    EmergencyActionItem("AC-3", localize("餐前1分钟"), localize("吃饭前的快速安定"), "🍽️", 3, "AC-3"),
                    EmergencyActionItem("AC-4", localize("出门前1分钟"), localize("出门前的快速安定"), "🚪", 3, "AC-4"),
                    EmergencyActionItem("AC-5", localize("夜间惊醒"), localize("夜里醒来时帮你重新入睡"), "🌙", 7, "AC-5"),
                    EmergencyActionItem("AC-6", localize("社交场前"), localize("进入社交前的安定"), "🧑", 3, "AC-6")
                )
                // The key argument is null, so rows are identified by position; each item's id is
                // passed as its content type.
                scope.items(
                    emergencyItems.size,
                    null,
                    { index -> emergencyItems[index].id },
                    { index -> EmergencyActionRow(emergencyItems[index], receiver as (Any) -> Any, pickerVisible) }
                )
                scope.item { GroupDivider() }
                scope.item { SettingsFooter(LocalContext.current) }
                Unit
            }
        }
}
