/*
 * Maps a confirm-phone forgot response to its error or success subclass. An "error" key at the top
 * level of the object selects the error class, and its absence selects the success class. The Gson
 * context then reads the chosen class from the same JSON.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeConfirmPhoneForgotSuccessResponse

internal class ConfirmPhoneForgotResponseDeserializer : JsonDeserializer<PasswordChangeConfirmPhoneForgotResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeConfirmPhoneForgotResponse {
        // has is true for "error": null too, because Gson stores a JSON null as a member.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeConfirmPhoneForgotErrorResponse>(
                json,
                PasswordChangeConfirmPhoneForgotErrorResponse::class.java
            )
        } else {
            context.deserialize<PasswordChangeConfirmPhoneForgotResponse>(
                json,
                PasswordChangeConfirmPhoneForgotSuccessResponse::class.java
            )
        }
    }
}
