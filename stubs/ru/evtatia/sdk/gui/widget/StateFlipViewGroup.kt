// Stands in for ru.evtatia.sdk.gui.widget.StateFlipViewGroup of the gui UI kit (not available): a
// container that shows its content or nothing.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

class StateFlipViewGroup(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun showContent() = children.forEach { it.visibility = View.VISIBLE }

    fun showEmpty() = children.forEach { it.visibility = View.GONE }
}
