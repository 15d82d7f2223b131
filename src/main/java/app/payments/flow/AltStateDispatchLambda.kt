package app.payments.flow

import ru.evtatia.sdk.march.Out

class AltStateDispatchLambda(
    private val owner: ActionFlowScope,
    private val builder: Out.Builder<*, ContentState, *>
) : suspend () -> FlowAction? {
    /**
     * Reads the state only when invoked and passes it to the ActionFlowScope handler.
     */
    override suspend fun invoke(): FlowAction? {
        val state: ContentState = builder.state
        return owner.components.handler(state)
    }
}
