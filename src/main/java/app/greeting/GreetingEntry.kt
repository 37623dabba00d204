package app.greeting

/** A greeting line with its emoji. */
data class GreetingEntry(val body: String, val emoji: String)
