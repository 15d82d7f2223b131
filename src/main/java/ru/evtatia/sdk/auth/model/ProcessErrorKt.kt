package ru.evtatia.sdk.auth.model

/**
 * Wraps this error as the payload of a FeatureFailure.
 */
fun ProcessError.toFailure(): FeatureFailure {
    return FeatureFailure(this)
}
