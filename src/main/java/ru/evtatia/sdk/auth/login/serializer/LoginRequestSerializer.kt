/*
 * Chooses the JSON body of a LoginRequest from its type, casting to the matching subclass and
 * passing it to the Gson context so that the subclass's body is written.
 */
package ru.evtatia.sdk.auth.login.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.login.method.LoginEnrollmentRequest
import ru.evtatia.sdk.auth.login.method.LoginIdentifierRequest
import ru.evtatia.sdk.auth.login.method.LoginOauthRequest
import ru.evtatia.sdk.auth.login.method.LoginRequest

/**
 * Implementation of [JsonSerializer] for serialize [LoginRequest] with dynamic request body depending on type
 */
class LoginRequestSerializer : JsonSerializer<LoginRequest> {
    override fun serialize(
        src: LoginRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Each Type value maps to one subclass; if the object's actual class does not match its
        // type, the cast throws ClassCastException, and adding a Type value requires a new branch
        // here before the code compiles.
        return when (src.type) {
            LoginRequest.Type.ENROLLMENT -> {
                context.serialize(src as LoginEnrollmentRequest)
            }
            LoginRequest.Type.IDENTIFIER -> {
                context.serialize(src as LoginIdentifierRequest)
            }
            LoginRequest.Type.OAUTH -> {
                context.serialize(src as LoginOauthRequest)
            }
        }
    }
}
