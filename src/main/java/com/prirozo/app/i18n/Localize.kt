package com.prirozo.app.i18n

import app.i18n.Localizer

/**
 * The form of [Localizer.localize] that the progress and settings exports import.
 */
fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
