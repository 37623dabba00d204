package app.ui.settings

/** A support request's status; SupportStatusEffect marks it sent once it has ended. */
sealed class SupportStatus
object SupportStatusSuccess : SupportStatus()
object SupportStatusFailure : SupportStatus()
object SupportStatusCancelled : SupportStatus()
object SupportStatusExpired : SupportStatus()
