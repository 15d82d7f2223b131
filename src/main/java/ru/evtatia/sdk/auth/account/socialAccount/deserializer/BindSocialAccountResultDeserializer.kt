/*
 * Decodes a BindSocialAccountResult by reading the "status" field first and then deserializing the
 * whole object again as the concrete subtype it names. SUCCESS gives
 * BindSocialAccountSuccessResult and ERROR gives BindSocialAccountFailResult. A missing or unknown
 * status leaves the value null and throws UpdateRequiredException.
 */
package ru.evtatia.sdk.auth.account.socialAccount.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.socialAccount.model.BindSocialAccountFailResult
import ru.evtatia.sdk.auth.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.account.socialAccount.model.BindSocialAccountSuccessResult

internal class BindSocialAccountResultDeserializer : JsonDeserializer<BindSocialAccountResult> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BindSocialAccountResult {
        // Throws if the JSON is not an object; the status stays null when the "status" key is
        // absent.
        val status: BindSocialAccountResult.Status? =
            context.deserialize(json.asJsonObject["status"], BindSocialAccountResult.Status::class.java)

        return when (status) {
            BindSocialAccountResult.Status.SUCCESS ->
                context.deserialize(json, BindSocialAccountSuccessResult::class.java)
            BindSocialAccountResult.Status.ERROR ->
                context.deserialize(json, BindSocialAccountFailResult::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
