/*
 * A horizontal row built in code: a 40 dp image, a title that takes the remaining width, and a
 * strip of 16 dp service icons, with every image loaded through Picasso.
 */
package ru.evtatia.sdk.auth.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.model.Service

/**
 * A row with a round image, a title and the icons of the services it is used in (each icon
 * described by its service's title).
 */
internal class ItemImageRoundIconServicesView(context: Context) : LinearLayout(context) {
    /**
     * Pixels per dp. Sizes below are dp times this value, truncated: 40 dp at density 2.75 gives
     * 110 px.
     */
    private val density = resources.displayMetrics.density
    private val image = ImageView(context).apply {
        setBackgroundResource(R.drawable.ic_round_mask)
        clipToOutline = true
    }
    private val title = TextView(context)
    private val services = LinearLayout(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(image, LayoutParams((40 * density).toInt(), (40 * density).toInt()))
        // Zero width with weight 1 lets the title fill whatever space the image and the service
        // strip leave.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(services)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setLeftImageUrl(url: String) = image.load(url)

    fun setServices(list: List<Service>) {
        // Cleared first, so calling this again replaces the icons instead of appending to them.
        services.removeAllViews()
        list.forEach { service ->
            val icon = ImageView(context).apply { contentDescription = service.title }
            services.addView(icon, LayoutParams((16 * density).toInt(), (16 * density).toInt()))
            icon.load(service.logoUrl)
        }
    }

    // An empty address clears the image.
    private fun ImageView.load(url: String) {
        if (url.isEmpty()) setImageDrawable(null) else Picasso.get().load(url).into(this)
    }
}
