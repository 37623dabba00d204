package ui

/** Progress of a feedback submission: Idle → Submitting → Submitted or Error. */
sealed class FeedbackState {
    object Idle : FeedbackState()
    object Submitting : FeedbackState()
    object Submitted : FeedbackState()
    data class Error(val message: String) : FeedbackState()
}
