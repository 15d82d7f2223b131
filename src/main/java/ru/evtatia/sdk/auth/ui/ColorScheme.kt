package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color

/**
 * Colors of the SDK's screens, taken from the host's theme.
 */
internal object ColorScheme {
    /** The theme's background color, white if the theme has none. */
    fun backgroundStateList(context: Context): ColorStateList {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        return try {
            attributes.getColorStateList(0) ?: ColorStateList.valueOf(Color.WHITE)
        } finally {
            attributes.recycle()
        }
    }
}
