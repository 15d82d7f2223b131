/*
 * Suspend lambda that asks the owner's options source to load payment options and returns the
 * resulting action.
 */
package app.payments.flow

class LoadPaymentOptionsLambda(
    private val owner: FlowScope
) : suspend () -> FlowAction? {
    override suspend fun invoke(): FlowAction? {
        return owner.components.optionsSource.loadPaymentOptions()
    }
}
