package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.model.Failure

/**
 * Outcome of a repository call: the value, or the failure that prevented it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Fail(val failure: Failure) : Result<Nothing>()

    /** The value on success, null on failure. */
    fun value(): T? = (this as? Success)?.value
}
