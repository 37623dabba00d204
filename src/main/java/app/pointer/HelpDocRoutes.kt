package app.pointer

import app.ui.settings.HelpDocType

/** The help documents that the web_view/{type} route opens (ArticleToggleComposables reads it). */
object HelpDocRoutes {
    @JvmField
    val TYPES: Set<HelpDocType> = HelpDocType.values().toSet()
}
