// Stands in for the gui kit's TextBodyView (not available here): a body-text TextView.
package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextBodyView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
