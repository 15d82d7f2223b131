package ru.evtatia.sdk.auth.account.socialAccount.model

/**
 * A provider of social accounts. Parcelled and sent by name.
 */
enum class OauthServiceProvider { SBER, APPLE }
