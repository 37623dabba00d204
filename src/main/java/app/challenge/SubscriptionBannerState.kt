package app.challenge

/** The renewal reminder banner of the Today and Settings screens: [Hidden] or [Visible]. */
sealed interface SubscriptionBannerState {
    object Hidden : SubscriptionBannerState
}
