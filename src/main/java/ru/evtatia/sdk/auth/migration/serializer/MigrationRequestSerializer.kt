/*
 * Turns a MigrationRequest into JSON. It reads the request's type tag and passes the object back
 * to the Gson context as the matching subclass, so the fields of that subclass are the ones
 * written.
 */
package ru.evtatia.sdk.auth.migration.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.evtatia.sdk.auth.migration.method.MigrationEnrollmentRequest
import ru.evtatia.sdk.auth.migration.method.MigrationLoginRequest
import ru.evtatia.sdk.auth.migration.method.MigrationRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSoftRequest
import java.lang.reflect.Type

internal class MigrationRequestSerializer : JsonSerializer<MigrationRequest> {

    override fun serialize(
        src: MigrationRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Each branch needs the tag to match the object's runtime class, or the cast throws
        // ClassCastException. There is no else branch, so every new Type value must get a branch
        // here.
        return when (src.type) {
            MigrationRequest.Type.LOGIN -> context.serialize(src as MigrationLoginRequest)
            MigrationRequest.Type.ENROLLMENT -> context.serialize(src as MigrationEnrollmentRequest)
            MigrationRequest.Type.SOFT -> context.serialize(src as MigrationSoftRequest)
        }
    }
}
