/*
 * Suspend lambda that passes the builder's current ContentState to the owner's handler and returns
 * its action, or null.
 */
package app.payments.flow

import ru.evtatia.sdk.march.Out

class ActionStateDispatchLambda(
    private val owner: ActionFlowScope,
    private val builder: Out.Builder<*, ContentState, *>
) : suspend () -> FlowAction? {
    override suspend fun invoke(): FlowAction? {
        return owner.components.handler(builder.state)
    }
}
