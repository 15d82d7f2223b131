/*
 * Runs each flow step lambda once against fake flow components and checks what it returns and what
 * it passes on, with the handler stub recording every state it is given and the processor stub
 * recording every request it is sent.
 */
package app.payments.flow

import app.payments.model.BankCardOption
import app.payments.model.PaymentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.march.Out

class FlowLambdasTest {
    private val handled = mutableListOf<ContentState>()
    private val sent = mutableListOf<PaymentRequest>()
    private val components = FlowComponents(
        optionsSource = object : PaymentOptionsSource {
            override suspend fun loadPaymentOptions() = FlowAction.Idle
        },
        processor = { sent += it; FlowAction.Result("token") },
        handler = { handled += it; FlowAction.Idle }
    )

    @Test
    fun stepsHandTheirScopeWhatTheyNeed() = runBlocking {
        val card = BankCardOption(4, true)
        val processing = ContentState.Processing(PaymentRequest("10.00"))
        val builder = Out.Builder<Unit, ContentState, Unit>(processing)
        val actionScope = ActionFlowScope(components, FlowAction.Pay(card))

        assertEquals(FlowAction.Idle, LoadPaymentOptionsLambda(FlowScope(components))())
        assertEquals(FlowAction.Idle, StateDispatchLambda(FlowScope(components), builder)())
        assertEquals(FlowAction.Idle, ActionStateDispatchLambda(actionScope, builder)())
        // Over the three steps above the handler received the builder's Processing state twice.
        assertEquals(listOf(processing, processing), handled)

        assertEquals(FlowAction.Result("token"), ProcessPaymentLambda(actionScope, builder)())
        // The sent request keeps the amount from the Processing state and gains the id 4 of the
        // card in the Pay action.
        assertEquals(listOf(PaymentRequest("10.00", optionId = 4)), sent)
    }
}
