/*
 * Gives a nullable auth token and takes nullable display-name and avatar-URL updates.
 */
package app.payments.user

interface UserAuthInfoRepository {
    fun getAuthToken(): String?
    fun updateDisplayName(displayName: String?)
    fun updateAvatarUrl(avatarUrl: String?)
}
