// Stands in for ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView of the gui UI
// kit (not available): a row with an image in a container (R.id.left_image_container, an id the
// auth SDK's resources declare) and a title.
package ru.evtatia.sdk.gui.widgetV2.list.item_detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.evtatia.sdk.auth.R

class ItemImageRoundDetailView(context: Context) : LinearLayout(context) {
    private val image = ImageView(context)
    private val title = TextView(context)

    init {
        addView(FrameLayout(context).apply {
            id = R.id.left_image_container
            addView(image)
        })
        addView(title)
    }

    fun setLeftImage(drawable: Drawable?) = image.setImageDrawable(drawable)

    fun setTitle(text: CharSequence) {
        title.text = text
    }
}
