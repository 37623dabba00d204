package app.ui.membership

/** A member's word on the paywall; [subtypeTag] is the small tag its card shows. */
data class Testimonial(@JvmField val subtypeTag: String)
