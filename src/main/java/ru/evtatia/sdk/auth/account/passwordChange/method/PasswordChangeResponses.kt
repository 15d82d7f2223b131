package ru.evtatia.sdk.auth.account.passwordChange.method

// Responses of the password-change steps. Each is its Error or its Success response, chosen by the
// step's deserializer.

sealed class PasswordChangeConfirmEmailResponse

sealed class PasswordChangeConfirmEmailForgotResponse

sealed class PasswordChangeConfirmEmailResendResponse

sealed class PasswordChangeConfirmPhoneResponse

sealed class PasswordChangeConfirmPhoneForgotResponse

sealed class PasswordChangeConfirmPhoneResendResponse

internal sealed class PasswordChangeEnterPasswordResponse

internal sealed class PasswordChangeEnterPasswordForgotResponse

internal sealed class PasswordChangeSetPasswordResponse
