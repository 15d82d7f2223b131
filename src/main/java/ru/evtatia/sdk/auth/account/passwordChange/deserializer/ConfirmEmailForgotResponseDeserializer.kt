/*
 * Picks the concrete response class for a confirm-email forgot call. A JSON object with an "error"
 * key is read as the error response, and any other object as the success response. Only the key's
 * presence decides, and the reading of fields is left to the Gson context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailForgotSuccessResponse

internal class ConfirmEmailForgotResponseDeserializer : JsonDeserializer<PasswordChangeConfirmEmailForgotResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmEmailForgotResponse {
        // asJsonObject throws if the element is not an object. has is true even for "error": null,
        // since Gson keeps a JsonNull member.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeConfirmEmailForgotErrorResponse>(
                json,
                PasswordChangeConfirmEmailForgotErrorResponse::class.java
            )
        } else {
            context.deserialize<PasswordChangeConfirmEmailForgotResponse>(
                json,
                PasswordChangeConfirmEmailForgotSuccessResponse::class.java
            )
        }
    }
}
