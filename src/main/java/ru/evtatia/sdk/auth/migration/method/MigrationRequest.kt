package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName

/**
 * Request that starts an account migration; MigrationRequestSerializer writes the subclass that
 * type names.
 */
internal sealed class MigrationRequest(
    @SerializedName("type")
    val type: Type
) {
    enum class Type { LOGIN, ENROLLMENT, SOFT }
}

internal class MigrationLoginRequest : MigrationRequest(Type.LOGIN)

internal class MigrationEnrollmentRequest : MigrationRequest(Type.ENROLLMENT)

internal class MigrationSoftRequest : MigrationRequest(Type.SOFT)
