package app.payments.model

sealed class PaymentOption(val id: Int, val savePaymentMethodAllowed: Boolean)

/** A saved bank card. */
class BankCardOption(id: Int, savePaymentMethodAllowed: Boolean) : PaymentOption(id, savePaymentMethodAllowed)

class NewCardOption(id: Int, savePaymentMethodAllowed: Boolean) : PaymentOption(id, savePaymentMethodAllowed)

class WalletPaymentOption(id: Int, savePaymentMethodAllowed: Boolean) : PaymentOption(id, savePaymentMethodAllowed)

/** The selected option id is not among the loaded options. */
data class OptionNotFound(val optionId: Int) : Exception("Payment option $optionId not found")

/** A payment; [optionId] is set once an option is chosen. */
data class PaymentRequest(val amount: String, val optionId: Int? = null)
