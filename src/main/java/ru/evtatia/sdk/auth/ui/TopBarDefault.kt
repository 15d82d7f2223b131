package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

/**
 * The screen's top bar; its toolbar becomes the activity's action bar.
 */
internal class TopBarDefault(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val toolbar: Toolbar? = Toolbar(context).also { addView(it) }
}
