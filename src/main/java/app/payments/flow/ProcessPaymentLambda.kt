/*
 * Suspend lambda that builds a payment request from the Processing state's request and the Pay
 * action's option, then returns the processor's result.
 */
package app.payments.flow

import app.payments.util.buildRequest
import ru.evtatia.sdk.march.Out

class ProcessPaymentLambda(
    private val owner: ActionFlowScope,
    private val builder: Out.Builder<*, ContentState, *>
) : suspend () -> FlowAction.Result? {
    override suspend fun invoke(): FlowAction.Result? {
        // Both casts throw unless the state is Processing and the action is Pay.
        val state = builder.state as ContentState.Processing
        val action = owner.action as FlowAction.Pay
        val request = buildRequest(state.request, action.option)
        return owner.components.processor.process(request)
    }
}
