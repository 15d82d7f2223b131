package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType

/**
 * Sets the migrated account's phone; MigrationSetPhoneRequestSerializer writes the subclass that
 * type names.
 */
internal sealed class MigrationSetPhoneRequest(
    @SerializedName("type")
    val type: InputType
)

internal class MigrationSetPhoneRawRequest : MigrationSetPhoneRequest(InputType.RAW)

internal class MigrationSetPhoneSuggestionRequest : MigrationSetPhoneRequest(InputType.SUGGESTION)
