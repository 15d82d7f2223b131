/*
 * Turns a MigrationSetPhoneRequest into JSON. Like the email variant, it maps the InputType tag to
 * the raw or suggestion subclass and delegates to the Gson context for that subclass.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRawRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneSuggestionRequest
import ru.evtatia.sdk.auth.migration.model.InputType
import java.lang.reflect.Type

internal class MigrationSetPhoneRequestSerializer : JsonSerializer<MigrationSetPhoneRequest> {

    override fun serialize(
        src: MigrationSetPhoneRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The tag must match the runtime class, or the cast fails with ClassCastException. Adding
        // an InputType value breaks compilation here until a branch is added.
        return when (src.type) {
            InputType.RAW -> context.serialize(src as MigrationSetPhoneRawRequest)
            InputType.SUGGESTION -> context.serialize(src as MigrationSetPhoneSuggestionRequest)
        }
    }
}
