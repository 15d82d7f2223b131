/*
 * Splits EnterOauthCodeResponse into its error or success subtype by whether the JSON object has
 * an "error" key, then decodes the same JSON as that subtype through the Gson context.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeErrorResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.account.socialAccount.method.EnterOauthCodeSuccessResponse

internal class EnterOauthCodeResponseDeserializer : JsonDeserializer<EnterOauthCodeResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EnterOauthCodeResponse {
        // Throws IllegalStateException when the body is not a JSON object; otherwise, no "error"
        // key means success.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, EnterOauthCodeErrorResponse::class.java)
        } else {
            context.deserialize(json, EnterOauthCodeSuccessResponse::class.java)
        }
    }
}
