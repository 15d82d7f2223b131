/*
 * Reads a confirm-email response as either its error or its success subclass, deciding only on
 * whether the top-level object has an "error" member.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmEmailSuccessResponse

internal class ConfirmEmailResponseDeserializer : JsonDeserializer<PasswordChangeConfirmEmailResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmEmailResponse {
        // A body such as {"error": ...} goes to the error class and {} goes to the success class;
        // nested "error" keys are not looked at.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeConfirmEmailErrorResponse>(
                json,
                PasswordChangeConfirmEmailErrorResponse::class.java
            )
        } else {
            // The whole object is passed on unchanged, so the success class sees every field in
            // it.
            context.deserialize<PasswordChangeConfirmEmailResponse>(
                json,
                PasswordChangeConfirmEmailSuccessResponse::class.java
            )
        }
    }
}
