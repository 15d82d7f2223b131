package ru.evtatia.sdk.auth.model

/**
 * Why a request or a feature step failed.
 */
abstract class Failure

/**
 * A process error reported by the server, see [toFailure].
 */
data class FeatureFailure(val error: ProcessError) : Failure()
