package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.deserializer.ProcessErrorDeserializer

/**
 * An error the server reports for a process step, under the "error" key of a response. The
 * JsonAdapter annotation lets every response that holds one parse it into its subtype.
 */
@JsonAdapter(ProcessErrorDeserializer::class)
abstract class ProcessError

/**
 * The server is still working on the request; ask again after retryAfter milliseconds.
 */
data class ErrorProcessingRequest(@SerializedName("retryAfter") val retryAfter: Int?) : ProcessError()

/**
 * Wraps this error as the payload of a FeatureFailure.
 */
fun ProcessError.toFailure(): FeatureFailure {
    return FeatureFailure(this)
}
