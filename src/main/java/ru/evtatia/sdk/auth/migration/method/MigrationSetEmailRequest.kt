package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.migration.model.InputType

/**
 * Sets the migrated account's email; MigrationSetEmailRequestSerializer writes the subclass that
 * type names.
 */
internal sealed class MigrationSetEmailRequest(
    @SerializedName("type")
    val type: InputType
)

internal class MigrationSetEmailRawRequest : MigrationSetEmailRequest(InputType.RAW)

internal class MigrationSetEmailSuggestionRequest : MigrationSetEmailRequest(InputType.SUGGESTION)
