/*
 * Wraps an error message as a UiBaseState whose toString prints Error(message=...).
 */
package app.ui.settings

data class UiErrorState(val message: String) : UiBaseState() {
    override fun toString(): String = "Error(message=$message)"
}
