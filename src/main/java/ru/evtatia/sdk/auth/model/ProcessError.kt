package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

/**
 * An error the server reports for a process step, under the "error" key of a response.
 */
abstract class ProcessError

/**
 * The server is still working on the request; ask again after retryAfter milliseconds.
 */
data class ErrorProcessingRequest(@SerializedName("retryAfter") val retryAfter: Int?) : ProcessError()
