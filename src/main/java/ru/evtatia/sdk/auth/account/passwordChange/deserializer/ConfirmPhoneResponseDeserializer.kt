/*
 * Turns a confirm-phone response into its error or success subclass, chosen by whether the
 * top-level JSON object has an "error" key. Field reading is delegated to the Gson context.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneSuccessResponse

internal class ConfirmPhoneResponseDeserializer : JsonDeserializer<PasswordChangeConfirmPhoneResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmPhoneResponse {
        // Presence alone decides: {"error": null} still yields the error class, since Gson keeps
        // JSON nulls as members.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeConfirmPhoneErrorResponse>(
                json,
                PasswordChangeConfirmPhoneErrorResponse::class.java
            )
        } else {
            // Any object without "error", even an empty one, becomes the success class.
            context.deserialize<PasswordChangeConfirmPhoneResponse>(
                json,
                PasswordChangeConfirmPhoneSuccessResponse::class.java
            )
        }
    }
}
