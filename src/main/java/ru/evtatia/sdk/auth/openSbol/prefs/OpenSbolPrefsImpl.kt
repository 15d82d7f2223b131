package ru.evtatia.sdk.auth.openSbol.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class OpenSbolPrefsImpl private constructor(
    private val preferences: SharedPreferences
) : OpenSbolPrefs {

    /**
     * Reads false if the key was never written or after reset.
     */
    override var shouldSkipDialog: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_PASS_Sber_DIALOG, false)
        set(value) = preferences.edit {
            putBoolean(KEY_SHOULD_PASS_Sber_DIALOG, value)
        }

    /**
     * Removes the key rather than writing false; later reads fall back to false.
     */
    override fun reset() {
        preferences.edit {
            remove(KEY_SHOULD_PASS_Sber_DIALOG)
        }
    }

    companion object {
        private val TAG = OpenSbolPrefsImpl::class.java.name
        private const val KEY_SHOULD_PASS_Sber_DIALOG = "shouldSkipSberDialog"

        /**
         * The file name is the class's full name, so renaming or moving the class starts from an
         * empty file.
         */
        @JvmStatic
        fun getOpenSbolPrefs(context: Context): OpenSbolPrefs =
            OpenSbolPrefsImpl(context.applicationContext.getSharedPreferences(TAG, Context.MODE_PRIVATE))
    }
}
