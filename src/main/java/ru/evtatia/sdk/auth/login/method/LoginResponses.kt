package ru.evtatia.sdk.auth.login.method

// Responses of the login steps: an Error or a Success response each.

internal sealed class LoginConfirmPhoneResendResponse

internal sealed class LoginConfirmPhoneResponse

internal sealed class LoginEnterIdentifierResponse

internal sealed class LoginEnterOauthCodeResponse

internal sealed class LoginEnterPasswordResponse
