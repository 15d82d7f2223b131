package app.payments.flow

import app.payments.model.PaymentOption
import app.payments.model.PaymentRequest

/** What the payment screen shows; StateRenderAction applies one state to PaymentFragment. */
sealed class ContentState {
    object Loading : ContentState()
    data class Content(val options: List<PaymentOption>, val title: CharSequence, val subtitle: CharSequence) : ContentState()
    data class Error(val code: Int) : ContentState()
    data class Message(val text: CharSequence) : ContentState()
    data class Dialog(val message: CharSequence) : ContentState()
    data class Processing(val request: PaymentRequest) : ContentState()
}

/** Saving the payment method is offered when any loaded option allows it. */
fun List<PaymentOption>.canSavePaymentMethod() = any { it.savePaymentMethodAllowed }
