/*
 * Draws the fixed create-new-account row, since bind reads nothing from the item. It gives the
 * first child of the left image container a tinted round mask, sets a tinted social-networks icon
 * and sets the create-account title from resources.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.ColorScheme
import ru.evtatia.sdk.auth.utils.PaddingItemDecoration
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

internal class NewAccountHolder(private val detailView: ItemImageRoundDetailView) :
    SelectAccountViewHolder<NewAccountItem>(detailView), PaddingItemDecoration.Separated {

    override fun bind(item: NewAccountItem) {
        val context = detailView.context
        val mask = AppCompatResources.getDrawable(context, R.drawable.ic_round_mask)
        val imageContainer = detailView.findViewById<ViewGroup>(R.id.left_image_container)
        // children.first() throws NoSuchElementException if the container has no child. If the
        // mask drawable is null, the background is cleared.
        imageContainer.children.first().background = mask?.tint(ColorScheme.backgroundStateList(context))

        val socialNetworksIcon = AppCompatResources.getDrawable(context, R.drawable.auth_ic_socialnetworks_l)
        // If the icon resource resolves to null, the safe call passes null to setLeftImage.
        detailView.setLeftImage(socialNetworksIcon?.tint(ContextCompat.getColor(context,R.color.color_type_inverse)))

        detailView.setTitle(context.getText(R.string.auth_select_account_create_new_account))
    }
}
