package ru.evtatia.sdk.auth.account.phoneChange.method

// Responses of the phone-change steps: an Error or a Success response each.

sealed class PhoneChangeConfirmPhoneResponse

sealed class PhoneChangeConfirmPhoneForgotResponse

sealed class PhoneChangeConfirmPhoneResendResponse

sealed class PhoneChangeSetPhoneResponse
