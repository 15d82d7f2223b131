package ru.evtatia.sdk.auth.account.socialAccount.method

/** Response to binding a social account: its Error or its Success response. */
sealed class ConnectSocialAccountResponse

/** Response to entering an OAuth code: its Error or its Success response. */
internal sealed class EnterOauthCodeResponse
