package app.data.payment

import v2.D_2
import v2.r_2

/** Suspending block that returns the result of [flow]'s suspending call. */
fun resumeLambda(flow: r_2): suspend D_2.() -> Any? = {
    flow.v()
}
