package membership

/** Where a membership gate was opened from. */
enum class MembershipGateSource { ArticlePreview }
