package ru.evtatia.sdk.auth.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters

/**
 * Opens the OAuth authorization request in the Sber app (or whatever handles its address); the
 * app returns the code through a deeplink to returnUrl.
 */
internal fun openSbol(context: Context, params: SberOauthCodeParameters, returnUrl: String) {
    val uri = Uri.parse(params.url).buildUpon()
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("client_id", params.clientId)
        .appendQueryParameter("scope", params.scope)
        .appendQueryParameter("state", params.state)
        .appendQueryParameter("redirect_uri", returnUrl)
        .build()
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
