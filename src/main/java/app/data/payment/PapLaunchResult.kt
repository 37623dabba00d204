/*
 * Plain result of a launch attempt, with an optional message.
 */
package app.data.payment

data class PapLaunchResult(
    val launched: Boolean,
    val message: String?,
)
