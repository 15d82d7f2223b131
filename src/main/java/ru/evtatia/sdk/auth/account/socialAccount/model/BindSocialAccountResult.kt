package ru.evtatia.sdk.auth.account.socialAccount.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the social account was bound; BindSocialAccountResultDeserializer picks the class from
 * "status".
 */
sealed class BindSocialAccountResult(
    @SerializedName("status")
    val status: Status
) {
    enum class Status { SUCCESS, ERROR }
}

class BindSocialAccountSuccessResult : BindSocialAccountResult(Status.SUCCESS)

class BindSocialAccountFailResult : BindSocialAccountResult(Status.ERROR)
