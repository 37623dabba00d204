package app.ui.knowledge

/** What an article audio error asks the user to do: sign in, become a member, or retry. */
enum class MembershipPromptAction {
    SIGN_IN,
    MEMBERSHIP,
    RETRY,
}
