// Stands in for ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView of the gui UI kit (not
// available): a large headline text.
package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HeadlinePrimaryLargeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        textSize = 24f
    }
}
