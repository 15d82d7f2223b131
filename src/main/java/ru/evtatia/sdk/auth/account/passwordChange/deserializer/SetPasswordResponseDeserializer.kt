/*
 * Decides whether a set-password response is an error or a success by looking for an "error" key
 * on the top-level JSON object. The Gson context then builds the chosen class from it.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordErrorResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordResponse
import ru.evtatia.sdk.auth.account.passwordChange.method.PasswordChangeSetPasswordSuccessResponse

internal class SetPasswordResponseDeserializer : JsonDeserializer<PasswordChangeSetPasswordResponse> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordChangeSetPasswordResponse {
        // asJsonObject throws for any element that is not an object, so only object bodies reach
        // either branch.
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PasswordChangeSetPasswordErrorResponse>(
                json,
                PasswordChangeSetPasswordErrorResponse::class.java
            )
        } else {
            // Objects with no "error" key, even {}, become the success class.
            context.deserialize<PasswordChangeSetPasswordResponse>(
                json,
                PasswordChangeSetPasswordSuccessResponse::class.java
            )
        }
    }
}
