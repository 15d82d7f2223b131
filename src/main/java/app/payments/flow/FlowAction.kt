/*
 * Idle carries nothing, Error a Throwable, Loaded an option with its auth flag, Pay the option to
 * pay with, and Result a payment token string.
 */
package app.payments.flow

import app.payments.domain.option.PaymentOptionWithAuth
import app.payments.model.PaymentOption

/** Outcomes of the payment flow's steps. */
sealed class FlowAction {
    object Idle : FlowAction()
    data class Error(val error: Throwable) : FlowAction()
    data class Loaded(val option: PaymentOptionWithAuth) : FlowAction()
    data class Pay(val option: PaymentOption) : FlowAction()
    data class Result(val paymentToken: String) : FlowAction()
}
