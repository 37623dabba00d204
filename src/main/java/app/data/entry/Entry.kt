package app.data.entry

/** One entry that a card opens (app.ui.logging.EntryCard): the title it shows. */
data class Entry(val title: String)
