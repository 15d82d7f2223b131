/*
 * Turns a password-change process JSON object into the ChangePasswordProcess subtype that matches
 * its "step" value. The step is read first as a Step enum. The whole object is then handed back to
 * the Gson context to be read as the chosen model class. A step that maps to no branch ends in
 * UpdateRequiredException.
 */
package ru.evtatia.sdk.auth.account.passwordChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePasswordConfirmEmail
import ru.evtatia.sdk.auth.account.model.ChangePasswordConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePasswordEnterPassword
import ru.evtatia.sdk.auth.account.model.ChangePasswordFailure
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess
import ru.evtatia.sdk.auth.account.model.ChangePasswordSetPassword
import ru.evtatia.sdk.auth.account.model.ChangePasswordSuccess
import ru.evtatia.sdk.auth.account.passwordChange.model.Step

class ChangePasswordProcessDeserializer : JsonDeserializer<ChangePasswordProcess> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ChangePasswordProcess {
        // Only the "step" member is read here. If it is missing, get returns null and the context
        // yields null. A name Gson's enum handling does not know also becomes null, so both cases
        // fall to the else branch and throw.
        return when (context.deserialize<Step?>(
            json.asJsonObject.get("step"),
            Step::class.java
        )) {
            // Each branch reads the whole object, "step" included, as the class for that step.
            Step.ENTER_PASSWORD -> context.deserialize(json, ChangePasswordEnterPassword::class.java)
            Step.CONFIRM_PHONE -> context.deserialize(json, ChangePasswordConfirmPhone::class.java)
            Step.CONFIRM_EMAIL -> context.deserialize(json, ChangePasswordConfirmEmail::class.java)
            Step.SET_PASSWORD -> context.deserialize(json, ChangePasswordSetPassword::class.java)
            Step.SUCCESS -> context.deserialize(json, ChangePasswordSuccess::class.java)
            Step.FAILURE -> context.deserialize(json, ChangePasswordFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
