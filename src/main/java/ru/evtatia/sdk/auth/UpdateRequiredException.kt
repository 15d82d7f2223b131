package ru.evtatia.sdk.auth

/**
 * Thrown while parsing a response this client version does not know how to handle.
 */
class UpdateRequiredException : Exception()
