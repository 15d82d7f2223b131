package ru.evtatia.sdk.auth.openSbol.prefs

/**
 * Remembers whether the user already agreed to open the Sber app.
 */
internal interface OpenSbolPrefs {
    var shouldSkipDialog: Boolean

    fun reset()
}
