/*
 * Pairs a payment option with its needAuth flag as one value.
 */
package app.payments.domain.option

import app.payments.model.PaymentOption

data class PaymentOptionWithAuth(val option: PaymentOption, val needAuth: Boolean)
