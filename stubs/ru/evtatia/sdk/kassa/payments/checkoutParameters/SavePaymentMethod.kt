// Stands in for the kassa SDK's SavePaymentMethod (not available here): whether a payment method is saved.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class SavePaymentMethod { ON, OFF }
