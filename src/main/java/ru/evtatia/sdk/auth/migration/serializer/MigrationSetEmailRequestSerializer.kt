/*
 * Turns a MigrationSetEmailRequest into JSON. It picks the raw or suggestion subclass from the
 * InputType tag and lets the Gson context serialize the object as that subclass.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailRawRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailSuggestionRequest
import ru.evtatia.sdk.auth.migration.model.InputType
import java.lang.reflect.Type

internal class MigrationSetEmailRequestSerializer : JsonSerializer<MigrationSetEmailRequest> {

    override fun serialize(
        src: MigrationSetEmailRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // This is exhaustive over InputType with no else branch. If the tag disagrees with the
        // object's real class, the cast throws ClassCastException.
        return when (src.type) {
            InputType.RAW -> context.serialize(src as MigrationSetEmailRawRequest)
            InputType.SUGGESTION -> context.serialize(src as MigrationSetEmailSuggestionRequest)
        }
    }
}
