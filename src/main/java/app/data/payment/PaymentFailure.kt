/*
 * Holds a PaymentResult failure's message; toString prints it as Failure(message=...).
 */
package app.data.payment

data class PaymentFailure(val message: String) : PaymentResult() {
    override fun toString(): String = "Failure(message=$message)"
}
