package ru.evtatia.sdk.auth

/**
 * The kind of process an account is selected or migrated in.
 */
enum class ProcessType { LOGIN, ENROLLMENT }
