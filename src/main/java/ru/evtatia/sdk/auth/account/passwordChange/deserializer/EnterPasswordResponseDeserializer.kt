/*
 * Selects the error or success subclass of an enter-password response by checking the top-level
 * object for an "error" key. Gson then reads that class from the same element.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeEnterPasswordSuccessResponse

internal class EnterPasswordResponseDeserializer : JsonDeserializer<PasswordChangeEnterPasswordResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeEnterPasswordResponse {
        // Only the key's presence is checked; its value, even JSON null, does not change the
        // branch.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(
                json,
                PasswordChangeEnterPasswordErrorResponse::class.java
            )
        } else {
            // The same object, with no "error" key, is read as the success class.
            context.deserialize<PasswordChangeEnterPasswordResponse>(
                json,
                PasswordChangeEnterPasswordSuccessResponse::class.java
            )
        }
    }
}
