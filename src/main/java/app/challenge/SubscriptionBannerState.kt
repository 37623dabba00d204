package app.challenge

/** The renewal reminder banner of the Today and Settings screens: [Hidden] or [VisibleState]. */
sealed interface SubscriptionBannerState : RecipeEntryMarker {
    object Hidden : SubscriptionBannerState
}
