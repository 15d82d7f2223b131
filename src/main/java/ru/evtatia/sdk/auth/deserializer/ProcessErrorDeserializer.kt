package ru.evtatia.sdk.auth.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.model.ProcessError

/**
 * Chooses the error subtype by the keys of the "error" object and fails on an error this client
 * does not know.
 */
internal class ProcessErrorDeserializer : JsonDeserializer<ProcessError> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProcessError {
        return if (json.asJsonObject.has("retryAfter")) {
            context.deserialize(json, ErrorProcessingRequest::class.java)
        } else {
            throw UpdateRequiredException()
        }
    }
}
