/*
 * Provides one shared no-argument function that returns null on every call.
 */
package app.common.lambda

object NullLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
