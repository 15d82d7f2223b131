package ru.evtatia.sdk.auth

/**
 * Identifies the calling application to the auth server.
 */
data class ClientAppParams(val clientId: String)
