package app.payments.flow

import ru.evtatia.sdk.kassa.payments.R

/** The button of a message PaymentFragment shows: its label (a string resource) and what a tap does. */
abstract class MessageAction(val label: Int) : () -> Unit

class RetryAction(private val action: StateRenderAction) : MessageAction(R.string.payments_retry) {
    override fun invoke() = action()
}

/** Only closes the message. */
class DismissAction(action: StateRenderAction) : MessageAction(android.R.string.ok) {
    override fun invoke() = Unit
}
