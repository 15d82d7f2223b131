package ru.evtatia.sdk.auth.account.model

/**
 * A service an account is used in. Parcelled by name.
 */
enum class ServiceType { WALLET, KASSA }
