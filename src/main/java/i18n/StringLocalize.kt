/*
 * Adds a receiver form of Localizer.localize that takes no format arguments.
 */
package i18n

import app.i18n.Localizer

fun String.localize(): String = Localizer.localize(this)
