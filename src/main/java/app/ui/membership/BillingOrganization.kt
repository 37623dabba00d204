package app.ui.membership

/** The paying account: its id, plan, email and paid-until time, as the server reports them. */
data class BillingOrganization(
    val id: String?,
    val planId: String?,
    val email: String?,
    val expiresAt: Long?,
)

/** The account's subscription: plan, whether it is active, its period end. */
data class BillingSubscription(
    val organizationId: String,
    val planId: String?,
    val active: Boolean,
    val currentPeriodEnd: Long?,
    val paymentMethodAttached: Boolean,
)

/** Membership page state that BillingStateCollector keeps current. */
data class MembershipState(
    val organization: BillingOrganization? = null,
    val subscription: BillingSubscription? = null,
    val isMember: Boolean = false,
    val paymentMethodReusable: Boolean = false,
    val currentDate: Long = 0L,
)
