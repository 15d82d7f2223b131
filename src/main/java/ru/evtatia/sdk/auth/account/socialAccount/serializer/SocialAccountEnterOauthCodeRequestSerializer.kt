package ru.evtatia.sdk.auth.account.socialAccount.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountEnterOauthCodeAppleRequest
import ru.evtatia.sdk.auth.account.socialAccount.method.SocialAccountEnterOauthCodeRequest

/**
 * Writes the request as its concrete subclass, so the subclass's code is sent with the provider.
 */
internal class SocialAccountEnterOauthCodeRequestSerializer : JsonSerializer<SocialAccountEnterOauthCodeRequest> {
    override fun serialize(
        src: SocialAccountEnterOauthCodeRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = when (src) {
        is SocialAccountEnterOauthCodeAppleRequest -> context.serialize(src)
    }
}
