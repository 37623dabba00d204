/*
 * Declares a LoadState case that carries an error message.
 */
package app.ui.settings

data class Error(val message: String) : LoadState()
