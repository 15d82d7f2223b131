package app.payments.flow

import app.payments.model.PaymentRequest

/** Sends a built payment request; null when nothing came back. */
fun interface PaymentProcessor {
    suspend fun process(request: PaymentRequest): FlowAction.Result?
}

/** What the flow's steps work with, handed in by the library's caller. */
class FlowComponents(
    val optionsSource: PaymentOptionsSource,
    val processor: PaymentProcessor,
    val handler: suspend (ContentState) -> FlowAction?
)

open class FlowScope(val components: FlowComponents)

/** A scope bound to the action being handled. */
class ActionFlowScope(components: FlowComponents, val action: FlowAction) : FlowScope(components)
