package ru.evtatia.sdk.auth.model

/**
 * Body of an unsuccessful HTTP response.
 */
abstract class ErrorResponse
