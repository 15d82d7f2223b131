/*
 * Stores one boolean, whether the Sber dialog should be skipped, in a private SharedPreferences
 * file named after this class. Instances are built through getOpenSbolPrefs from the application
 * context.
 */
package ru.evtatia.sdk.auth.openSbol.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class OpenSbolPrefsImpl private constructor(
    private val preferences: SharedPreferences
) : OpenSbolPrefs {

    /**
     * Reads false while the key is absent.
     */
    override var shouldSkipDialog: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, false)
        set(value) = preferences.edit {
            putBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, value)
        }

    /**
     * Removing the key, rather than writing false, brings the getter back to its default.
     */
    override fun reset() {
        preferences.edit {
            remove(KEY_SHOULD_SKIP_SBER_DIALOG)
        }
    }

    companion object {
        private val PREFS_NAME = OpenSbolPrefsImpl::class.java.name
        private const val KEY_SHOULD_SKIP_SBER_DIALOG = "shouldSkipSberDialog"

        @JvmStatic
        fun getOpenSbolPrefs(context: Context): OpenSbolPrefs =
            OpenSbolPrefsImpl(context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
