/*
 * Loads payment options in a coroutine, answering with a FlowAction.
 */
package app.payments.flow

interface PaymentOptionsSource {
    suspend fun loadPaymentOptions(): FlowAction
}
