/*
 * Single-method lookups for the loaded payment options, a nullable selected option id, and whether
 * authorization is required.
 */
package app.payments.domain

import app.payments.model.PaymentOption

fun interface LoadedPaymentOptionListRepository {
    fun getOptions(): List<PaymentOption>
}

fun interface PaymentOptionRepository {
    fun getSelectedId(): Int?
}

fun interface CheckPaymentAuthRequiredGateway {
    fun isAuthRequired(): Boolean
}
